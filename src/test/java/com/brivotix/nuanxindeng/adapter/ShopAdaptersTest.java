/*
 * Unit tests for shop and order adapters, run with Robolectric on a plain Activity that hosts the
 * rows and records started intents. Each adapter gets entities parsed by fastjson from loose JSON.
 * bind calls onCreateViewHolder and onBindViewHolder by hand, so no RecyclerView is needed.
 * orderState and mark turn a row's label, buttons and text colours into short strings, so one list
 * comparison covers every order state. orderStates binds all rows into one reused holder, which
 * also checks that each bind resets what the previous one set. The tests then click row views and
 * compare the started intent, a callback's output, a toast or a drawable id.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.account.ChargeMoneyActivity;
import com.brivotix.nuanxindeng.activity.account.entity.FinancialDetailEntity;
import com.brivotix.nuanxindeng.activity.home.adapter.BookingProblemAdapter;
import com.brivotix.nuanxindeng.activity.home.entity.SkillEntity;
import com.brivotix.nuanxindeng.activity.mall.CommodityDetailsActivity;
import com.brivotix.nuanxindeng.activity.mall.entity.CommodityListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.AfterDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.AfterTypeActivity;
import com.brivotix.nuanxindeng.activity.mine.order.BookingOrderDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.LineItemActivity;
import com.brivotix.nuanxindeng.activity.mine.order.adapter.RefundSuccessListAdapter;
import com.brivotix.nuanxindeng.activity.mine.order.adapter.SalesReturnGridAdapter;
import com.brivotix.nuanxindeng.activity.mine.order.adapter.SalesReturnListAdapter;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AfterSaleCommListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AfterSaleListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.BookingDoctorEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.LogisticsInfoEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.MyCollectEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.OrderDetailEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.QuickOrderEntity;
import com.brivotix.nuanxindeng.fragment.entity.ShopCartCommEntity;
import com.brivotix.nuanxindeng.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopAdaptersTest {

    /**
     * Hosts every created view and receives started activities. host rebuilds it before each test,
     * so no intents carry over between tests.
     */
    private Activity act;

    @Before
    public void host() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * fastjson accepts the unquoted keys and single quotes used throughout the test data.
     */
    private static <T> List<T> list(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }

    /** Binds position pos into holder h (a new one when null), as a RecyclerView would. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter a, RecyclerView.ViewHolder h, int pos) {
        // A new FrameLayout on act is the parent, and the view type comes from the adapter for
        // pos.
        if (h == null) h = a.onCreateViewHolder(new FrameLayout(act), a.getItemViewType(pos));
        // Binding into a holder passed in reuses its views, as recycling would.
        a.onBindViewHolder(h, pos);
        return h;
    }

    private View row(RecyclerView.Adapter<?> a, int pos) {
        return bind(a, null, pos).itemView;
    }

    /**
     * Joins each id's text with single spaces, so empty fields still leave their separators. For
     * example, '', '' and '已揽收' give two spaces then 已揽收.
     */
    private static String texts(View row, int... ids) {
        String[] t = new String[ids.length];
        for (int i = 0; i < ids.length; i++) t[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        return String.join(" ", t);
    }

    /**
     * Consumes the next started intent and fails unless it targets target, so each click needs its
     * own call.
     */
    private Intent started(Class<?> target) {
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        return i;
    }

    /** "" for the colour c0, "~" for c1, else "?". */
    private String mark(TextView t, int c0, int c1) {
        // For example, with c0 red and c1 black_999999, a red label gives "", a grey one "~", and
        // any other colour "?".
        int c = t.getCurrentTextColor();
        return c == act.getColor(c0) ? "" : c == act.getColor(c1) ? "~" : "?";
    }

    /**
     * Compares drawables by the resource id they were created from, read through the Robolectric
     * shadow.
     */
    private int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Order label ("~" when grey) and its buttons ("*" when highlighted). */
    private String orderState(View row, int labelId) {
        TextView l = row.findViewById(labelId);
        // For example, a red 待付款 label with grey 私信 and 取消订单 and a white 支付 gives 待付款|私信,取消订单,支付*.
        StringBuilder s = new StringBuilder(l.getText()).append(mark(l, R.color.red, R.color.black_999999)).append("|");
        ViewGroup g = row.findViewById(R.id.button_layout);
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView b = (TextView) g.getChildAt(i);
            // The comma goes only before the second and later buttons. A row with no buttons ends
            // with |.
            s.append(i > 0 ? "," : "").append(b.getText()).append(mark(b, R.color.black_666666, R.color.white).replace("~", "*"));
        }
        return s.toString();
    }

    /** Binds every row into one holder (so each bind must undo the last) and returns the states. */
    private List<String> orderStates(RecyclerView.Adapter<?> a, int labelId, List<View> last) {
        List<String> states = new ArrayList<>();
        RecyclerView.ViewHolder h = null;
        // h is assigned inside the call, so the one holder goes to every bind.
        for (int i = 0; i < a.getItemCount(); i++) states.add(orderState((h = bind(a, h, i)).itemView, labelId));
        // Only the holder's view is handed back, and it shows the last row because that row was
        // bound last.
        last.add(h.itemView);
        return states;
    }

    @Test
    public void bookingDoctorOrdersShowStateLabelsAndButtonsAndRouteTaps() {
        BookingDoctotOrderAdapter a = new BookingDoctotOrderAdapter(act);
        List<String> taps = new ArrayList<>();
        a.setOnResult((label, pos) -> taps.add(label + "@" + pos));
        // States 7 down to 1, and only the last item, at position 6, is filled in fully.
        a.setData(list("[{orderState:7},{orderState:6},{orderState:5},{orderState:4},{orderState:3},{orderState:2},"
                + "{id:31,sn:'B31',orderState:1,type:1,doctorName:'王医生',serviceTimeStr:'12-18 09:00',"
                + "consultWayStr:'视频',payMoney:88.5}]", BookingDoctorEntity.ObjectBean.class));
        List<View> last = new ArrayList<>();
        // Cancelled and completed labels are grey, state 4 shows no buttons, and only 评价, 私信医生 and
        // 支付 are highlighted.
        assertEquals(Arrays.asList("已取消~|删除订单", "已完成~|删除订单,再次预约", "待评价|再次提问,评价*", "咨询中|",
                "待服务|私信医生*", "待确认|设置提醒,取消订单,私信", "待付款|私信,取消订单,支付*"),
                orderStates(a, R.id.tv_order_state, last));
        View r = last.get(0);
        // Prices show two decimals, 88.5 as ¥88.50. Type 1 shows 倾诉, while item 0, which has no
        // type, shows 咨询.
        assertEquals("B31 王医生 12-18 09:00 视频 倾诉 ¥88.50 ¥88.50", texts(r, R.id.ed_odd_numbers, R.id.tv_doctor_name,
                R.id.tv_booking_date, R.id.tv_consult_type, R.id.tv_booking_type, R.id.tv_price, R.id.tv_total));
        assertEquals("咨询", texts(row(a, 0), R.id.tv_booking_type));

        // The item area opens BookingOrderDetailsActivity with id 31. The third button reports its
        // label and position 6 through setOnResult and starts no screen.
        r.findViewById(R.id.tv_item_layout).performClick();
        assertEquals(31L, started(BookingOrderDetailsActivity.class).getLongExtra("id", 0));
        ((ViewGroup) r.findViewById(R.id.button_layout)).getChildAt(2).performClick();
        assertEquals(Arrays.asList("支付@6"), taps);
    }

    @Test
    public void inquiryOrdersShowStateLabelsAndButtonsAndRouteTaps() {
        InquiryOrderListAdapter a = new InquiryOrderListAdapter(act);
        List<String> taps = new ArrayList<>();
        a.setOnResult((label, pos) -> taps.add(label + "@" + pos));
        // State 9, which has no label of its own, shows 订单状态 : 9 with no buttons. State 2 reads
        // 待接单 here, unlike the booking list.
        a.setData(list("[{orderState:7},{orderState:6},{orderState:5},{orderState:4},{orderState:3},{orderState:2},"
                + "{orderState:9},{id:42,sn:'Q42',orderState:1,nickName:'小李',buyTime:'2026-12-18',title:'睡不好',"
                + "answerWayStr:'图文',orderMoney:100,payMoney:80.5}]", QuickOrderEntity.ObjectBean.class));
        List<View> last = new ArrayList<>();
        assertEquals(Arrays.asList("已取消~|删除订单", "已完成~|删除订单,再次提问", "待评价|再次提问,评价*", "咨询中|",
                "待服务|私信医生", "待接单|", "订单状态 : 9|", "待付款|取消订单,支付*"),
                orderStates(a, R.id.tv_status, last));
        View r = last.get(0);
        // orderMoney and payMoney show separately, as ¥100.00 and ¥80.50.
        assertEquals("Q42 小李 2026-12-18 睡不好 图文 ¥100.00 ¥80.50", texts(r, R.id.tv_order_number, R.id.tv_name,
                R.id.tv_date, R.id.tv_tilte, R.id.tv_consult_type, R.id.tv_price, R.id.tv_total_price));

        r.findViewById(R.id.item_layout).performClick();
        assertEquals(42L, started(LineItemActivity.class).getLongExtra("id", 0));
        ((ViewGroup) r.findViewById(R.id.button_layout)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("取消订单@7"), taps);
    }

    @Test
    public void orderDetailsButtonFollowsProductStatusAndOpensAfterType() {
        OrderDetailsListAdapter a = new OrderDetailsListAdapter(act);
        // Statuses 2 and 3 show 退款, statuses 1 and 6 hide the button, and statuses 4 and 5 show
        // 申请售后.
        a.setData(list("[{orderStatus:2},{orderStatus:1},{orderStatus:3},{orderStatus:6},{orderStatus:4},"
                + "{id:51,orderId:500,orderStatus:5,productName:'枸杞',specification:'250g',price:19.9,buySum:2}]",
                OrderDetailEntity.ObjectBean.ProductListBean.class));
        List<String> buttons = new ArrayList<>();
        RecyclerView.ViewHolder h = null;
        for (int i = 0; i < 6; i++) {
            TextView b = (h = bind(a, h, i)).itemView.findViewById(R.id.bt_sales_return);
            buttons.add(b.getVisibility() == View.VISIBLE ? b.getText().toString() : "-");
        }
        assertEquals(Arrays.asList("退款", "-", "退款", "-", "申请售后", "申请售后"), buttons);
        // This price is not padded, so 19.9 stays ¥19.9.
        assertEquals("枸杞 250g ¥19.9 x2", texts(h.itemView, R.id.tv_commodity_name, R.id.tv_describe, R.id.tv_price, R.id.tv_num));

        h.itemView.findViewById(R.id.bt_sales_return).performClick();
        Intent i = started(AfterTypeActivity.class);
        // The intent carries orderId 500, the item id 51 and the item's orderStatus 5 as
        // orderDetails.
        assertEquals("500 51 5", i.getLongExtra("orderId", 0) + " " + i.getLongExtra("id", 0) + " " + i.getIntExtra("orderDetails", 0));
    }

    @Test
    public void refundRowsShowTypeAndStateAndOpenDetails() {
        // Type 1 rows take their label from refundState, and type 2 rows from returnRefundState.
        RefundSuccessListAdapter a = new RefundSuccessListAdapter(act).setData(list("[{type:1,refundState:3},"
                + "{type:1,refundState:1},{type:1,refundState:2},{type:1,refundState:4},{type:2,returnRefundState:5},"
                + "{type:2,returnRefundState:1},{type:2,returnRefundState:2},{type:2,returnRefundState:3},"
                + "{type:2,returnRefundState:4},{id:61,sn:'R61',type:2,returnRefundState:6,productName:'枸杞',"
                + "specification:'250g'}]", AfterSaleListEntity.ObjectBean.class));
        List<String> states = new ArrayList<>();
        RecyclerView.ViewHolder h = null;
        for (int i = 0; i < a.getItemCount(); i++) {
            View r = (h = bind(a, h, i)).itemView;
            TextView state = r.findViewById(R.id.tv_state), type = r.findViewById(R.id.tv_states);
            // The state and type labels must share one colour, blue_deep or yellow. Only the two
            // closed states, refundState 3 and returnRefundState 5, turn yellow, shown as ~.
            String m = mark(state, R.color.blue_deep, R.color.yellow);
            states.add(type.getText() + " " + state.getText() + (m.equals(mark(type, R.color.blue_deep, R.color.yellow)) ? m : "?"));
        }
        assertEquals(Arrays.asList("仅退款 退款关闭~", "仅退款 待商家处理", "仅退款 待买家处理", "仅退款 退款成功",
                "退货退款 退款关闭~", "退货退款 待商家处理", "退货退款 待买家退货", "退货退款 待买家处理", "退货退款 待商家退款",
                "退货退款 退款成功"), states);
        // The last row's commodity_list holds one child for its one product, and texts searches
        // that group for the product's fields.
        ViewGroup products = h.itemView.findViewById(R.id.commodity_list);
        assertEquals(1, products.getChildCount());
        assertEquals("R61 枸杞 250g", texts(h.itemView, R.id.tv_number) + " "
                + texts(products, R.id.tv_describe, R.id.tv_specification));

        // Both bt_view_details and a tap on the products group open AfterDetailsActivity with id
        // 61.
        h.itemView.findViewById(R.id.bt_view_details).performClick();
        assertEquals(61L, started(AfterDetailsActivity.class).getLongExtra("id", 0));
        products.performClick();
        assertEquals(61L, started(AfterDetailsActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void salesReturnListAndGridShowProductsWithTwoDecimalPrices() {
        // The second product has only a price, so 19.999 checks rounding up to ¥20.00.
        List<AfterSaleCommListEntity.ObjectBean.ProductListBean> data = list("[{productName:'枸杞',specification:'250g',"
                + "price:12.5,buySum:3},{price:19.999}]", AfterSaleCommListEntity.ObjectBean.ProductListBean.class);
        SalesReturnListAdapter l = new SalesReturnListAdapter(act);
        SalesReturnGridAdapter g = new SalesReturnGridAdapter(act);
        l.setData(data);
        g.setData(data);
        // The list and grid adapters share one data list, and both pad prices to two decimals.
        assertEquals("枸杞 250g ¥12.50 x3", texts(row(l, 0), R.id.tv_commodity_name, R.id.tv_describe, R.id.tv_price, R.id.tv_num));
        assertEquals("¥12.50 ¥20.00", texts(row(g, 0), R.id.tv_price) + " " + texts(row(g, 1), R.id.tv_price));
    }

    @Test
    public void orderCleanRowsShowCartItems() {
        OrderCleanAdapter a = new OrderCleanAdapter(act);
        a.setData(list("[{productName:'枸杞',specification:'250g',price:12.5,amount:3}]", ShopCartCommEntity.ObjectBean.class));
        // Cart rows print the price as given, 12.5 as ¥12.5, and show amount as the count.
        assertEquals("枸杞 250g ¥12.5 x3", texts(row(a, 0), R.id.tv_commodity_name, R.id.tv_specification, R.id.tv_price, R.id.tv_number));
    }

    @Test
    public void commodityGridCapsSalesMarksPrescriptionsAndOpensDetailsWhenSignedIn() {
        CommodityGridAdapter a = new CommodityGridAdapter(act).setData(list("[{id:71,name:'枸杞',type:1,price:12.5,"
                + "linePrice:20,saleCount:999},{id:72,name:'阿胶',type:2,price:3,linePrice:5.5,saleCount:1000}]",
                CommodityListEntity.ObjectBean.class));
        View r0 = row(a, 0), r1 = row(a, 1);
        // The sale price is padded to two decimals but linePrice shows one, 20 as ¥20.0. saleCount
        // 999 shows as is, and 1000 shows 999+. The line price is struck through.
        assertEquals("枸杞 ¥12.50 ¥20.0 已售999", texts(r0, R.id.tv_tilte, R.id.tv_price, R.id.old_price, R.id.tv_sales_num));
        // A type 2 title gains two leading spaces, and one ImageSpan covers only the first of
        // them, from 0 to 1.
        assertEquals("  阿胶 ¥3.00 ¥5.5 已售999+", texts(r1, R.id.tv_tilte, R.id.tv_price, R.id.old_price, R.id.tv_sales_num));
        assertTrue((((TextView) r0.findViewById(R.id.old_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        CharSequence plain = ((TextView) r0.findViewById(R.id.tv_tilte)).getText();
        // The type 1 title may be plain text, but either way it carries no ImageSpan.
        assertTrue(!(plain instanceof Spanned) || ((Spanned) plain).getSpans(0, plain.length(), ImageSpan.class).length == 0);
        Spanned title = (Spanned) ((TextView) r1.findViewById(R.id.tv_tilte)).getText();
        ImageSpan[] badge = title.getSpans(0, title.length(), ImageSpan.class);
        assertEquals("1 0 1", badge.length + " " + title.getSpanStart(badge[0]) + " " + title.getSpanEnd(badge[0]));

        // Without an authentication value the tap only toasts 请先登录. Once SPUtils stores a token
        // under authentication, the same tap opens CommodityDetailsActivity with commodityId 72.
        r1.findViewById(R.id.item_layout).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        SPUtils.setParam("authentication", "token-user-1");
        r1.findViewById(R.id.item_layout).performClick();
        assertEquals(72L, started(CommodityDetailsActivity.class).getLongExtra("commodityId", 0));
    }

    @Test
    public void collectRowsSelectDeleteAndOpenDetails() {
        List<MyCollectEntity.ObjectBean> data = list("[{productId:81,name:'枸杞',price:12.5},{productId:82,name:'阿胶',price:3}]",
                MyCollectEntity.ObjectBean.class);
        List<Integer> deleted = new ArrayList<>();
        // setData and setOnResultInt chain, and the delete callback receives the row position.
        CollectListAdapter a = new CollectListAdapter(act).setData(data).setOnResultInt(deleted::add);
        RecyclerView.ViewHolder h = bind(a, null, 0);
        View check = h.itemView.findViewById(R.id.img_select);
        assertEquals("枸杞 ¥12.5", texts(h.itemView, R.id.tv_commodity_name, R.id.tv_price));
        assertEquals(View.GONE, check.getVisibility());
        // setSelectMod(true) shows only on the next bind, which makes img_select visible with
        // check_blue_off.
        bind(a.setSelectMod(true), h, 0);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(R.drawable.check_blue_off, bg(check));
        // bt_select flips isSelect on row 0's entity, and a rebind shows check_blue_on. Row 1's
        // entity stays unselected.
        h.itemView.findViewById(R.id.bt_select).performClick();
        bind(a, h, 0);
        assertEquals(R.drawable.check_blue_on, bg(check));
        assertTrue(data.get(0).isSelect() && !data.get(1).isSelect());

        View r1 = row(a, 1);
        // Deleting row 1 reports position 1, and its item_layout opens details for product 82.
        r1.findViewById(R.id.bt_delete).performClick();
        assertEquals(Arrays.asList(1), deleted);
        r1.findViewById(R.id.item_layout).performClick();
        assertEquals(82L, started(CommodityDetailsActivity.class).getLongExtra("commodityId", 0));
    }

    @Test
    public void logisticsRowsShowMonthDayAndTimeAndSignedIcon() {
        CheckTheLogisticsAdapter a = new CheckTheLogisticsAdapter(act);
        // The third entry's time uses slashes and no seconds, unlike the first two.
        a.setData(list("[{context:'已签收',time:'2026-12-18 09:05:33'},{context:'到达杭州',time:'2026-12-17 23:40:00'},"
                + "{context:'已揽收',time:'2026/12/16 08:00'}]", LogisticsInfoEntity.ObjectBean.DataBean.class));
        View r0 = row(a, 0), r1 = row(a, 1);
        // Dates are cut to month-day and times to hours and minutes. The first row gets f_icon_ok
        // and the second ic_logistics_state.
        assertEquals("12-18 09:05 已签收", texts(r0, R.id.tv_date, R.id.tv_time, R.id.tv_logistics_info));
        assertEquals("12-17 23:40 到达杭州", texts(r1, R.id.tv_date, R.id.tv_time, R.id.tv_logistics_info));
        assertEquals(R.mipmap.f_icon_ok, bg(r0.findViewById(R.id.img_state)));
        assertEquals(R.mipmap.ic_logistics_state, bg(r1.findViewById(R.id.img_state)));
        // The slashed time leaves both date and time empty, seen as the two spaces before 已揽收.
        assertEquals("  已揽收", texts(row(a, 2), R.id.tv_date, R.id.tv_time, R.id.tv_logistics_info));
    }

    @Test
    public void financialRowsSignAmountByTypeAndOpenCharge() {
        FinancialDetailsListAdapter a = new FinancialDetailsListAdapter(act);
        a.setData(list("[{id:91,userType:1,amount:30,userCauseStr:'充值',createDate:'2026-12-18'},"
                + "{id:92,userType:2,amount:30,userCauseStr:'购买课程',createDate:'2026-12-19'}]", FinancialDetailEntity.ObjectBean.class));
        // userType 1 puts + before the amount 30, and userType 2 puts -.
        assertEquals("+30 充值 2026-12-18", texts(row(a, 0), R.id.tv_price, R.id.buy_curriculum, R.id.tv_time));
        View r1 = row(a, 1);
        assertEquals("-30 购买课程 2026-12-19", texts(r1, R.id.tv_price, R.id.buy_curriculum, R.id.tv_time));
        // A tap opens ChargeMoneyActivity with the record id 92.
        r1.findViewById(R.id.item_layout).performClick();
        assertEquals(92L, started(ChargeMoneyActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void bookingProblemsJoinTickedFieldsWithCommas() {
        BookingProblemAdapter a = new BookingProblemAdapter(act);
        // With no data, and later with no ticks, getSelect returns an empty string.
        assertEquals("", a.getSelect());
        a.setData(list("[{id:1,fieldName:'焦虑'},{id:2,fieldName:'失眠'},{id:3,fieldName:'婚恋'}]", SkillEntity.ObjectBean.class));
        View[] boxes = {row(a, 0).findViewById(R.id.check_box), row(a, 1).findViewById(R.id.check_box), row(a, 2).findViewById(R.id.check_box)};
        // Each box label is fieldName followed by two spaces.
        assertEquals("焦虑  ", ((TextView) boxes[0]).getText().toString());
        assertEquals("", a.getSelect());
        // Ticking 婚恋 then 焦虑 still gives 焦虑,婚恋, so the joined order follows list position, not tap
        // order. Unticking 焦虑 leaves 婚恋.
        boxes[2].performClick();
        boxes[0].performClick();
        assertEquals("焦虑,婚恋", a.getSelect());
        boxes[0].performClick();
        assertEquals("婚恋", a.getSelect());
        // Ticks the box in a fresh holder for position 0, then rebinds that holder to position 1.
        // The box must come back unticked, and ticking it adds 失眠, so all three join in position
        // order.
        RecyclerView.ViewHolder h = bind(a, null, 0);
        CheckBox box = h.itemView.findViewById(R.id.check_box);
        box.performClick();
        bind(a, h, 1);
        assertFalse(box.isChecked());
        box.performClick();
        assertEquals("焦虑,失眠,婚恋", a.getSelect());
    }
}
