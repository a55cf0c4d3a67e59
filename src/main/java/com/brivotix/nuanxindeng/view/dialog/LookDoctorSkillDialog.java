package com.brivotix.nuanxindeng.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.brivotix.nuanxindeng.activity.home.entity.SkillEntity;

import java.util.List;

/**
 * Shows a doctor's fields (擅长领域) as soon as it is made; 确定 closes it and calls the listener.
 */
public class LookDoctorSkillDialog extends AlertDialog {

    public interface Listener {
        void onResult(boolean confirmed, List<SkillEntity.ObjectBean> fields);
    }

    public LookDoctorSkillDialog(Context context, List<SkillEntity.ObjectBean> fields, Listener listener) {
        super(context);
        StringBuilder names = new StringBuilder();
        for (SkillEntity.ObjectBean field : fields) {
            names.append(field.getFieldName()).append('\n');
        }
        setTitle("擅长领域");
        setMessage(names.toString().trim());
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onResult(true, fields));
        show();
    }
}
