/*
 * Shows the profile page of the doctor whose id arrives in the launching Intent's "doctorId"
 * extra. onCreate binds the views and sizes the status-bar spacer, then starts two requests: the
 * doctor detail and the service modes. Each response comes back through onNext, which branches on
 * its method tag; the detail branch hands the body to showData, which fills the views on the UI
 * thread. attentionState is set from the detail data and flipped by the follow and unfollow
 * responses, and onClick reads it to pick the next request. doctorIm is filled only by showData,
 * and the letterPatient response passes it on, so a chat sent before the detail loads passes the
 * empty default.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.home.adapter.GridImgListAdapter;
import com.brivotix.nuanxindeng.activity.home.entity.DoctorDetailsEntity;
import com.brivotix.nuanxindeng.activity.home.entity.DoctorServiceModeEntity;
import com.brivotix.nuanxindeng.activity.home.entity.SkillEntity;
import com.brivotix.nuanxindeng.adapter.ConsultWayAdapter;
import com.brivotix.nuanxindeng.util.BBaseActivity;
import com.brivotix.nuanxindeng.util.IMUserInfoUtils;
import com.brivotix.nuanxindeng.util.SPUtils;
import com.brivotix.nuanxindeng.util.Utils;
import com.brivotix.nuanxindeng.view.dialog.LookDoctorSkillDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import zuo.biao.library.util.JSON;

public class ListenDoctorHomePageActivty extends BBaseActivity implements View.OnClickListener {
    private ImageView icon, cover;
    private TextView tv_name, tv_age, tv_help_num, tv_skill, tv_booking_time, tv_comment_num, tv_comment_name,
            tv_comment_date, tv_comment_context, tv_resume_context;
    private TextView bt_booking, bt_look_all;
    private ImageButton bt_back;
    private ImageView comment_icon, resume_cover, img_attention;
    private RecyclerView consult_list;
    private RecyclerView img_listView;
    private LinearLayout bt_look_doctor_skill, bt_attention, bt_chat;
    private RelativeLayout bt_all_comment, comment_layout;
    /**
     * Stays 0 when the Intent has no "doctorId" extra, and is sent as the id in every request this
     * screen makes.
     */
    private long doctorId = 0;
    private ConsultWayAdapter mConsultWayAdapter;
    private GridImgListAdapter gridImgListAdapter;
    /**
     * onClick reads this to choose between follow and unfollow; only showData and the two follow
     * responses write it.
     */
    private int attentionState = 0;//是否关注 0 否 1是
    /**
     * Filled from the detail response in showData and passed to IMUserInfoUtils when the
     * letterPatient response arrives.
     */
    private String doctorIm="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_doctor_homepage_activty, 2);
        bt_booking = findViewById(R.id.bt_booking);
        bt_back = findViewById(R.id.bt_back);
        bt_look_doctor_skill = findViewById(R.id.bt_look_doctor_skill);
        bt_all_comment = findViewById(R.id.bt_all_comment);
        bt_chat = findViewById(R.id.bt_chat);
        bt_attention = findViewById(R.id.bt_attention);
        icon = findViewById(R.id.icon);
        cover = findViewById(R.id.cover);
        tv_name = findViewById(R.id.tv_name);
        tv_age = findViewById(R.id.tv_age);
        tv_help_num = findViewById(R.id.tv_help_num);
        tv_skill = findViewById(R.id.tv_skill);
        tv_booking_time = findViewById(R.id.tv_booking_time);
        consult_list = findViewById(R.id.consult_list);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_comment_name = findViewById(R.id.tv_comment_name);
        tv_comment_date = findViewById(R.id.tv_comment_date);
        tv_comment_context = findViewById(R.id.tv_comment_context);
        comment_icon = findViewById(R.id.comment_icon);
        tv_resume_context = findViewById(R.id.tv_resume_context);
        resume_cover = findViewById(R.id.resume_cover);
        img_attention = findViewById(R.id.img_attention);
        comment_layout = findViewById(R.id.comment_layout);
        bt_look_all = findViewById(R.id.bt_look_all);
        img_listView = findViewById(R.id.img_listView);
        // The spacer is set to the status bar height so the content starts below it; the cast
        // requires its parent to be a LinearLayout, or it throws ClassCastException.
        View view_state = findViewById(R.id.view_state);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_state.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        view_state.setLayoutParams(params);
        doctorId = getIntent().getLongExtra("doctorId", 0l);
        bt_back.setOnClickListener(this);
        bt_booking.setOnClickListener(this);
        bt_look_doctor_skill.setOnClickListener(this);
        bt_all_comment.setOnClickListener(this);
        bt_attention.setOnClickListener(this);
        bt_chat.setOnClickListener(this);
        mConsultWayAdapter = new ConsultWayAdapter(this);
        consult_list.setAdapter(mConsultWayAdapter);
        // Consultation modes scroll sideways in one row.
        LinearLayoutManager consultWayLinearLayoutManager = new LinearLayoutManager(this);
        consultWayLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        consult_list.setLayoutManager(consultWayLinearLayoutManager);
        // Doctor pictures are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        img_listView.setLayoutManager(gridLayoutManager);
        gridImgListAdapter = new GridImgListAdapter(this);
        img_listView.setAdapter(gridImgListAdapter);
        // Both requests go out here without waiting for each other, so their responses may arrive
        // in either order; onNext handles each tag on its own.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(doctorId));
        param.put("authentication", SPUtils.getAuthentication());
        mApi.doctorDetail(param);
        getDoctorService();
    }

    /**
     * Asks for service modes with a fixed type of "1"; the doctorServiceMode branch of onNext puts
     * the returned list into mConsultWayAdapter.
     */
    private void getDoctorService() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("type", "1");
        parms.put("id", String.valueOf(doctorId));
        mApi.doctorServiceMode(parms);
    }

    @Override
    public void onNext(String resulte, String methods) {
        try {
            JSONObject jsonObject = new JSONObject(resulte);
            if (jsonObject.getInt("code") == 1) {
                if (methods.equals("doctorDetail")) {
                    showData(resulte);
                }
                // A successful follow sets the state to 1 and the filled icon; the unfollow branch
                // below restores 0 and the outline icon.
                if (methods.equals("attention_doctor")) {
                    Toast.makeText(ListenDoctorHomePageActivty.this, "关注成功", Toast.LENGTH_SHORT).show();
                    attentionState = 1;
                    img_attention.setBackgroundResource(R.mipmap.tabbar_icon_follow_s);
                }
                if (methods.equals("cancleAttention")) {
                    Toast.makeText(ListenDoctorHomePageActivty.this, "取消关注成功", Toast.LENGTH_SHORT).show();
                    attentionState = 0;
                    img_attention.setBackgroundResource(R.mipmap.tabbar_icon_follow);
                }
                if (methods.equals("doctor_fields")) {
                    SkillEntity skillEntity = JSON.parseObject(resulte, SkillEntity.class);
                    // The dialog gets the doctor's fields, and its selection callback is empty, so
                    // nothing chosen there changes this screen.
                    new LookDoctorSkillDialog(ListenDoctorHomePageActivty.this, skillEntity.getObject(), (selected, otherSkill) -> {
                    });
                }
                if (methods.equals("doctorServiceMode")) {
                    DoctorServiceModeEntity doctorServiceModeEntity= com.alibaba.fastjson.JSON.parseObject(resulte,DoctorServiceModeEntity.class);
                    mConsultWayAdapter.setData(doctorServiceModeEntity.getObject().getServiceModelList());
                }
                // Chat only proceeds once the server accepts letterPatient, and then uses the IM
                // id saved from the detail response.
                if (methods.equals("letterPatient")) {
                    IMUserInfoUtils.updataInfo(ListenDoctorHomePageActivty.this,doctorIm);
                }
            } else {
                Toast.makeText(ListenDoctorHomePageActivty.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parsing and every view update are posted with runOnUiThread, so the views are touched on
     * the main thread whichever thread calls onNext.
     */
    private void showData(String resulte) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DoctorDetailsEntity doctorDetailsEntity = JSON.parseObject(resulte, DoctorDetailsEntity.class);
                final DoctorDetailsEntity.ObjectBean object = doctorDetailsEntity.getObject();
                doctorIm=object.getIm();
                Glide
                        .with(ListenDoctorHomePageActivty.this)
                        .asBitmap()
                        .load(object.getAvatar())
                        .apply(Utils.getGlideOptions())
                        .into(new ImageViewTarget<Bitmap>(icon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                if (resource != null) {
                                    icon.setImageBitmap(resource);
                                }
                            }
                        });
                tv_name.setText(object.getDoctorName());
                // Appending "" turns the number into text; passing the bare int to setText would
                // make Android read it as a string resource id.
                tv_age.setText(object.getWorkAge() + "");
                tv_help_num.setText(object.getHelpNum() + "");
                tv_skill.setText(object.getCertificateStr());
                // At most three skill tags are shown: 5 fields give 3 tags, 2 fields give 2, and
                // an empty list gives none.
                int size = object.getFields().size();
                if (size > 0) {
                    if (size >= 3) {
                        size = 3;
                    }
                    for (int i = 0; i < size; i++) {
                        // Inflating against the container with attachToRoot false gives the tag
                        // layout params from that container; addView below then attaches it.
                        TextView textView = (TextView) LayoutInflater.from(ListenDoctorHomePageActivty.this).inflate(R.layout.only_skill_show, bt_look_doctor_skill, false);
                        String fieldName = object.getFields().get(i).getFieldName();
                        // A null field name becomes "", so the tag shows blank text.
                        if (fieldName == null || fieldName.isEmpty()) {
                            fieldName = "";
                        }
                        textView.setText(fieldName);
                        bt_look_doctor_skill.addView(textView);
                    }
                }
                tv_booking_time.setText(object.getReservationTime());
                // A count of 0 hides the look-all button and shows the no-comments text; a count
                // of 12 shows "用户评论(12)".
                int comment_size = object.getCommentCount();
                if (comment_size == 0) {
                    bt_look_all.setVisibility(View.GONE);
                    tv_comment_num.setText("暂无评论");
                } else {
                    bt_look_all.setVisibility(View.VISIBLE);
                    tv_comment_num.setText("用户评论(" + comment_size + ")");
                }
                DoctorDetailsEntity.ObjectBean.DoctorCommentBean doctorCommentBean = object.getDoctorComment();
                // With no latest comment, the whole comment block is hidden and not filled.
                if (doctorCommentBean != null) {
                    Glide.with(ListenDoctorHomePageActivty.this).load(doctorCommentBean.getAvatar()).apply(Utils.getGlideOptions()).into(comment_icon);
                    tv_comment_name.setText(doctorCommentBean.getNickName());
                    tv_comment_context.setText(doctorCommentBean.getContent());
                    tv_comment_date.setText(doctorCommentBean.getCreateTime());
                } else {
                    comment_layout.setVisibility(View.GONE);
                }
                tv_resume_context.setText(object.getIntroduce());
                // Each picture URL is wrapped as the path of a LocalMedia item for the grid
                // adapter; with an empty list the adapter is left as it was.
                if (object.getPicList().size() > 0) {
                    ArrayList<LocalMedia> picList = new ArrayList<>();
                    for (int i = 0; i < object.getPicList().size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(doctorDetailsEntity.getObject().getPicList().get(i).getUrl());
                        picList.add(localMedia);
                    }
                    gridImgListAdapter.setData(picList);
                }
                // Only a non-zero state is copied, so a 0 from the server leaves the field and the
                // icon unchanged.
                if (object.getAttentionState() != 0) {
                    attentionState = object.getAttentionState();
                    img_attention.setBackgroundResource(R.mipmap.tabbar_icon_follow_s);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_all_comment:
                startActivity(new Intent(ListenDoctorHomePageActivty.this, CommentStarListActivity.class).putExtra("doctorId", doctorId));
                break;
            case R.id.bt_attention:
                // Utils.goLogin gates following, booking and chatting; the comment list and the
                // skills dialog open without it.
                if (Utils.goLogin(this)) {
                    if (attentionState == 0) {
                        mApi.attention_doctor(String.valueOf(doctorId));
                    } else {
                        cancleAttention();
                    }
                }
                break;
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_booking:
                if (Utils.goLogin(this)) {
                    // The booking screen receives doctorType 1 along with the doctor id.
                    startActivity(new Intent(ListenDoctorHomePageActivty.this, BookingConsultActivity.class).putExtra("doctorType", 1).putExtra("doctorId", doctorId));
                }
                break;
            case R.id.bt_chat:
                if (Utils.goLogin(this)) {
                    Utils.checkLoginStatus();
                    letterPatient(doctorId);
                }
                break;
            case R.id.bt_look_doctor_skill:
                // This only starts the request; the dialog opens in onNext once the doctor_fields
                // response succeeds.
                mApi.doctor_fields(String.valueOf(doctorId));
                break;
        }
    }

    /**
     * Unfollow sends the stored authentication and the id as a map, whereas follow passes only the
     * id string to mApi.
     */
    private void cancleAttention() {
        HashMap<String, String> params = new HashMap<>();
        params.put("authentication", SPUtils.getAuthentication());
        params.put("id", String.valueOf(doctorId));
        mApi.cancleAttention(params);
    }

    /**
     * The parameter shadows the field; onClick passes the field's value in, so both hold the same
     * id.
     */
    private void letterPatient(long doctorId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("authentication", SPUtils.getAuthentication());
        params.put("doctorId", String.valueOf(doctorId));
        mApi.letterPatient(params);
    }
}
