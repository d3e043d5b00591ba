/*
 * Shows the people invited on a demand in the same item_order_list row as OrderListAdapter, but
 * first strips the signed-in user's own entries out of the invited list inside setDate. Every
 * count and bind then reads date.getInvited(), so the rows are exactly the filtered list; each row
 * shows avatar, nickname, age and sex icon, distance, money, time and five certification badges.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.DemandDetils;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.utils.UserUtils;

public class OrderListDemandAdapter extends BaseAdapter {

    private Context context;

    private DemandDetils.DataBean date;

    public void setPerson(ReleasePerson person) {
        this.person = person;


    }


    private ReleasePerson person;

    /**
     * Needs the constructor's context to look up the current user's id, and must run before
     * getCount, which dereferences date.
     */
    public void setDate(DemandDetils.DataBean date) {
        // drop the current user's own entry from the invited list
        for (int i = 0; i < date.getInvited().size(); i++) {
            if (date.getInvited().get(i).getUser_id().equals(UserUtils.getInstance(context).getId())) {
                date.getInvited().remove(i);
                i--;
            }
        }

        // The filtered data is kept by reference; the caller still has to call
        // notifyDataSetChanged to redraw.
        this.date = date;


    }


    public OrderListDemandAdapter(Context context) {
        this.context = context;

    }


    @Override
    public int getCount() {
        return date.getInvited().size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only "1" and "2" show a sex icon; anything else hides both the icon and the age, and
        // each branch sets visibility so a recycled row is reset either way.
        if (date.getInvited().get(position).getSex().equals("1")) {
            holder.iv_sex.setImageResource(R.mipmap.boy);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        } else if (date.getInvited().get(position).getSex().equals("2")) {
            holder.iv_sex.setImageResource(R.mipmap.gril);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sex.setVisibility(View.GONE);
            holder.tv_year.setVisibility(View.GONE);
        }


        // A badge image is set in both branches so no recycled row keeps the previous person's
        // badges; each flag must be non-null since equals is called on it.
        if (date.getInvited().get(position).getCompany().equals("1")) {
            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply);
        } else {
            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply_gray);
        }
        if (date.getInvited().get(position).getZhifubao().equals("1")) {
            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay);
        } else {
            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay_gray);
        }
        if (date.getInvited().get(position).getWechat().equals("1")) {
            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat);
        } else {
            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat_gray);
        }
        if (date.getInvited().get(position).getSkill().equals("1")) {
            holder.iv_flower.setImageResource(R.mipmap.certification_pawer);
        } else {
            holder.iv_flower.setImageResource(R.mipmap.certification_pawer_gray);
        }
        if (date.getInvited().get(position).getPerson().equals("1")) {
            holder.iv_card.setImageResource(R.mipmap.certification_personal);
        } else {
            holder.iv_card.setImageResource(R.mipmap.certification_personal_gray);
        }
        // Age is written even when hidden so the row is complete if a later bind shows it.
        holder.tv_year.setText(date.getInvited().get(position).getAge());
        holder.home_hot_name.setText(date.getInvited().get(position).getNickname());
        // Distance is shown in metres with an "m" suffix, e.g. 120 becomes "120m".
        holder.tv_distence.setText(date.getInvited().get(position).getRice() + "m");
        holder.tv_price.setText("报价: " + date.getInvited().get(position).getMoney());
        holder.tv_time.setText("应邀时间: " + date.getInvited().get(position).getAdd_time());
        // Glide drops any pending load on the reused ImageView before loading this avatar, and
        // falls back to user_image on failure.
        Glide.with(context)
                .load(date.getInvited().get(position).getIcon())
                .error(R.mipmap.user_image)
                .crossFade()
                .into(holder.iv_home_hot_item);
        return convertView;
    }


    class ViewHolder {

        private TextView home_hot_name;
        private TextView tv_price;
        private TextView tv_time;

        private TextView tv_distence;
        private TextView tv_year;

        private ImageView iv_sex;
        private ImageView iv_xinyu;
        private ImageView iv_flower;
        private ImageView iv_card;
        private ImageView iv_weixin;
        private ImageView iv_zhifubao;
        private ImageView iv_phone;

        private ImageView iv_home_hot_item;

        public ViewHolder(View convertView) {
            home_hot_name = (TextView) convertView.findViewById(R.id.home_hot_name);

            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);


            tv_distence = (TextView) convertView.findViewById(R.id.tv_distence);
            tv_year = (TextView) convertView.findViewById(R.id.tv_year);

            iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            iv_xinyu = (ImageView) convertView.findViewById(R.id.iv_xinyu);
            iv_flower = (ImageView) convertView.findViewById(R.id.iv_flower);

            iv_card = (ImageView) convertView.findViewById(R.id.iv_card);
            iv_weixin = (ImageView) convertView.findViewById(R.id.iv_weixin);
            iv_zhifubao = (ImageView) convertView.findViewById(R.id.iv_zhifubao);

            iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);


            iv_home_hot_item = (ImageView) convertView.findViewById(R.id.iv_home_hot_item);
            convertView.setTag(this);
        }
    }


}
