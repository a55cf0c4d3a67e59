/*
 * Form for entering return-shipment details for the record whose id arrives in the intent. The
 * courier company is picked in SelectLogisticsActivity and comes back through onActivityResult;
 * the tracking number and remark are typed in. onClick checks that a company was picked and a
 * number entered, then setData sends everything through writeLogistics, and onNext closes the
 * screen on success.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.util.BBaseActivity;
import com.brivotix.nuanxindeng.util.SPUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//填写物流单号
public class FillInLogisticsSingleActivity extends BBaseActivity implements View.OnClickListener {
    private ImageButton bt_back;
    private TextView bt_finish;
    /**
     * Of these three rows only bt_company gets a click listener.
     */
    private RelativeLayout bt_company, bt_returns_a_single_number, bt_explain; //物流公司、物流单号、说明
    private TextView tv_company;
    private EditText ed_number, ed_explain;
    /**
     * Record id from the "id" extra, 0 when it is missing.
     */
    private int id;
    /**
     * Stays 0 until a company is picked, and falls back to 0 if the result carries no id.
     */
    private int logisticesId = 0; //物流公司ID
    private String logisticesName = ""; //物流公司名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_logistics_single);
        bt_back = (ImageButton) findViewById(R.id.bt_back);
        bt_finish = (TextView) findViewById(R.id.bt_finish);
        bt_company = (RelativeLayout) findViewById(R.id.bt_company);
        bt_returns_a_single_number = (RelativeLayout) findViewById(R.id.bt_returns_a_single_number);
        bt_explain = (RelativeLayout) findViewById(R.id.bt_explain);
        tv_company = (TextView) findViewById(R.id.tv_company);
        ed_number = (EditText) findViewById(R.id.ed_number);
        ed_explain = (EditText) findViewById(R.id.ed_explain);

        bt_company.setOnClickListener(this);
        bt_finish.setOnClickListener(this);
        id = getIntent().getIntExtra("id", 0);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                // Compares the shown text with the literal 请选择; it passes once onActivityResult
                // writes a company name, so the label's starting text must match this literal
                // exactly.
                if (tv_company.getText().toString().equals("请选择")){
                    Toast.makeText(this,"请选择物流公司",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only an empty string is rejected; a number made of spaces passes.
                if (ed_number.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入物流单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                setData();
                break;
            case R.id.bt_company:
                Intent intent = new Intent();
                intent.setClass(this, SelectLogisticsActivity.class);
                // Request code 101 is what onActivityResult looks for.
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    public void onNext(String resulte, String method) {
        try {
            JSONObject jsonObject = new JSONObject(resulte);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                if (method.equals("writeLogistics")) {
                    Toast.makeText(this, "填写成功!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the company id is sent, not its name; the remark may be empty.
     */
    private void setData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("authentication", SPUtils.getAuthentication());
        map.put("id", String.valueOf(id));
        map.put("logisticsNumber", ed_number.getText().toString());
        map.put("refundRemark", ed_explain.getText().toString());
        map.put("logisticsCompanyId", String.valueOf(logisticesId));
        mApi.writeLogistics(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 102 for request 101; a plain RESULT_OK (-1) is ignored.
        if (requestCode == 101 && resultCode == 102) {
            logisticesId = data.getIntExtra("logisticesId", 0);
            logisticesName = data.getStringExtra("logisticesName");
            // A null name keeps the placeholder text, so bt_finish still refuses to submit even
            // though logisticesId may already be set.
            if (logisticesName != null)
            tv_company.setText(logisticesName);
        }
    }
}
