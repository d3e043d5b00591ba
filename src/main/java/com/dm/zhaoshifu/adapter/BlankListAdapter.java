/*
 * Lists blocked users with an avatar, a nickname and an age, and marks the age with a gender icon.
 * Rows are recycled through a holder kept as the view tag. Every bind rewrites visibility, the
 * icon and the click listener, so a reused row shows only its current user. Tapping a row opens
 * that user's home page.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.BlankListBean;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;

import java.util.List;

public class BlankListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Set through setList. getCount reads it directly, so it must be set before the adapter is
     * shown.
     */
    private List<BlankListBean.DataBean> list;

    public void setList(List<BlankListBean.DataBean> list) {
        this.list = list;
    }

    public BlankListAdapter(Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_blank_list, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tv_name.setText(list.get(position).getNickname());
        // The age is shown exactly as the bean's text.
        holder.tv_year.setText(list.get(position).getAge());

        Rect rect = new Rect();
        rect.set(0, 0, 23, 23);
        //复用的条目可能已被隐藏
        holder.tv_year.setVisibility(View.VISIBLE);
        // Sex "1" and "2" each pick their own icon; any other value hides the age label entirely.
        if (list.get(position).getSex().equals("1")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.boy);
            // Bounds use the drawable's minimum size because setCompoundDrawables draws only
            // within bounds that are already set.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_year.setCompoundDrawables(drawable, null, null, null);
        } else if (list.get(position).getSex().equals("2")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.gril);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_year.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.tv_year.setVisibility(View.GONE);
        }

        // Puts a 10 px gap between the icon and the age; it is applied even when the label is
        // hidden.
        holder.tv_year.setCompoundDrawablePadding(10);
        // Glide loads the avatar URL with a cross-fade and falls back to the default user image on
        // error.
        Glide.with(context).load(list.get(position).getIcon()).crossFade().error(R.mipmap.user_image).into(holder.iv_user_image);

        //查看他的主页
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the blocked user's id from getBlacklist_user as "Id", with an empty
                // "type".
                context.startActivity(new Intent(context, HisHomePageActivity.class).putExtra("Id", list.get(position).getBlacklist_user()).putExtra("type", ""));
            }
        });
        return convertView;
    }

    //item子控件的集合

    class ViewHolder {
        private ImageView iv_user_image;//头像
        private TextView tv_name, tv_year;  //昵称  年龄

        /**
         * Tags the view with this holder so getView can fetch it for recycled rows.
         */
        public ViewHolder(View convertView) {
            iv_user_image = (ImageView) convertView.findViewById(R.id.iv_user_image);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_year = (TextView) convertView.findViewById(R.id.tv_year);
            convertView.setTag(this);
        }
    }
}
