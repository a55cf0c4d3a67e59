/*
 * Robolectric tests for SelectTimeActivity, opened with a doctorId extra. It lists days in
 * listview, each with a row of time slots in time_layout. A tapped slot turns red. Leaving through
 * bt_back or the back key sets result code 2 with the picked date, time and week day, and finishes
 * the screen. Doctor 1 yields two listed days, and an unknown doctor id gives a toast and an empty
 * list.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.AppCase;
import com.brivotix.nuanxindeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectTimeActivityTest extends AppCase {

    private SelectTimeActivity activity;
    private RecyclerView list;

    private void open(long doctorId) {
        activity = Robolectric.buildActivity(SelectTimeActivity.class, new Intent().putExtra("doctorId", doctorId)).setup().get();
        list = activity.findViewById(R.id.listview);
    }

    private View day(int position) {
        return row(list, position);
    }

    /**
     * Returns the index-th direct child of the day's time_layout, one view per time slot.
     */
    private TextView time(int day, int index) {
        return (TextView) ((ViewGroup) day(day).findViewById(R.id.time_layout)).getChildAt(index);
    }

    /**
     * Expects result code 2, the date, time and week day as the extras select_date, select_time
     * and select_week, and a finishing activity.
     */
    private void assertResult(String date, String time, String week) {
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(date, result.getStringExtra("select_date"));
        assertEquals(time, result.getStringExtra("select_time"));
        assertEquals(week, result.getStringExtra("select_week"));
        assertTrue(activity.isFinishing());
    }

    /** Each time of each laid-out day ends inside the part of its row that shows it, and inside the list. */
    private void assertTimesShowInFull() {
        // Both arrays are reused output buffers for getLocationInWindow, holding x in slot 0 and y
        // in slot 1. Only x is compared.
        int[] at = new int[2], shown = new int[2];
        for (int d = 0; d < list.getChildCount(); d++) {
            ViewGroup times = list.getChildAt(d).findViewById(R.id.time_layout);
            // The parent of time_layout is taken as the part of the row that shows the slots.
            View scroll = (View) times.getParent();
            scroll.getLocationInWindow(shown);
            // The parent's right edge, in window coordinates, must not pass the list's width.
            assertTrue(shown[0] + scroll.getWidth() <= list.getWidth());
            for (int t = 0; t < times.getChildCount(); t++) {
                times.getChildAt(t).getLocationInWindow(at);
                assertTrue("time " + t + " of day " + d + " cut off", at[0] + times.getChildAt(t).getWidth() <= shown[0] + scroll.getWidth());
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void dropsEmptyDaysAndReturnsThePickedTime() {
        open(1);
        await(() -> list.getChildCount() == 2);
        assertTimesShowInFull();
        assertEquals("2026-12-18 星期五", ((TextView) day(0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("2026-12-20 星期日", ((TextView) day(1).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(2, ((ViewGroup) day(0).findViewById(R.id.time_layout)).getChildCount());
        assertEquals("10:00-11:00", time(1, 0).getText().toString());

        // Picking day 1's first slot and pressing bt_back returns that day's date, the slot text
        // and the week day as separate extras.
        time(1, 0).performClick();
        activity.findViewById(R.id.bt_back).performClick();
        assertResult("2026-12-20", "10:00-11:00", "星期日");
    }

    @Test
    public void theLastTapWinsAndTheBackKeyReturnsIt() {
        open(2);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Two taps on different days: only the later slot is red afterwards, so a new pick clears
        // the old one.
        time(1, 0).performClick();
        time(0, 1).performClick();
        int red = activity.getResources().getColor(R.color.red);
        assertEquals(red, time(0, 1).getCurrentTextColor());
        assertTrue(red != time(1, 0).getCurrentTextColor());

        // A full key press, down then up, leaves with the last tapped slot, 14:00-15:00.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertResult("2026-12-18", "14:00-15:00", "星期五");

        // Doctor 999 ends in the toast 医生不存在 and a list with no rows.
        open(999);
        await(() -> "医生不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
