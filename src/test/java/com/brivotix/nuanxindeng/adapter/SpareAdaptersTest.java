/*
 * Tests a set of adapters under Robolectric by feeding each a list that fastjson parses from a
 * JSON literal. Rows are built directly through the adapter or through a laid-out ListView or
 * ViewPager. The tests then read row text and visibility, and the intent the shadow activity
 * recorded after a click. Every test shares one activity, rebuilt before each test, which supplies
 * the context, content view, dialogs and started-intent queue. Because started() pops that queue,
 * each click that launches something needs exactly one matching started() call, in order. The
 * preview checks reach into the request Glide attached to the dialog's image, using reflection.
 */
package com.brivotix.nuanxindeng.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.academy.ArticleDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.CurriculumDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.PlayerPageActivity;
import com.brivotix.nuanxindeng.activity.academy.VideoDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.entity.CommentListEntity;
import com.brivotix.nuanxindeng.activity.home.ConsultDoctorHomePageActivty;
import com.brivotix.nuanxindeng.activity.home.ListenDoctorHomePageActivty;
import com.brivotix.nuanxindeng.activity.home.adapter.SearchAudioListAdapter;
import com.brivotix.nuanxindeng.activity.home.entity.DoctorCommentEntity;
import com.brivotix.nuanxindeng.activity.massage.SystemNewDetailActivity;
import com.brivotix.nuanxindeng.activity.massage.entity.SystemMassageEntity;
import com.brivotix.nuanxindeng.activity.mine.order.BookingOrderDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.DiscountCouponActivity;
import com.brivotix.nuanxindeng.activity.mine.order.LineItemActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.AttentionDoctorEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.FootListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.HistoryListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.LineItemListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.MyLikeListEntity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.PrescriptionDetailsEntity;
import com.brivotix.nuanxindeng.fragment.entity.HotAudioEntity;
import com.brivotix.nuanxindeng.fragment.entity.HotDoctorListEntity;
import com.brivotix.nuanxindeng.model.MenuModel;
import com.brivotix.nuanxindeng.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.base.BaseAdapter;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The adapters no screen here uses: rows from their entities, taps and callbacks routed. */
@RunWith(RobolectricTestRunner.class)
public class SpareAdaptersTest {

    /**
     * Context for inflation, host for show() and dialogs, and owner of the started-intent queue
     * that started() drains.
     */
    private Activity act;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can accept a content
        // view and show dialogs.
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asks for the view type at pos first, so adapters with a header row (MyAdapter) get the
     * matching layout. Each call makes a fresh holder, so the row reflects adapter state at call
     * time; the footprint test relies on this after setEditState.
     */
    private View row(RecyclerView.Adapter a, int pos) {
        RecyclerView.ViewHolder h = a.onCreateViewHolder(new FrameLayout(act), a.getItemViewType(pos));
        a.onBindViewHolder(h, pos);
        return h.itemView;
    }

    /**
     * Fails with a ClassCastException or NullPointerException when the row lacks a TextView with
     * that id, so a missing field fails the test instead of reading empty.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * In the footprint adapter each date group is one row, and its entries are the children of
     * foot_layout; index i is the i-th entry of that group.
     */
    private static View foot(View row, int i) {
        return ((ViewGroup) row.findViewById(R.id.foot_layout)).getChildAt(i);
    }

    /**
     * performClick runs the listener synchronously, so any started intent or shown dialog can be
     * checked on the next line.
     */
    private void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    /** The next started activity is target, with the long extra key = value (key null: none checked). */
    private Intent started(Class<?> target, String key, long value) {
        // Popping removes the intent, so two calls in a row check two different starts. If nothing
        // was started this returns null and the next line fails.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        // The -1 default means an absent extra fails the check unless -1 is what was expected, as
        // in the footprint loop's course_id check.
        if (key != null) assertEquals(value, i.getLongExtra(key, -1));
        return i;
    }

