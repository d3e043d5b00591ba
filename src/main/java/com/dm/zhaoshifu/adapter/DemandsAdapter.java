/*
 * Feeds an AdapterView with rows that describe demand entries. SetData swaps in the list and
 * triggers a refresh, and getView then binds one entry into each row's view, reusing recycled
 * views. Each row shows an avatar, a nickname, a distance in metres or kilometres, sex and age,
 * money, a skill icon and name, a time, and five verification badges that switch between coloured
 * and gray images. The holder looks up a row's child views once per inflated layout and stores
 * itself as the view's tag, so later binds reuse it. Tapping a row opens OrderDemandActivity with
 * that entry's id.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.DemandsBean;
import com.dm.zhaoshifu.ui.mine.OrderDemandActivity;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.widgets.RoundImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DemandsAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount is zero before any data arrives; SetData later replaces it with the
     * caller's own list object rather than a copy.
     */
    private List<DemandsBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;

    public DemandsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference, so changes the caller makes to it show up on the next
     * redraw. notifyDataSetChanged makes the attached view query getCount and getView again. A
     * null list gives zero rows.
     */
    public void SetData(List<DemandsBean.DataBean.ListBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id names a slot rather than a particular entry across
        // SetData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated view needs a holder; the holder's constructor attaches itself as
        // the tag, and the getTag cast below depends on that.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_demands_layout, null);
            new ViewHolderInfor(convertView);
        }
        ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();
        // Loads the avatar through the application context and shows the default user image when
        // the load fails.
        Glide.with(context.getApplicationContext()).load(mData.get(position).getIcon())//图片地址
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存原始图片
                .crossFade()
                .error(R.mipmap.user_image)//加载失败时显示的图片
                .into(holder.iv_home_hot_item);

        holder.home_hot_name.setText(mData.get(position).getNickname());

        // The distance value arrives as a string of whole metres and must parse as an integer. At
        // 1000 or more it is divided by 1000 and formatted with two decimals, so 2500 becomes 2.50
        // km and 1000 becomes 1.00 km; below that, 999 shows as 999 m.
        if (Integer.valueOf(mData.get(position).getRice()) >= 1000) {
            DecimalFormat df = new DecimalFormat(".00");
            holder.demand_distance.setText((df.format((double) Integer.valueOf(mData.get(position).getRice()) / 1000d)) + " km");
        } else {
            holder.demand_distance.setText(Integer.valueOf(mData.get(position).getRice()) + " m");
        }
        Log.i("111", "getView: mData.get(position).getSex()" + mData.get(position).getSex());
        // A recycled row may still carry the visibility and icon of an earlier entry, so every
        // branch sets both views. A sex value of 0 hides the icon and the age, 1 shows the boy
        // icon, and any other value shows the girl icon.
        if (mData.get(position).getSex().equals("0")) {//不显示
            holder.demand_sex.setVisibility(View.GONE);
            holder.demand_age.setVisibility(View.GONE);
        } else if (mData.get(position).getSex().equals("1")) {//男生
            holder.demand_sex.setVisibility(View.VISIBLE);
            holder.demand_age.setVisibility(View.VISIBLE);
            holder.demand_sex.setImageResource(R.mipmap.boy);
        } else {
            holder.demand_sex.setVisibility(View.VISIBLE);
            holder.demand_age.setVisibility(View.VISIBLE);
            holder.demand_sex.setImageResource(R.mipmap.gril);
        }
        // The age text is set even when the view is hidden, so it is already current if a later
        // bind makes it visible.
        holder.demand_age.setText(mData.get(position).getAge());
        holder.demand_money.setText(mData.get(position).getMoney());

        Glided.MakeImage(context, mData.get(position).getSkill_img(), holder.demand_skill_icon);

        holder.demand_skill_name.setText(mData.get(position).getSkill_name());
        holder.demand_time.setText(mData.get(position).getAdd_time());

        // Each badge below is coloured only when its flag is exactly the string 1; any other
        // value, such as 0 or 2, gives the gray image. Every branch sets an image, so a recycled
        // row is always overwritten.
        if (mData.get(position).getCompany().equals("1")) {
            holder.iv_certification_comply.setImageResource(R.mipmap.certification_comply);
        } else {
            holder.iv_certification_comply.setImageResource(R.mipmap.certification_comply_gray);
        }

        if (mData.get(position).getPerson().equals("1")) {
            holder.iv_certification_personal.setImageResource(R.mipmap.certification_personal);
        } else {
            holder.iv_certification_personal.setImageResource(R.mipmap.certification_personal_gray);
        }

        if (mData.get(position).getWechat().equals("1")) {
            holder.iv_certification_wechat.setImageResource(R.mipmap.certification_wechat);
        } else {
            holder.iv_certification_wechat.setImageResource(R.mipmap.certification_wechat_gray);
        }

        if (mData.get(position).getZhifubao().equals("1")) {
            holder.iv_certification_alipay.setImageResource(R.mipmap.certification_alipay);
        } else {
            holder.iv_certification_alipay.setImageResource(R.mipmap.certification_alipay_gray);
        }

        if (mData.get(position).getSkill().equals("1")) {
            holder.iv_certification_pawer.setImageResource(R.mipmap.certification_pawer);
        } else {
            holder.iv_certification_pawer.setImageResource(R.mipmap.certification_pawer_gray);
        }

        // The listener is set again on every bind so that a recycled view opens the entry now at
        // this position. The entry is read from the list at click time, and its id is passed under
        // the demand_id extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, OrderDemandActivity.class).putExtra("demand_id", mData.get(position).getId()));
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so that getView avoids repeated findViewById calls on reused
     * rows.
     */
    class ViewHolderInfor {
        private RoundImageView iv_home_hot_item;
        private TextView home_hot_name;
        private TextView demand_distance;
        private TextView demand_age;
        private ImageView demand_sex;
        private TextView demand_money;
        private ImageView demand_skill_icon;
        private TextView demand_skill_name;
        private TextView demand_time;
        private ImageView o_weiguan;
        private ImageView iv_certification_phone;//  已认证 手机
        private ImageView iv_certification_comply;//  已认证(企业)企业
        private ImageView iv_certification_personal;//  已认证(实名认证)身份证
        private ImageView iv_certification_wechat;//  已认证(微信)微信
        private ImageView iv_certification_alipay;//  已认证(支付宝)支付宝
        private ImageView iv_certification_pawer;//  已认证(技能)能力

        public ViewHolderInfor(View convertView) {
            iv_home_hot_item = (RoundImageView) convertView.findViewById(R.id.iv_home_hot_item);
            home_hot_name = (TextView) convertView.findViewById(R.id.home_hot_name);
            demand_distance = (TextView) convertView.findViewById(R.id.demand_distance);
            demand_age = (TextView) convertView.findViewById(R.id.demand_age);
            demand_money = (TextView) convertView.findViewById(R.id.demand_money);
            demand_skill_name = (TextView) convertView.findViewById(R.id.demand_skill_name);
            demand_time = (TextView) convertView.findViewById(R.id.demand_time);
            demand_sex = (ImageView) convertView.findViewById(R.id.demand_sex);
            demand_skill_icon = (ImageView) convertView.findViewById(R.id.demand_skill_icon);
            iv_certification_phone = (ImageView) convertView.findViewById(R.id.iv_certification_phone);
            iv_certification_personal = (ImageView) convertView.findViewById(R.id.iv_certification_personal);
            iv_certification_pawer = (ImageView) convertView.findViewById(R.id.iv_certification_pawer);
            iv_certification_wechat = (ImageView) convertView.findViewById(R.id.iv_certification_wechat);
            iv_certification_alipay = (ImageView) convertView.findViewById(R.id.iv_certification_alipay);
            iv_certification_comply = (ImageView) convertView.findViewById(R.id.iv_certification_comply);
            // Storing the holder in the tag is what lets getView fetch it again for a recycled
            // view.
            convertView.setTag(this);
        }

    }
}
