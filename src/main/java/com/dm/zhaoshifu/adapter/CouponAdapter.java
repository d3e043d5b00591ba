/*
 * Renders coupon rows in one of two modes chosen by setTag. "date" shows every row as expired,
 * with a grey background and a stamp. Any other tag, including the initial empty one, shows usable
 * coupons with a blue background and a use button. Both branches rewrite every styled view because
 * rows are recycled through a holder stored as the view tag. Price and expiry date are bound the
 * same way in both modes.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.CouponBean;
import com.dm.zhaoshifu.utils.StatusBarCompat1;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private Context context;
    private List<CouponBean.DataBean> data;
    /**
     * The mode switch, read on each bind. setTag does not redraw, so it should be set before the
     * rows are drawn.
     */
    private String tag = "";

    public CouponAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CouponBean.DataBean> data) {
        // getCount reads data directly, so setData must come before display.
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_coupon, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();


        //判断是否失效
        if (tag.equals("date")) {//已失效
            holder.iv_over_date.setVisibility(View.VISIBLE);
            // In expired mode a used coupon ("1") gets the used stamp; any other value gets the
            // out-of-date stamp.
            if (data.get(position).getIs_use().equals("1")) {
                holder.iv_over_date.setImageResource(R.mipmap.coupon_use);

            } else {
                holder.iv_over_date.setImageResource(R.mipmap.over_date);

            }

            holder.tv_info.setText("已失效");
            holder.rl_coupon_bg.setBackgroundResource(R.mipmap.coupon_gray);//置灰背景

            // Resource 0 clears the button background, so the expired threshold line shows as
            // plain white text.
            holder.tv_use.setBackgroundResource(0);
            holder.tv_use.setText("满" + data.get(position).getFull() + "可用");
            holder.tv_use.setTextColor(Color.WHITE);

        } else {//可用优惠券
            // Usable rows show the threshold line, colored through ChangeText.
            holder.tv_info.setText(ChangeText(data.get(position).getFull()));

            holder.iv_over_date.setVisibility(View.GONE);
            holder.rl_coupon_bg.setBackgroundResource(R.mipmap.coupon_blue);//可用背景
            holder.tv_use.setBackgroundResource(R.drawable.bg_coupon_use);
            holder.tv_use.setText("立即使用");
            // Opaque blue, the same value used by the span in ChangeText.
            holder.tv_use.setTextColor(0xff1b82d2);//设置使用按钮
        }

        holder.tv_price.setText(data.get(position).getReduce());
        holder.tv_time.setText("有效期至" + data.get(position).getEnd_time());

        return convertView;
    }

    /**
     * 将某个字体变成蓝色
     */
    private SpannableStringBuilder ChangeText(String s) {

        // Builds "可消费  满" + threshold + "可用".
        SpannableStringBuilder builder = new SpannableStringBuilder("可消费  满" + s + "可用");

        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xff1b82d2);
        // Colors from index 3 to the end, leaving the first three characters alone. For s "100"
        // the text has 11 characters, and indices 3 to 10 turn blue: the two spaces plus "满100可用".
        builder.setSpan(redSpan, 3, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void getCoupon(String money) {
        List<CouponBean.DataBean> list = new ArrayList<>();
        //判断使用状态
        if (data.get(0).getIs_use().equals("1")) {
            for (int i = 0; i < data.size(); i++) {
                //优惠券门槛不大于付款金额
                if (Double.valueOf(data.get(i).getFull()) <= Double.valueOf(money)) {
                    list.add(data.get(i));
                }

            }
        }
        int count = 0;
        //找出减免金额最大的优惠券
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                count = i;
            } else {
                if (Double.valueOf(list.get(count).getReduce()) < Double.valueOf(list.get(i).getReduce()))
                    count = i;
            }
        }
        Log.i(StatusBarCompat1.TAG, "getCoupon: " + list.get(count).getReduce());
    }

    /**
     * Holder for one coupon row, created once per inflation and tagged on its view.
     */
    class ViewHolder {
        private RelativeLayout rl_coupon_bg;//优惠券背景
        private ImageView iv_over_date;//过期标志
        private TextView tv_price;//优惠券价格
        private TextView tv_during;//有效期
        private TextView tv_time;//时间
        private TextView tv_info;//优惠券信息
        private TextView tv_use;//使用

        public ViewHolder(View convertView) {
            rl_coupon_bg = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_bg);
            iv_over_date = (ImageView) convertView.findViewById(R.id.iv_over_date);
            tv_during = (TextView) convertView.findViewById(R.id.tv_during);
            tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            tv_use = (TextView) convertView.findViewById(R.id.tv_use);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(this);
        }
    }
}
