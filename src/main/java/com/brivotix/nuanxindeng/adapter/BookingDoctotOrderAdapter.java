/*
 * Lists doctor-booking orders. Each row shows the order number, a state label, doctor, service
 * time, consult way, booking kind, amount and avatar. A row of action buttons is rebuilt on every
 * bind from orderState. A button tap passes the button's label and the row position to the
 * OnResultOb callback, which decides what to do. Tapping the row body opens
 * BookingOrderDetailsActivity with the order id.
 */
package com.brivotix.nuanxindeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.mine.order.BookingOrderDetailsActivity;
import com.brivotix.nuanxindeng.activity.mine.order.entity.BookingDoctorEntity;
import com.brivotix.nuanxindeng.interfaces.OnResultOb;
import com.brivotix.nuanxindeng.util.Utils;

import java.util.List;

/**
 * 预约医生订单
 */
public class BookingDoctotOrderAdapter extends RecyclerView.Adapter<BookingDoctotOrderAdapter.BookingOrderHolder> {

    private Context mContext;
    private List<BookingDoctorEntity.ObjectBean> mData;
    /**
     * Must be set through setOnResult before any action button is tapped, because the click
     * handler calls it with no null check.
     */
    private OnResultOb mOnResult;

    public BookingDoctotOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list reference and redraws all rows.
     */
    public void setData(List<BookingDoctorEntity.ObjectBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public BookingDoctotOrderAdapter setOnResult(OnResultOb onResult) {
        this.mOnResult = onResult;
        return BookingDoctotOrderAdapter.this;
    }


    @NonNull
    @Override
    public BookingOrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BookingOrderHolder bookingOrderHolder = new BookingOrderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_booking_order_item, null, false));
        return bookingOrderHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookingOrderHolder bookingOrderHolder, int i) {
        final BookingDoctorEntity.ObjectBean bean = mData.get(i);
        bookingOrderHolder.ed_odd_numbers.setText(bean.getSn());
        // Buttons are rebuilt on every bind because holders are reused for other orders.
        showButton(bookingOrderHolder.button_layout, bean, i);
        // Resets the colour to red on each bind, since a reused holder may still be grey from
        // state 6 or 7. Only those two states set grey below.
        bookingOrderHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.red));
        // States 1 to 7 each set a label. Any other value leaves whatever text the reused view
        // already held.
        if (bean.getOrderState() == 1) {
            bookingOrderHolder.tv_order_state.setText("待付款");
        } else if (bean.getOrderState() == 2) {
            bookingOrderHolder.tv_order_state.setText("待确认");
        } else if (bean.getOrderState() == 3) {
            bookingOrderHolder.tv_order_state.setText("待服务");
        } else if (bean.getOrderState() == 4) {
            bookingOrderHolder.tv_order_state.setText("咨询中");
        } else if (bean.getOrderState() == 5) {
            bookingOrderHolder.tv_order_state.setText("待评价");
        } else if (bean.getOrderState() == 6) {
            bookingOrderHolder.tv_order_state.setText("已完成");
            bookingOrderHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.black_999999));
        } else if (bean.getOrderState() == 7) {
            bookingOrderHolder.tv_order_state.setText("已取消");
            bookingOrderHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.black_999999));
        }
        bookingOrderHolder.tv_doctor_name.setText(bean.getDoctorName());
        bookingOrderHolder.tv_booking_date.setText(bean.getServiceTimeStr());
        bookingOrderHolder.tv_consult_type.setText(bean.getConsultWayStr());
        // Type 1 shows "倾诉"; every other value shows "咨询".
        if (bean.getType() == 1) {
            bookingOrderHolder.tv_booking_type.setText("倾诉");
        } else {
            bookingOrderHolder.tv_booking_type.setText("咨询");
        }
        // Price and total both show payMoney, formatted by Utils.double_00.
        bookingOrderHolder.tv_price.setText("¥" + Utils.double_00(bean.getPayMoney()));
        bookingOrderHolder.tv_total.setText("¥" + Utils.double_00(bean.getPayMoney()));
        Glide.with(mContext).load(bean.getDoctorAvatar()).apply(Utils.getGlideOptions()).into(bookingOrderHolder.iv_doctors_face);

        // Only this inner layout opens the detail screen, so taps on the action buttons do not.
        bookingOrderHolder.tv_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, BookingOrderDetailsActivity.class);
                intent.putExtra("id",bean.getId());
                mContext.startActivity(intent);
            }
        });

    }


    /**
     * Clears old buttons first so they do not pile up across rebinds. State 4, and any state not
     * listed, leaves the row empty.
     */
    private void showButton(LinearLayout button_layout, BookingDoctorEntity.ObjectBean bean, int i) {
        button_layout.removeAllViews();
        switch (bean.getOrderState()) {
            case 1:
                button_layout.addView(creatTextView("私信", i));
                button_layout.addView(creatTextView("取消订单", i));
                button_layout.addView(creatTextView("支付", i));
                break;
            case 2:
                button_layout.addView(creatTextView("设置提醒", i));
                button_layout.addView(creatTextView("取消订单", i));
                button_layout.addView(creatTextView("私信", i));
                break;
            case 3:
                button_layout.addView(creatTextView("私信医生", i));
                break;
            case 4:
                break;
            case 5:
                button_layout.addView(creatTextView("再次提问", i));
                button_layout.addView(creatTextView("评价", i));
                break;
            case 6:
                button_layout.addView(creatTextView("删除订单", i));
                button_layout.addView(creatTextView("再次预约", i));
                break;
            case 7:
                button_layout.addView(creatTextView("删除订单", i));
                break;
        }

    }

    /**
     * Makes one action button 80dp wide with an 8dp left margin. Its label is also the value
     * passed to the callback, so renaming a label changes what the callback receives.
     */
    private TextView creatTextView(String tag, final int i) {
        final TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dip2px(8), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        textView.setPadding(Utils.dip2px(10), Utils.dip2px(8), Utils.dip2px(10), Utils.dip2px(8));
        // These three labels get the yellow style with white text; all others get the grey
        // outlined style.
        if (tag.equals("支付") || tag.equals("评价") || tag.equals("私信医生")) {
            textView.setBackgroundResource(R.drawable.bg_yellow_conner_max);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_gary_stroke_conrner_10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_666666));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the label and the position i captured when the button was built at bind
                // time.
                mOnResult.onResult(textView.getText(), i);
            }
        });
        return textView;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData gives a list.
        return mData == null ? 0 : mData.size();
    }

    class BookingOrderHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_layout;
        private TextView ed_odd_numbers;
        private TextView tv_order_state;
        private TextView tv_doctor_name;
        private TextView tv_booking_date;
        private TextView tv_consult_type;
        private TextView tv_booking_type;
        private TextView tv_price;
        private TextView tv_total;
        private ImageView iv_doctors_face;
        private LinearLayout tv_item_layout;
        private LinearLayout button_layout;

        public BookingOrderHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            ed_odd_numbers = itemView.findViewById(R.id.ed_odd_numbers);
            tv_order_state = itemView.findViewById(R.id.tv_order_state);
            tv_doctor_name = itemView.findViewById(R.id.tv_doctor_name);
            tv_booking_date = itemView.findViewById(R.id.tv_booking_date);
            tv_consult_type = itemView.findViewById(R.id.tv_consult_type);
            tv_booking_type = itemView.findViewById(R.id.tv_booking_type);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_total = itemView.findViewById(R.id.tv_total);
            iv_doctors_face = itemView.findViewById(R.id.iv_doctors_face);
            tv_item_layout = itemView.findViewById(R.id.tv_item_layout);
            button_layout = itemView.findViewById(R.id.button_layout);

        }
    }


}
