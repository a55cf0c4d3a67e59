/*
 * Robolectric tests for DoctorListActivity, which is opened with a doctorType extra. They check
 * the field spinner's entries, paging by dragging past the last row, and refreshing by dragging
 * down. They also check that picking a field and a sort order resends the list request from page
 * one. Tapping a row starts ListenDoctorHomePageActivty for type 1 and
 * ConsultDoctorHomePageActivty for type 2. Every test goes through open, which expects a first
 * page of 20 rows before any row is read by position.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivotix.nuanxindeng.AppCase;
import com.brivotix.nuanxindeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DoctorListActivityTest extends AppCase {

    private DoctorListActivity activity;
    private RecyclerView list;

    /**
     * Builds the activity with the doctorType extra and waits for exactly 20 adapter rows, a full
     * first page. settle runs after that wait, before any row is read.
     */
    private void open(int doctorType) {
        activity = Robolectric.buildActivity(DoctorListActivity.class,
                new Intent().putExtra("doctorType", doctorType)).setup().get();
        list = activity.findViewById(R.id.doctor_list);
        await(() -> list.getAdapter().getItemCount() == 20);
        settle();
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    private String name(int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Clicks the row's bt_layout child rather than the row itself, then returns the next started
     * intent.
     */
    private Intent tapRow(int position) {
        row(list, position).findViewById(R.id.bt_layout).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position, false);
    }

    @Test
    public void listsPagesFiltersSortsAndOpensDoctors() {
        open(1);
        Spinner fields = activity.findViewById(R.id.spinner_1);
        assertEquals(7, fields.getAdapter().getCount());
        assertEquals("全部", fields.getAdapter().getItem(0));
        assertEquals("婚姻家庭", fields.getAdapter().getItem(2));

        // Dragging row 19, the last of the first page, upward asks for the next page. The count
        // going from 20 to 22 shows that page held 2 rows, the last being 唐沁心.
        drag(list, 19, -200);
        await(() -> count() == 22);
        assertEquals("唐沁心", name(21));

        // Field position 2 is sent as classfyId 2, but sort position 2 is sent as sortType 3. A
        // new filter also restarts at pageNumber 1.
        select(R.id.spinner_1, 2);
        select(R.id.spinner_2, 2);
        await(() -> count() == 4 && name(0).equals("梁诗涵"));
        Map<String, String> last = last("get_doctor_list");
        assertEquals("2", last.get("classfyId"));
        assertEquals("3", last.get("sortType"));
        assertEquals("1", last.get("pageNumber"));
        assertEquals("周雨桐", name(3));

        // The first filtered row has doctor id 20, and doctor type 1 opens the listener home page.
        Intent started = tapRow(0);
        assertEquals(ListenDoctorHomePageActivty.class.getName(), started.getComponent().getClassName());
        assertEquals(20L, started.getLongExtra("doctorId", 0));
    }

    @Test
    public void consultingDoctorsAllFieldsAndOpening() {
        open(2);
        // Doctor type 2 reaches the request as the qualification parameter.
        assertEquals("2", last("get_doctor_list").get("qualification"));
        Intent started = tapRow(0);
        assertEquals(ConsultDoctorHomePageActivty.class.getName(), started.getComponent().getClassName());
        assertEquals(23L, started.getLongExtra("doctorId", 0));

        // Position 1 sends classfyId 1. Position 0, 全部, leaves classfyId out of the request
        // entirely and brings back the full 20-row page.
        select(R.id.spinner_1, 1);
        await(() -> count() == 8);
        assertEquals("1", last("get_doctor_list").get("classfyId"));
        select(R.id.spinner_1, 0);
        await(() -> count() == 20);
        assertFalse(last("get_doctor_list").containsKey("classfyId"));
    }

    @Test
    public void refreshAndLoadMorePastTheEndAndAfterAFailure() {
        open(1);
        drag(list, 19, -200);
        await(() -> count() == 22);
        // The request count is saved so the next wait can see that dragging past row 21 asked
        // again. The count staying at 22 shows that the further page added nothing.
        int sent = server.requests("get_doctor_list").size();
        drag(list, 21, -200);
        await(() -> server.requests("get_doctor_list").size() > sent);
        settle();
        assertEquals(22, count());

        // A downward drag at row 0 refreshes the list: it drops back to 20 rows and asks for page
        // 1 again.
        drag(list, 0, 200);
        await(() -> count() == 20);
        assertEquals("1", last("get_doctor_list").get("pageNumber"));

        // After failToLoadMore, a drag at the end still sends a new request, so one failed load
        // does not block later ones.
        failToLoadMore(list);
        int before = server.requests("get_doctor_list").size();
        drag(list, 19, -200);
        await(() -> server.requests("get_doctor_list").size() > before);
    }
}
