/*
 * Shows the profile page of the doctor whose id arrives in the intent. onCreate binds the views,
 * sets up a horizontal consult-mode list and a three-column image grid, and then fires a detail
 * request and a service-mode request through mApi. Every reply comes back into onNext, tagged with
 * a method name. On code 1, onNext fills the page, flips the follow icon, opens the skill dialog,
 * fills the consult-mode adapter, or updates IM user info. The fields attentionState and doctorIm
 * are written by replies and read later, by onClick and by the letterPatient branch of onNext.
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

/**
 * Implements View.OnClickListener itself, so the six buttons registered in onCreate all share the
 * one onClick switch.
 */
public class ConsultDoctorHomePageActivty extends BBaseActivity implements View.OnClickListener {

    private TextView bt_booking;
    private ImageButton bt_back;
    private LinearLayout bt_look_doctor_skill;
    private RelativeLayout bt_all_comment;
    private LinearLayout bt_chat,bt_attention;
    private ImageView icon, cover;
    private TextView tv_name, tv_age, tv_help_num, tv_skill, tv_booking_time;
    private RecyclerView consult_list;
    private ConsultWayAdapter mConsultWayAdapter;
    private TextView tv_comment_num, tv_comment_name, tv_comment_date, tv_comment_context, tv_resume_context;
    private ImageView comment_icon, resume_cover;
    /**
     * Read from the long extra "doctorId" and left at 0 when the extra is absent; that 0 is still
     * sent as the id in every request.
     */
    private long doctorId = 0;
    private ImageView img_attention;
    /**
     * 0 means not followed and any other value means followed. The value decides whether a tap on
     * bt_attention follows or cancels, and it is set by the detail reply and by the follow and
     * cancel replies.
     */
    private int attentionState = 0;
    private TextView bt_look_all;
    private RelativeLayout comment_layout;
    private GridImgListAdapter gridImgListAdapter;
    private RecyclerView img_listView;
    /**
     * Stays empty until showData copies getIm from the detail reply; a successful letterPatient
     * reply hands it to IMUserInfoUtils.updataInfo.
     */
    private String doctorIm="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_doctor_homepage_activty, 2);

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
        img_attention=findViewById(R.id.img_attention);
        bt_look_all=findViewById(R.id.bt_look_all);
        comment_layout=findViewById(R.id.comment_layout);
        img_listView=findViewById(R.id.img_listView);


        // Sizes the view_state spacer to the status bar height; the cast requires view_state to
        // sit directly inside a LinearLayout, or it throws ClassCastException.
        View view = findViewById(R.id.view_state);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = Utils.getStatusBarHeight(this);
        view.setLayoutParams(linearParams);

        doctorId = getIntent().getLongExtra("doctorId", 0);

        bt_back.setOnClickListener(this);
        bt_booking.setOnClickListener(this);
        bt_look_doctor_skill.setOnClickListener(this);
        bt_all_comment.setOnClickListener(this);
        bt_attention.setOnClickListener(this);
        bt_chat.setOnClickListener(this);



        // Consult modes scroll sideways and start empty until the doctorServiceMode reply calls
        // setData.
        mConsultWayAdapter = new ConsultWayAdapter(this);
        consult_list.setAdapter(mConsultWayAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        consult_list.setLayoutManager(linearLayoutManager);


        // Picture grid with three columns; it stays empty unless the detail reply carries
        // pictures.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        img_listView.setLayoutManager(layoutManager);
        gridImgListAdapter=new GridImgListAdapter(this);
        img_listView.setAdapter(gridImgListAdapter);



        // The detail request carries the id and the stored authentication value, and its reply
        // arrives in onNext as "doctorDetail". The service-mode request is sent right after it,
        // and neither branch depends on which reply lands first.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(doctorId));
        param.put("authentication", SPUtils.getAuthentication());
        mApi.doctorDetail(param);
        getDoctorService();
    }

    /**
     * Sends the fixed type value "2" with the doctor id; the reply is handled by the
     * doctorServiceMode branch of onNext.
     */
    private void getDoctorService() {
        HashMap<String,String> param=new HashMap<>();
        param.put("type","2");
        param.put("id",String.valueOf(doctorId));
        mApi.doctorServiceMode(param);
    }