    private void show(View v) {
        act.setContentView(v);
        // Gives the view a fixed 480x800 measure and layout pass. ListView and ViewPager only ask
        // their adapters for child views once laid out.
        v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    @Test
    public void audioRowShowsItemAndOpensPlayer() {
        SearchAudioListAdapter a = new SearchAudioListAdapter(act).setData(JSON.parseArray(
                "[{id:61,title:'夜曲',brief:'睡前',updateTime:'05-01',visitors:120}]", HotAudioEntity.ObjectBean.class));
        View r = row(a, 0);
        // Four fields joined by spaces; the read count gets the 阅读 suffix, so visitors 120 shows
        // as "120阅读".
        assertEquals("夜曲 睡前 05-01 120阅读", text(r, R.id.tv_audio_name) + " " + text(r, R.id.tv_describe) + " "
                + text(r, R.id.tv_time) + " " + text(r, R.id.tv_read_num));
        click(r, R.id.item_layout);
        started(PlayerPageActivity.class, "id", 61);
    }

    /** The address the latest preview loads, as Glide was given it. */
    private static Object previewed() throws Exception {
        // The dialog's content frame holds the preview ImageView, whose tag is the Glide request.
        // Its private model field is what load() was given, a String here because the preview
        // loads a non-null path.
        Object request = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void casePicturesAndLineItemsOpenPreview() throws Exception {
        CaseListAdapter cases = new CaseListAdapter(act).setData(JSON.parseArray(
                "[{url:'a.jpg'},{url:'\"b.jpg\"'}]", PrescriptionDetailsEntity.ObjectBean.CasePicListBean.class));
        click(row(cases, 1), R.id.icon);
        // Kept so the line-item tap can be shown to open a new dialog rather than reuse this one.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("b.jpg", previewed());
        LineItemListAdapter items = new LineItemListAdapter(act).setData(JSON.parseArray(
                "[{url:'img\\\\/c.jpg',createTime:'2019-05-01'}]", LineItemListEntity.ObjectBean.PicListBean.class));
        View r = row(items, 0);
        assertEquals("2019-05-01", text(r, R.id.tv_time));
        click(r, R.id.picture);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("img/c.jpg", previewed());
    }

    @Test
    public void commentsShowReplyOnlyInState2AndStarsShowRate() {
        CommentListAdapter c = new CommentListAdapter(act).setData(JSON.parseArray("[{nickName:'小林',content:'谢谢',"
                + "createTime:'05-01',state:2,replyContent:'不客气',replyTime:'05-02'},{state:1,replyContent:'旧'}]",
                CommentListEntity.ObjectBean.class));
        View r = row(c, 0);
        assertEquals("小林 谢谢 05-01 不客气 05-02", text(r, R.id.tv_nickname) + " " + text(r, R.id.tv_context) + " "
                + text(r, R.id.tv_date) + " " + text(r, R.id.tv_reply_context) + " " + text(r, R.id.tv_reply_date));
        assertEquals(View.VISIBLE, r.findViewById(R.id.layout_reply).getVisibility());
        assertEquals(View.GONE, row(c, 1).findViewById(R.id.layout_reply).getVisibility());

        CommentStarListAdapter s = new CommentStarListAdapter(act).setData(JSON.parseArray(
                "[{rate:3.5,content:'很好',createTime:'05-03',nickName:'阿明'}]", DoctorCommentEntity.ObjectBean.CommentsBean.class));
        r = row(s, 0);
        // Zero delta: the rate 3.5 reaches the RatingBar unrounded.
        assertEquals(3.5f, ((RatingBar) r.findViewById(R.id.star_num)).getRating(), 0);
        assertEquals("阿明 很好 05-03", text(r, R.id.tv_name) + " " + text(r, R.id.tv_comment_context) + " " + text(r, R.id.tv_date));
    }

    @Test
    public void concernRowShowsScoreAndRoutesByDoctorType() {
        ConcernAboutMeAdapter a = new ConcernAboutMeAdapter(act).setData(JSON.parseArray("[{id:51,doctorName:'张',workAge:5,"
                + "certificateStr:'二级',fieldStr:'情感',helpNum:12,userScore:4.8,loginState:1},{id:52}]",
                AttentionDoctorEntity.ObjectBean.class));
        List<Integer> switched = new ArrayList<>();
        a.setOnResultInt(switched::add);
        View r = row(a, 0);
        // Fields are decorated by the adapter: workAge 5 becomes 从业5, helpNum 12 becomes 已帮助12人,
        // userScore 4.8 becomes 用户打分4.8分.
        assertEquals("张 从业5 二级 情感 已帮助12人 用户打分4.8分 在线", text(r, R.id.tv_name) + " " + text(r, R.id.tv_age) + " "
                + text(r, R.id.tv_introduction_of_consultant) + " " + text(r, R.id.tv_consultant_label) + " "
                + text(r, R.id.tv_the_number_of_help) + " " + text(r, R.id.tv_user_ratings) + " " + text(r, R.id.tv_online));
        View r1 = row(a, 1);
        assertEquals("不在线", text(r1, R.id.tv_online));
        click(r1, R.id.bt_switch);
        // The switch callback got 1, the row's position, not its id 52.
        assertEquals(Arrays.asList(1), switched);
        click(r, R.id.item_layout);
        started(ConsultDoctorHomePageActivty.class, "doctorId", 51);
        // Row r was bound before this change, yet the next tap routes to the listen page. The
        // doctor type is therefore read when clicked, not when bound.
        a.setDoctorType(1);
        click(r, R.id.item_layout);
        started(ListenDoctorHomePageActivty.class, "doctorId", 51);
    }

    @Test
    public void footprintsOpenByTypeAndSelectInEditState() {
        FootprintListAdapter a = new FootprintListAdapter(act);
        // Two date groups of two entries each give two rows. Entry types 1 to 4 map to article,
        // player, video and curriculum screens.
        a.setmData(JSON.parseArray("[{visitDateStr:'5月1日',foots:[{id:1,contentId:101,type:1,title:'文章'},"
                + "{id:2,contentId:102,type:2}]},{visitDateStr:'5月2日',foots:[{id:3,contentId:103,type:3},"
                + "{id:4,contentId:104,type:4}]}]", FootListEntity.ObjectBean.class));
        View[] rows = {row(a, 0), row(a, 1)};
        assertEquals("5月2日", text(rows[1], R.id.tv_date));
        assertEquals("文章", text(foot(rows[0], 0), R.id.bt_record));
        assertEquals(View.GONE, foot(rows[0], 0).findViewById(R.id.bt_check).getVisibility());
        Class<?>[] targets = {ArticleDetailsActivity.class, PlayerPageActivity.class, VideoDetailsActivity.class,
                CurriculumDetailsActivity.class};
        // t / 2 picks the group and t % 2 the entry. contentId 101 + t goes out as id, and only
        // type 4 also carries course_id, set to its contentId 104.
        for (int t = 0; t < 4; t++) {
            foot(rows[t / 2], t % 2).performClick();
            Intent i = started(targets[t], "id", 101 + t);
            assertEquals(t == 3 ? 104 : -1, i.getLongExtra("course_id", -1));
        }

        a.setEditState(true);
        // Rebuilt because the earlier rows were bound before edit state turned on, with check
        // boxes hidden.
        rows = new View[]{row(a, 0), row(a, 1)};
        assertEquals(View.VISIBLE, foot(rows[0], 0).findViewById(R.id.bt_check).getVisibility());
        // In edit state taps toggle selection instead of opening. Entry 1 and entry 4 are
        // selected, then entry 2 is selected and unselected again, leaving "1,4," with a comma
        // after each id.
        foot(rows[0], 0).performClick();
        foot(rows[1], 1).performClick();
        foot(rows[0], 1).performClick();
        foot(rows[0], 1).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("1,4,", a.getSelectId());
        a.setAllSelect(true);
        assertEquals("1,2,3,4,", a.getSelectId());
    }

    @Test
    public void baseAdaptersShowEntitiesInListViewWithTheirIds() {
        // Menus show name and doctors show doctorName, both in tv_name. The ListView's item id at
        // a position is the entity's id.
        List<MenuModel> menus = JSON.parseArray("[{id:11,name:'咨询'},{id:12,name:'倾听'}]", MenuModel.class);
        List<HotDoctorListEntity.ObjectBean> doctors = JSON.parseArray(
                "[{id:21,doctorName:'王',loginState:1},{id:22,doctorName:'李'}]", HotDoctorListEntity.ObjectBean.class);
        BaseAdapter[] adapters = {new FunctionAdapter(act), new MenuAdapter(act), new HomeHotExpertAdapter(act),
                new HomeHotListenerAdapter(act)};
        for (int k = 0; k < 4; k++) {
            // Adapters 0 and 1 take the menu list, and 2 and 3 the doctor list, through the same
            // refresh call.
            adapters[k].refresh(k < 2 ? menus : doctors);
            ListView lv = new ListView(act);
            lv.setAdapter(adapters[k]);
            show(lv);
            assertEquals(2, lv.getChildCount());
            assertEquals(k < 2 ? "倾听" : "李", text(lv.getChildAt(1), R.id.tv_name));
            assertEquals(k < 2 ? 12 : 22, lv.getItemIdAtPosition(1));
            // Only the doctor adapters show login state: loginState 1 gives 在线, absent gives 不在线.
            if (k >= 2) assertEquals("在线 不在线", text(lv.getChildAt(0), R.id.tv_online) + " " + text(lv.getChildAt(1), R.id.tv_online));
        }
    }

    @Test
    public void guidePagerAddsAndRemovesPages() {
        List<View> pages = Arrays.asList(new View(act), new View(act), new View(act));
        ViewPager vp = new ViewPager(act);
        vp.setAdapter(new GuidePageAdapter(pages));
        // With ViewPager's default offscreen limit of 1, item 0 keeps pages 0 and 1 attached.
        // Jumping to 2 must detach page 0 and attach page 2, which exercises both adding and
        // removing a page.
        show(vp);
        assertSame(vp, pages.get(1).getParent());
        assertNull(pages.get(2).getParent());
        vp.setCurrentItem(2, false);
        assertNull(pages.get(0).getParent());
        assertSame(vp, pages.get(2).getParent());
    }

    @Test
    public void historyRowRendersClerkAndAttachesPictureGrid() {
        HistoryListAdapter a = new HistoryListAdapter(act).setData(JSON.parseArray(
                "[{name:'陈',createTime:'05-01',clerk:'失眠<b>好转</b>'}]", HistoryListEntity.ObjectBean.AfterHistoryListBean.class));
        View r = row(a, 0);
        // The clerk HTML is rendered, so the tags vanish from the shown text.
        assertEquals("陈 05-01 失眠好转", text(r, R.id.tv_name) + " " + text(r, R.id.tv_date) + " " + text(r, R.id.tv_context));
        RecyclerView grid = r.findViewById(R.id.history_picture_list);
        assertTrue(grid.getAdapter() instanceof HistoryPictureListAdapter);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void systemMessagesRouteByBizTypeAndDropTheirPushId() {
        // SPUtils keeps pushIdList in shared preferences across calls. Each click below removes
        // the clicked message's relObjectId from it: 5, then 42, then 7, then 9, leaving "".
        SPUtils.setParam("pushIdList", "5,42,7,9");
        MassageSystemListAdapter a = new MassageSystemListAdapter(act).setData(JSON.parseArray("[{id:1,bizType:1,"
                + "relObjectId:5,title:'公告',subtitle:'停诊通知',pushTimeStr:'05-01'},{id:2,bizType:2,relObjectId:42},"
                + "{id:3,bizType:3,relObjectId:7},{id:4,bizType:4,relObjectId:9},{id:5,bizType:9}]", SystemMassageEntity.ObjectBean.class));
        View r = row(a, 0);
        assertEquals("公告 停诊通知 05-01", text(r, R.id.tv_tilte) + " " + text(r, R.id.tv_content) + " " + text(r, R.id.tv_date));
        Class<?>[] targets = {SystemNewDetailActivity.class, BookingOrderDetailsActivity.class, LineItemActivity.class,
                DiscountCouponActivity.class};
        // bizType 1 sends the message id (1), not relObjectId 5. Types 2 and 3 send relObjectId,
        // and type 4 sends no id at all, so its 0 is never compared.
        long[] ids = {1, 42, 7, 0};
        String[] left = {"42,7,9", "7,9", "9", ""};
        for (int k = 0; k < 4; k++) {
            click(row(a, k), R.id.cv_detail);
            Intent i = started(targets[k], k < 3 ? "id" : null, ids[k]);
            if (k == 3) assertFalse(i.hasExtra("id"));
            assertEquals(left[k], SPUtils.getParam("pushIdList", ""));
        }
        // An unknown bizType 9 falls back to the system-news page with the message id 5.
        click(row(a, 4), R.id.cv_detail);
        started(SystemNewDetailActivity.class, "id", 5);
    }

    @Test
    public void myLikesOpenByType() {
        MyLikeListAdapter a = new MyLikeListAdapter(act);
        a.setmData(JSON.parseArray("[{articleId:31,type:1,title:'放松',img:'c.jpg',brief:'呼吸',publishTime:'05-01',"
                + "visitors:9},{articleId:32,type:2},{articleId:33,type:3},{articleId:34,type:5}]", MyLikeListEntity.ObjectBean.class));
        View r = row(a, 0);
        assertEquals("放松 呼吸 05-01 9", text(r, R.id.tv_title) + " " + text(r, R.id.tv_describe) + " "
                + text(r, R.id.tv_time) + " " + text(r, R.id.tv_visitors));
        click(r, R.id.item_layout);
        // Articles also pass the entry's img as the cover extra.
        assertEquals("c.jpg", started(ArticleDetailsActivity.class, "id", 31).getStringExtra("cover"));
        click(row(a, 1), R.id.item_layout);
        started(VideoDetailsActivity.class, "id", 32);
        click(row(a, 2), R.id.item_layout);
        started(PlayerPageActivity.class, "id", 33);
        click(row(a, 3), R.id.item_layout);
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void myAdapterPutsHeaderBeforeTheStrings() {
        MyAdapter a = new MyAdapter(Arrays.asList("焦虑", "失眠"));
        // One header plus one row per string, so two strings give 3 items. Positions from 1 on are
        // type 1 and show string position - 1; position 2 shows 失眠.
        assertEquals(3, a.getItemCount());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.item_tv).getVisibility());
        assertEquals(1, a.getItemViewType(2));
        assertEquals("失眠", text(row(a, 2), R.id.item_tv));
    }
}
