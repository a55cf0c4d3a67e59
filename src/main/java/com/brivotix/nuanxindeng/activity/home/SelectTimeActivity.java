/*
 * Lets the user pick an appointment time for one doctor and hands the choice back to the calling
 * screen. onCreate sets up the list and requests the doctor's bookable times. onNext passes a
 * successful answer to timeAdjust, which drops days without slots and fills SelectTimeListAdapter.
 * The adapter tracks the selected date, time and week, and returnData copies them into the result
 * before either the back button or the system back closes the screen.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.entity.BookingTimeEntity;
import com.brivotix.nuanxindeng.adapter.SelectTimeListAdapter;
import com.brivotix.nuanxindeng.util.BBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zuo.biao.library.util.JSON;

public class SelectTimeActivity extends BBaseActivity {

    private ImageButton bt_back;
    private RecyclerView listview;
    private SelectTimeListAdapter mListAdapter;
    /**
     * Taken from the "doctorId" extra, and 1 if the caller did not set it.
     */
    private long doctorId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        bt_back = (ImageButton)findViewById(R.id.bt_back);
        listview = (RecyclerView)findViewById(R.id.listview);

        doctorId = getIntent().getLongExtra("doctorId", 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(linearLayoutManager);
        mListAdapter = new SelectTimeListAdapter(this);
        listview.setAdapter(mListAdapter);
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnData();
                finish();
            }
        });
        // Uses the mApi inherited from BBaseActivity, and the answer comes back through onNext.
        mApi.doctorApointmentTime(String.valueOf(doctorId));
    }

    @Override
    public void onNext(String resulte, String method) {
        JSONObject object;
        try {
            object = new JSONObject(resulte);
            // Only code 1 with the "doctorAppointmentTime" method fills the list. Any other code
            // shows the server message.
            if (object.getInt("code") == 1) {
                if (method.equals("doctorApointmentTime")) {
                    timeAdjust(resulte);
                }
            } else {
                Toast.makeText(SelectTimeActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Drops the days that have no bookable time slots
    private void timeAdjust(String resulte) {
        // Parses the whole response text into the entity, not just its "object" part.
        BookingTimeEntity timeEntity = JSON.parseObject(resulte, BookingTimeEntity.class);
        List<BookingTimeEntity.ObjectBean> data = new ArrayList<>();
        // Copies the days into a new list, so removing days leaves the parsed entity as it was.
        data.addAll(timeEntity.getObject());
        // The iterator's remove drops entries safely while looping. Days with 4, 0 and 2 slots
        // leave two rows.
        for (Iterator<BookingTimeEntity.ObjectBean> iterator = data.iterator();iterator.hasNext();) {
            BookingTimeEntity.ObjectBean e = iterator.next();
            if (e.getTimeList().size() == 0) {
                iterator.remove();
                continue;
            }
        }
        mListAdapter.setData(data);
    }

    @Override
    public void onBackPressed() {
        returnData();
        super.onBackPressed();
    }

    /**
     * Result code 2 carries whatever date, time and week the adapter holds, and the caller gets it
     * even when nothing was picked.
     */
    public void returnData() {
        Intent intent = new Intent();
        intent.putExtra("select_date", mListAdapter.getSelect_date());
        intent.putExtra("select_time", mListAdapter.getSelect_time());
        intent.putExtra("select_week", mListAdapter.getSelect_week());
        // Must run before finish or super.onBackPressed, because the result is only delivered if
        // it is set while the activity is still finishing.
        setResult(2, intent);
    }
}
