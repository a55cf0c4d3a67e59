/*
 * Lists logistics companies from the logistics_company array resource and returns the tapped one
 * to the caller.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivotix.nuanxindeng.R;

/**
 * Lists the logistics companies; a tap returns result 102 with the company's id (position + 1)
 * and name.
 */
public class SelectLogisticsActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row order follows the array resource, and that order fixes the ids returned.
        setListAdapter(ArrayAdapter.createFromResource(this, R.array.logistics_company, android.R.layout.simple_list_item_1));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent data = new Intent();
        // The id is 1-based: the third row returns 3.
        data.putExtra("logisticesId", position + 1);
        data.putExtra("logisticesName", l.getItemAtPosition(position).toString());
        // 102 is a custom result code, not RESULT_OK, so the caller has to check for 102.
        setResult(102, data);
        finish();
    }
}
