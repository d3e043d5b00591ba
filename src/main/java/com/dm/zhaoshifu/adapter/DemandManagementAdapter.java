/*
 * Lists the user's posted demands. Each row shows the skill image and name, the deadline, the
 * price, the post time, a status label and a strip of avatars of the workers who accepted the
 * invitation. getView builds the holder explicitly on inflation and reads it from the tag
 * otherwise. The avatar strip is rebuilt from scratch on every bind, and tapping a row opens the
 * demand's detail screen with its id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.DemandMangement;
import com.dm.zhaoshifu.ui.mine.DemandDetailsActivity;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.widgets.CircleImageView;

import java.util.List;

public class DemandManagementAdapter extends BaseAdapter {
    private Context context;
    /**
     * Set through setList. getCount reads it directly, so setList must come first.
     */
    private List<DemandMangement.DataBean> list;

    public void setList(List<DemandMangement.DataBean> list) {
        this.list = list;
    }

    public DemandManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_demand_management, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clears the avatars left by the row's previous binding; without this a recycled row would
        // stack old and new avatars.
        holder.ll_add_user_image.removeAllViews();
        for (int i = 0; i < list.get(position).getInvite().size(); i++) {
            // Each avatar is a square sized at that fraction of the screen width, about 105 px on
            // a 1080 px-wide screen, with 10 px margins on every side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (0.09722222222222222 * BaseActivity.getScreenWidth()), (int) (0.09722222222222222 * BaseActivity.getScreenWidth()));
            lp.setMargins(10, 10, 10, 10);
            // A new CircleImageView is built for each invite, so the cost of a bind grows with the
            // invite count.
            CircleImageView circleImageView = new CircleImageView(context);

            // Logs the invite count once per avatar.
            Log.i(StatusBarCompat1.TAG, "getView:11111 " + list.get(position).getInvite().size());
            Glide.with(context)
                    .load(list.get(position).getInvite().get(i).getUser_icon())
                    .error(R.mipmap.user_image)
                    .into(circleImageView);
            circleImageView.setLayoutParams(lp);
            holder.ll_add_user_image.addView(circleImageView);
        }
        // The skill image falls back to the default user image on error.
        Glide.with(context).load(list.get(position).getSkill_img()).error(R.mipmap.user_image).into(holder.iv_home_hot_item);
        //查看需求详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the demand id under "demand_id".
                context.startActivity(new Intent(context, DemandDetailsActivity.class).putExtra("demand_id", list.get(position).getId()));
            }
        });
        holder.home_hot_name.setText(list.get(position).getSkill_name());
        holder.tv_over_date.setText(list.get(position).getOver_time());
        holder.tv_price.setText(list.get(position).getMoney());
        // The money string is parsed as a number. Exactly 0 hides both the price text and its
        // icon; any other value shows them again, which matters for recycled rows.
        if (Double.valueOf(list.get(position).getMoney()) == 0) {
            holder.tv_price.setVisibility(View.GONE);
            holder.iv_money.setVisibility(View.GONE);
        } else {
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.iv_money.setVisibility(View.VISIBLE);
        }
        holder.tv_send.setText("发布:" + list.get(position).getAdd_time());
        //1待接单  2进行中  3待评价  4已完成  5退款
        switch (list.get(position).getStatus()) {
            case "1":
                holder.tv_state.setText("待接单");
                break;
            case "2":
                holder.tv_state.setText("进行中");
                break;
            case "3":
                holder.tv_state.setText("待评价");
                break;
            case "4":
                holder.tv_state.setText("已完成");
                break;
            case "5":
                // Status "5" is refined by the refund field: "2" shows agreed, "3" shows refused,
                // and anything else shows still pending.
                if (list.get(position).getRefund().equals("2")) {
                    holder.tv_state.setText("同意退款");
                } else if (list.get(position).getRefund().equals("3")) {
                    holder.tv_state.setText("拒绝退款");
                } else {
                    holder.tv_state.setText("退款中");
                }

                break;
        }

        //判断已有师傅应邀展示
        if (list.get(position).getInvite().size() > 0) {
            // The footer appears only when at least one invite exists; for three invites it reads
            // "已有3位师傅应邀".
            holder.ll_people.setVisibility(View.VISIBLE);
            holder.tv_count.setText("已有" + list.get(position).getInvite().size() + "位师傅应邀");
        } else {
            holder.ll_people.setVisibility(View.GONE);

        }
        return convertView;
    }

    //item子控件的集合

    class ViewHolder {
        private LinearLayout ll_add_user_image;//邀请人的头像集合
        private LinearLayout ll_people;//底部布局


        private ImageView iv_home_hot_item;//需求显示的图片
        private ImageView iv_money;//金额图标
        private TextView home_hot_name;//需求名
        private TextView tv_price;//需求的定义金额
        private TextView tv_count;//联系的人数
        private TextView tv_state;//状态
        private TextView tv_over_date;//截至时间
        private TextView tv_send;//发布


        /**
         * Looks up every row view once and tags the view with this holder for later binds.
         */
        public ViewHolder(View convertView) {
            ll_add_user_image = (LinearLayout) convertView.findViewById(R.id.ll_add_user_image);
            ll_people = (LinearLayout) convertView.findViewById(R.id.ll_people);

            iv_money = (ImageView) convertView.findViewById(R.id.iv_money);
            iv_home_hot_item = (ImageView) convertView.findViewById(R.id.iv_home_hot_item);
            home_hot_name = (TextView) convertView.findViewById(R.id.home_hot_name);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            tv_over_date = (TextView) convertView.findViewById(R.id.tv_over_date);
            tv_send = (TextView) convertView.findViewById(R.id.tv_send);
            convertView.setTag(this);
        }


    }


}
