/*
 * Drives the two doctor home pages against the server's data. Each test opens a page with a
 * doctorId extra and usually waits until both the doctor's name and the service-mode list have
 * arrived. The tests then check what the page shows and which fields each call sends, read back
 * with last(). They also cover the follow toggle, the skill dialog, the screens the page starts,
 * the signed-out guard and the errors for an unknown doctor and an unreachable server. Each follow
 * test taps twice, so the doctor ends in the follow state it started in for later tests in the
 * run.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotix.nuanxindeng.AppCase;
import com.brivotix.nuanxindeng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoctorHomePageTest extends AppCase {

    /**
     * Set by open(); each test opens the page it checks.
     */
    private Activity page;

    /**
     * setup() runs the activity through resume, but server answers only arrive when the main
     * looper is run, as await() does.
     */
    private void open(Class<? extends Activity> type, long doctorId) {
        page = Robolectric.buildActivity(type, new Intent().putExtra("doctorId", doctorId)).setup().get();
    }

    private void openAndWait(Class<? extends Activity> type, long doctorId) {
        open(type, doctorId);
        RecyclerView modes = page.findViewById(R.id.consult_list);
        // Waits for both tv_name and at least one consult_list row, because doctorDetail and
        // doctorServiceMode answer separately, and the one-request client returns them one after
        // the other.
        await(() -> text(R.id.tv_name).length() > 0 && modes.getAdapter().getItemCount() > 0);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Binds the row through the list's own adapter without laying the list out, so rows off screen
     * can be read too.
     */
    private View row(int list, int position) {
        return row((RecyclerView) page.findViewById(list), position);
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
    }

    private static void awaitToast(String text) {
        // Compares with the latest toast only, so a later toast replaces an earlier one and each
        // wait must follow the tap that causes it.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listeningPageShowsTheDoctorAndActsOnIt() {
        // Signs in before opening, so the page's calls and login checks see the token.
        signIn("token-user-2");
        openAndWait(ListenDoctorHomePageActivty.class, 1);
        assertEquals("2", text(R.id.tv_age));
        assertEquals("40", text(R.id.tv_help_num));
        assertEquals("心理倾听师", text(R.id.tv_skill));
        assertEquals("周一至周五 09:00-18:00", text(R.id.tv_booking_time));
        assertTrue(text(R.id.tv_resume_context).startsWith("从业多年，擅长情绪管理"));
        ViewGroup chips = page.findViewById(R.id.bt_look_doctor_skill);
        // Two skills give three children: index 0 is not a skill name, so the names sit at indices
        // 1 and 2.
        assertEquals(3, chips.getChildCount());
        assertEquals("情绪管理", ((TextView) chips.getChildAt(1)).getText().toString());
        assertEquals("亲子教育", ((TextView) chips.getChildAt(2)).getText().toString());
        assertEquals("用户评论(1)", text(R.id.tv_comment_num));
        assertEquals("匿名用户", text(R.id.tv_comment_name));
        assertEquals("老师很耐心，聊完心里轻松多了。", text(R.id.tv_comment_context));
        assertEquals(View.VISIBLE, page.findViewById(R.id.comment_layout).getVisibility());
        // The listening page asks for service modes with type 1; the consulting test expects 2.
        assertEquals("1", last("doctorServiceMode").get("type"));
        View mode = row(R.id.consult_list, 1);
        assertEquals("语音倾听", text(mode, R.id.tv_name));
        // The price shows the ¥ sign and two decimals.
        assertEquals("¥40.00", text(mode, R.id.tv_price));

        assertEquals(2, ((RecyclerView) page.findViewById(R.id.img_listView)).getAdapter().getItemCount());
        // The preview dialog is dismissed, so it no longer shows during the steps that follow.
        row(R.id.img_listView, 1).findViewById(R.id.icon).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();

        // The first tap follows the doctor and sends the token and doctor id. The second tap
        // cancels, leaving doctor 1 unfollowed for token-user-2, as it was before.
        tap(R.id.bt_attention);
        awaitToast("关注成功");
        assertEquals("token-user-2", last("attention_doctor").get("authentication"));
        assertEquals("1", last("attention_doctor").get("id"));
        tap(R.id.bt_attention);
        awaitToast("取消关注成功");
        assertEquals("1", last("cancleAttention").get("id"));

        tap(R.id.bt_look_doctor_skill);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog skills = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(skills.isShowing());
        // The message has one skill name per line, with no trailing newline, as
        // LookDoctorSkillDialog builds it.
        assertEquals("情绪管理\n亲子教育", shadowOf(skills).getMessage().toString());

        tap(R.id.bt_all_comment);
        // getNextStartedActivity takes the started intents in order, so each one is read right
        // after the tap that started it.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentStarListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1L, started.getLongExtra("doctorId", 0));
        tap(R.id.bt_booking);
        started = shadowOf(page).getNextStartedActivity();
        assertEquals(BookingConsultActivity.class.getName(), started.getComponent().getClassName());
        // doctorType is 1 from the listening page; the consulting page passes 2.
        assertEquals(1, started.getIntExtra("doctorType", 0));
        assertEquals(1L, started.getLongExtra("doctorId", 0));

        tap(R.id.bt_chat);
        // The toast names the doctor's IM account, and letterPatient carries the token and
        // doctorId.
        awaitToast("已打开与im_doctor_1的会话");
        assertEquals("token-user-2", last("letterPatient").get("authentication"));
        assertEquals("1", last("letterPatient").get("doctorId"));
    }

    @Test
    public void signedOutAndWithoutComments() {
        // Opened without signIn, so it relies on the signed-out start that AppCase sets up.
        openAndWait(ListenDoctorHomePageActivty.class, 2);
        assertEquals(View.GONE, page.findViewById(R.id.comment_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bt_look_all).getVisibility());
        assertEquals("暂无评论", text(R.id.tv_comment_num));
        // The counts are taken first because earlier tests' calls stay in the server's log; the
        // end checks that no follow, cancel or letter request was added.
        int follows = server.requests("attention_doctor").size() + server.requests("cancleAttention").size();
        int letters = server.requests("letterPatient").size();
        for (int id : new int[]{R.id.bt_attention, R.id.bt_booking, R.id.bt_chat}) {
            // Reset so that each assertion sees this tap's toast and not the previous one.
            ShadowToast.reset();
            tap(id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        // Lets any stray answer arrive before checking that nothing was started or sent.
        settle();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(follows, server.requests("attention_doctor").size() + server.requests("cancleAttention").size());
        assertEquals(letters, server.requests("letterPatient").size());
    }

    @Test
    public void consultingPageSendsItsTypeAndKeepsTheFollowState() {
        signIn("token-user-1");
        // Doctor 24 starts followed by token-user-1, so the first tap cancels and the second
        // follows again.
        openAndWait(ConsultDoctorHomePageActivty.class, 24);
        assertEquals("曹慧敏", text(R.id.tv_name));
        assertEquals("2", last("doctorServiceMode").get("type"));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.consult_list)).getAdapter().getItemCount());
        assertEquals("图文咨询", text(row(R.id.consult_list, 0), R.id.tv_name));

        tap(R.id.bt_attention);
        awaitToast("取消关注成功");
        tap(R.id.bt_attention);
        awaitToast("关注成功");

        tap(R.id.bt_booking);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(BookingConsultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("doctorType", 0));
        assertEquals(24L, started.getLongExtra("doctorId", 0));
    }

    @Test
    public void unknownDoctorAtMostThreeChipsAndUnreachableServer() {
        // There is no wait for the name, because for doctor 999 only the 医生不存在 toast comes and
        // tv_name stays empty.
        open(ListenDoctorHomePageActivty.class, 999);
        awaitToast("医生不存在");
        assertEquals("", text(R.id.tv_name));
        ((ListenDoctorHomePageActivty) page).onNext("{\"code\":1,\"object\":{\"doctorName\":\"许\",\"picList\":[],\"fields\":"
                + "[{\"fieldName\":\"a\"},{\"fieldName\":\"b\"},{\"fieldName\":\"c\"},{\"fieldName\":\"d\"}]}}", "doctorDetail");
        // The answer above is handed to onNext directly, without the server, to feed four fields.
        ViewGroup chips = page.findViewById(R.id.bt_look_doctor_skill);
        // Four fields a to d give four children: index 0 plus a, b and c, with d left out.
        assertEquals(4, chips.getChildCount());
        assertEquals("c", ((TextView) chips.getChildAt(3)).getText().toString());

        // A call to port 1 is expected to fail, so onFailure runs and the page shows the 网络错误
        // toast from onError.
        com.brivotix.nuanxindeng.util.SPUtils.setParam("base_url", "http://127.0.0.1:1/");
        open(ConsultDoctorHomePageActivty.class, 23);
        awaitToast("网络错误");
    }
}