    /**
     * Only a reply whose "code" is 1 reaches the branches, and any other code shows the server's
     * "message" in a toast. A body that is not JSON or lacks "code" throws JSONException, which is
     * only printed, so nothing on screen changes. The branches are independent ifs on the method
     * name, so an unmatched name does nothing.
     */
    @Override
    public void onNext(String resulte, String methond) {
        try {
            JSONObject jsonObject = new JSONObject(resulte);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                if (methond.equals("doctorDetail")) {
                    showData(resulte);
                }

                if (methond.equals("attention_doctor")){
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                    // Setting 1 here makes the next tap on bt_attention call cancleAttention
                    // instead of following again.
                    attentionState=1;
                    img_attention.setBackgroundResource(R.mipmap.tabbar_icon_follow_s);
                }

                if (methond.equals("cancleAttention")){
                    Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
                    attentionState=0;
                    img_attention.setBackgroundResource(R.mipmap.tabbar_icon_follow);
                }

                if (methond.equals("doctor_fields")){
                    SkillEntity entity= JSON.parseObject(resulte,SkillEntity.class);
                    // The dialog receives the field list parsed into SkillEntity, and its result
                    // callback ignores the result.
                    new LookDoctorSkillDialog(this, entity.getObject(), (confirmed, result) -> {
                    });
                }

                if (methond.equals("doctorServiceMode")){
                    DoctorServiceModeEntity entity=com.alibaba.fastjson.JSON.parseObject(resulte,DoctorServiceModeEntity.class);
                    // Hands the parsed service mode list to the horizontal adapter, replacing the
                    // empty list it started with.
                    mConsultWayAdapter.setData(entity.getObject().getServiceModelList());
                }

                if (methond.equals("letterPatient")){
                    // Relies on doctorIm having been filled by an earlier detail reply; before
                    // that it passes the empty string.
                    IMUserInfoUtils.updataInfo(this,doctorIm);
                }
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parsing and all view updates run inside a Runnable passed to runOnUiThread, so they happen
     * on the main thread whatever thread called onNext.
     */
    private void showData(final String resulte) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final DoctorDetailsEntity entity = JSON.parseObject(resulte, DoctorDetailsEntity.class);
                DoctorDetailsEntity.ObjectBean object = entity.getObject();

                doctorIm=object.getIm();

                // Loads the avatar as a Bitmap into a custom target that only sets non-null
                // bitmaps, so a null resource leaves the current icon in place.
                Glide.with(ConsultDoctorHomePageActivty.this)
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
                // Appending "" turns the numbers into text; passing an int to setText would make
                // Android treat it as a string resource id.
                tv_age.setText(object.getWorkAge()+"");
                tv_help_num.setText(object.getHelpNum()+"");
                tv_skill.setText(object.getCertificateStr());

                // Adds at most three field tags to bt_look_doctor_skill. For example, 5 fields
                // give length 3 and 2 fields give length 2, while an empty list skips the block.
                // Each tag is inflated with attachToRoot false and then added by addView, so it is
                // attached exactly once.
                if (object.getFields().size()>0){
                    int length;
                    if (object.getFields().size()<3){
                        length=object.getFields().size();
                    }else {
                        length=3;
                    }

                    for (int k=0;k<length;k++){
                        TextView textView= (TextView) LayoutInflater.from(ConsultDoctorHomePageActivty.this)
                                .inflate(R.layout.only_skill_show,bt_look_doctor_skill,false);

                        String content=object.getFields().get(k).getFieldName();
                        // A null or empty field name becomes "", so every tag gets a non-null
                        // string.
                        if (content==null||content.isEmpty()){
                            content="";
                        }

                        textView.setText(content);

                        bt_look_doctor_skill.addView(textView);
                    }
                }


                tv_booking_time.setText(object.getReservationTime());

                // With a count of 0 the look-all link is hidden and the no-comments text is shown;
                // a count of 12 shows the label followed by "(12)".
                int commentCount=object.getCommentCount();
                if (commentCount==0){
                    bt_look_all.setVisibility(View.GONE);
                    tv_comment_num.setText("暂无评论");
                }else {
                    bt_look_all.setVisibility(View.VISIBLE);
                    tv_comment_num.setText("用户评论"+"("+commentCount+")");

                }

                // Only one comment is previewed. When the reply has none, the whole comment_layout
                // is hidden rather than left with blank fields.
                DoctorDetailsEntity.ObjectBean.DoctorCommentBean doctorCommentBeans=object.getDoctorComment();
                if (doctorCommentBeans!=null){
                    Glide.with(ConsultDoctorHomePageActivty.this)
                            .load(doctorCommentBeans.getAvatar())
                            .apply(Utils.getGlideOptions())
                            .into(comment_icon);

                    tv_comment_name.setText(doctorCommentBeans.getNickName());
                    tv_comment_context.setText(doctorCommentBeans.getContent());
                    tv_comment_date.setText(doctorCommentBeans.getCreateTime());
                }else {
                    comment_layout.setVisibility(View.GONE);
                }


                tv_resume_context.setText(object.getIntroduce());

                // Wraps each picture URL as the path of a LocalMedia item for GridImgListAdapter;
                // with no pictures the adapter keeps its initial state.
                if (object.getPicList().size() > 0) {
                    ArrayList<LocalMedia> imageList = new ArrayList<>();
                    for (int k = 0; k < object.getPicList().size(); k++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(entity.getObject().getPicList().get(k).getUrl());
                        imageList.add(media);
                    }

                    gridImgListAdapter.setData(imageList);
                }


                // Only a non-zero state is copied, so a 0 here leaves both the field and the
                // unfollowed icon as they are.
                if (object.getAttentionState()!=0){
                    attentionState=object.getAttentionState();
                    img_attention.setBackgroundResource(R.mipmap.tabbar_icon_follow_s);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;

            case R.id.bt_all_comment:
                startActivity(new Intent(this, CommentStarListActivity.class)
                        .putExtra("doctorId",doctorId)
                );
                break;

            case R.id.bt_booking://预约
                // Utils.goLogin gates booking, following and chat, which go ahead only when it
                // returns true; back, all comments and skills do not check it. The booking screen
                // receives doctorType 2 together with doctorId.
                if (Utils.goLogin(this)) {
                    startActivity(new Intent(this, BookingConsultActivity.class)
                            .putExtra("doctorType", 2)
                            .putExtra("doctorId", doctorId)
                    );
                }
                break;

            case R.id.bt_attention:
                if (Utils.goLogin(this)){
                    // Picks follow or cancel from the last known attentionState, which the reply
                    // then updates along with the icon.
                    if (attentionState==0){
                        mApi.attention_doctor(String.valueOf(doctorId));
                    }else {
                        cancleAttention();
                    }
                }
                break;

            case R.id.bt_look_doctor_skill://医生擅长
                // Sends no authentication; the reply opens LookDoctorSkillDialog in onNext.
                mApi.doctor_fields(String.valueOf(doctorId));
                break;

            case  R.id.bt_chat:
                if (Utils.goLogin(this)){
                    Utils.checkLoginStatus();
                    letterPatient(doctorId);
                }
                break;
        }
    }

    /**
     * Sends the authentication and the doctor id; a successful reply resets attentionState to 0
     * and restores the unfollowed icon.
     */
    private void cancleAttention() {
        HashMap<String,String> param=new HashMap<>();
        param.put("authentication",SPUtils.getAuthentication());
        param.put("id",String.valueOf(doctorId));
        mApi.cancleAttention(param);
    }

    /**
     * The parameter shadows the doctorId field, and onClick passes that field in, so the two
     * values are the same.
     */
    private void letterPatient(long doctorId) {
        HashMap<String,String> param=new HashMap<>();
        param.put("authentication",SPUtils.getAuthentication());
        param.put("doctorId",String.valueOf(doctorId));
        mApi.letterPatient(param);
    }
}
