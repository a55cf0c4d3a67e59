/*
 * Robolectric tests for order screens under mine.order. Coupon and evaluation-centre screens are
 * TabsActivity subclasses whose tabs are fragments holding a list. start records which list id to
 * look for, and list, count, row and dragUp reach into tab n through the fragment manager. Other
 * tests drive EvaluateForOrderActivity_ with a commodityList JSON extra and check the
 * orderEvaluate request. They also drive FillInLogisticsSingleActivity through its input checks,
 * the SelectLogisticsActivity picker result and the writeLogistics request. signIn picks the
 * account token, and without it the coupon request yields the server's 请先登录.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brivotix.nuanxindeng.AppCase;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.TabsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MineOrderTest extends AppCase {

    private TabsActivity activity;
    /**
     * Set by start and read by list for every tab, because the two tabbed screens give their lists
     * different ids.
     */
    private int listId;

    @Test
    public void couponsAreListedByStateAndPaged() {
        signIn("token-user-1");
        start(DiscountCouponActivity.class, R.id.recyclerView);
        // Tab 0 holds unused coupons as a full 20-row page. Tabs 1 and 2 hold used and expired
        // ones, 3 each.
        await(() -> count(0) == 20 && count(1) == 3 && count(2) == 3);
        View unused = row(0, 0), used = row(1, 0), expired = row(2, 0);
        assertEquals("¥10.00", text(unused, R.id.tv_price));
        assertEquals("满100减10", text(unused, R.id.tv_name));
        assertEquals("2026-12-01至2027-01-28", text(unused, R.id.tv_date));
        // An unused coupon shows an empty state label, while used and expired ones show 已使用 and
        // 已过期. An expired coupon's price is drawn in black_999999.
        assertEquals("", text(unused, R.id.tv_state));
        assertEquals("已使用", text(used, R.id.tv_state));
        assertEquals("已过期", text(expired, R.id.tv_state));
        int grey = activity.getResources().getColor(R.color.black_999999);
        assertEquals(grey, ((TextView) expired.findViewById(R.id.tv_price)).getCurrentTextColor());
        // Loading more in the unused tab sends state 1 and pageNumber 2, and 2 more rows arrive.
        failToLoadMore(list(0));
        dragUp(0);
        await(() -> count(0) == 22);
        Map<String, String> asked = last("myDiscountList");
        assertEquals("1", asked.get("state"));
        assertEquals("2", asked.get("pageNumber"));
    }

    @Test
    public void signedOutCouponsShowTheServersMessage() {
        // Without signIn, the server's message 请先登录 becomes the toast and tab 0 stays empty.
        start(DiscountCouponActivity.class, R.id.recyclerView);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(0));
    }

    @Test
    public void assessmentCenterListsByStateWithTheCountsInTheTabs() {
        signIn("token-user-1");
        start(AssessmentCenterActivity.class, R.id.appraise_list);
        // The two tab titles carry the counts 4 and 3 in parentheses after their labels.
        await(() -> count(0) == 4 && count(1) == 3);
        settle();
        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("待评价(4)", text(tabs.getChildAt(0)));
        assertEquals("已评价(3)", text(tabs.getChildAt(1)));
        View toWrite = row(0, 0), written = row(1, 0);
        assertEquals("助眠香薰精油", text(toWrite, R.id.tv_name));
        assertEquals("10ml", text(toWrite, R.id.tv_specification));
        // comment_layout is hidden for an item still to review. A reviewed item shows it with the
        // text, the date and a 5-star rating.
        assertEquals(View.GONE, toWrite.findViewById(R.id.comment_layout).getVisibility());
        assertEquals(View.VISIBLE, written.findViewById(R.id.comment_layout).getVisibility());
        assertEquals("味道很舒服，睡得好多了", text(written, R.id.tv_context));
        assertEquals("2026-11-10 10:00", text(written, R.id.tv_date));
        assertEquals(5f, ((RatingBar) written.findViewById(R.id.star_num)).getRating(), 0);
        // With only 4 rows, a drag still asks for page 2. After settle the list still has 4 rows.
        failToLoadMore(list(0));
        dragUp(0);
        await(() -> "2".equals(last("myEvaluate").get("pageNumber")));
        settle();
        assertEquals(4, count(0));
    }

    @Test
    public void publishedEvaluationsAreSentAndTheScreenCloses() {
        signIn("token-user-2");
        // The commodityList extra is a JSON array of products, each shown as one row of
        // evalute_list.
        Activity screen = evaluate("[{\"id\":221,\"productName\":\"冥想坐垫\",\"specification\":\"灰色\"}]");
        View product = ((RecyclerView) screen.findViewById(R.id.evalute_list)).getChildAt(0);
        assertEquals("冥想坐垫", text(product, R.id.tv_name));
        // The stars and comment set on the row are read at publish time. The sent sonOrderDetails
        // JSON carries id as text, plus content and rate.
        rate(product, 3, "坐着很舒服");
        screen.findViewById(R.id.bt_publish).performClick();
        await(screen::isFinishing);
        // Success shows 发布评价成功 and finishes the screen.
        assertEquals("发布评价成功", ShadowToast.getTextOfLatestToast());
        JSONArray sent = JSON.parseArray(last("orderEvaluate").get("sonOrderDetails"));
        assertEquals(1, sent.size());
        assertEquals("221", sent.getJSONObject(0).getString("id"));
        assertEquals("坐着很舒服", sent.getJSONObject(0).getString("content"));
        assertEquals(3f, sent.getJSONObject(0).getFloatValue("rate"), 0);
    }

    @Test
    public void aRefusedEvaluationKeepsTheScreenOpenWithTheMessage() {
        signIn("token-user-1");
        // Only the second of two products is rated. The sent array shows that the first keeps
        // rating 5.
        Activity screen = evaluate("[{\"id\":211,\"productName\":\"助眠香薰精油\"},{\"id\":212,\"productName\":\"减压解压球\"}]");
        rate(((RecyclerView) screen.findViewById(R.id.evalute_list)).getChildAt(1), 2, "一般");
        screen.findViewById(R.id.bt_publish).performClick();
        // The server's refusal message becomes the toast and the screen stays open.
        await(() -> "订单商品不存在或已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        JSONArray sent = JSON.parseArray(last("orderEvaluate").get("sonOrderDetails"));
        assertEquals(5f, sent.getJSONObject(0).getFloatValue("rate"), 0);
        assertEquals("212", sent.getJSONObject(1).getString("id"));
        assertEquals("一般", sent.getJSONObject(1).getString("content"));
        assertEquals(2f, sent.getJSONObject(1).getFloatValue("rate"), 0);
    }

    @Test
    public void logisticsNeedAPickedCompanyAndANumberThenAreSent() {
        signIn("token-user-1");
        // The id extra 7 reaches the request as the id parameter.
        Activity screen = Robolectric.buildActivity(FillInLogisticsSingleActivity.class, new Intent().putExtra("id", 7)).setup().get();
        int sentBefore = server.requests("writeLogistics").size();
        // Finishing with no company picked shows 请选择物流公司.
        screen.findViewById(R.id.bt_finish).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bt_company).performClick();
        // bt_company starts the picker for a result with request code 101.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);
        // The picker is built from the very intent the screen started. Clicking position 1 sets
        // result code 102, and that result is fed back to the screen. The screen then shows 中通快递,
        // and the later request shows logisticsCompanyId 2.
        SelectLogisticsActivity picker = Robolectric.buildActivity(SelectLogisticsActivity.class, asked.intent).setup().get();
        ListView companies = picker.getListView();
        companies.performItemClick(companies.getChildAt(1), 1, 1);
        assertEquals(102, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(asked.intent, 102, shadowOf(picker).getResultIntent());
        assertEquals("中通快递", text(screen, R.id.tv_company));
        screen.findViewById(R.id.bt_finish).performClick();
        // With a company but no number, 请输入物流单号 is shown. After settle, the writeLogistics count
        // proves no request went out for either failed check.
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(sentBefore, server.requests("writeLogistics").size());
        ((EditText) screen.findViewById(R.id.ed_number)).setText("ZT2026121801");
        ((EditText) screen.findViewById(R.id.ed_explain)).setText("包装破损");
        // With the number and explanation filled in, they are sent as logisticsNumber and
        // refundRemark. Success shows 填写成功! and finishes the screen.
        screen.findViewById(R.id.bt_finish).performClick();
        await(screen::isFinishing);
        assertEquals("填写成功!", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = last("writeLogistics");
        assertEquals("7", sent.get("id"));
        assertEquals("ZT2026121801", sent.get("logisticsNumber"));
        assertEquals("包装破损", sent.get("refundRemark"));
        assertEquals("2", sent.get("logisticsCompanyId"));
    }

    /**
     * listId is stored before the activity is built, and every tab helper reads it afterwards.
     */
    private void start(Class<? extends TabsActivity> type, int listId) {
        this.listId = listId;
        activity = Robolectric.buildActivity(type).setup().get();
    }

    private static Activity evaluate(String products) {
        return Robolectric.buildActivity(EvaluateForOrderActivity_.class, new Intent().putExtra("commodityList", products)).setup().get();
    }

    private static void rate(View product, float stars, String comment) {
        ((RatingBar) product.findViewById(R.id.star_num)).setRating(stars);
        ((EditText) product.findViewById(R.id.ed_comment)).setText(comment);
    }

    /**
     * Takes the tab's fragment by its index in getFragments, then finds the list in its view by
     * listId.
     */
    private RecyclerView list(int tab) {
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(listId);
    }

    private int count(int tab) {
        return list(tab).getAdapter().getItemCount();
    }

    private View row(int tab, int pos) {
        return row(list(tab), pos);
    }

    /**
     * Drags the tab's current last row upward by 300, the gesture the paging checks use to ask for
     * the next page.
     */
    private void dragUp(int tab) {
        drag(list(tab), count(tab) - 1, -300);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Accepts an Activity or a View as the parent, since both offer findViewById without a shared
     * type. Any other object fails with ClassCastException.
     */
    private static String text(Object parent, int id) {
        return text(parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id));
    }
}
