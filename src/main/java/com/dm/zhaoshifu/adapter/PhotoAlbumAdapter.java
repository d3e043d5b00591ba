/*
 * Lists photos grouped by day: each row shows a day and month cut from the group's time string and
 * nests a non-scrolling list of that day's photos. setList must run before the list is shown, and
 * setId passes an id down to each nested adapter built in later binds.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.PhotoBean;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.util.ArrayList;

public class PhotoAlbumAdapter extends BaseAdapter {

    private Context context;

    private String id = "";
    private ArrayList<PhotoBean.DataBean> list;

    public void setId(String id) {
        this.id = id;
    }

    public void setList(ArrayList<PhotoBean.DataBean> list) {
        // Logging the size means a null list throws here rather than later in getCount.
        Log.i(StatusBarCompat1.TAG, "setList: " + list.size());
        this.list = list;
    }

    public PhotoAlbumAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_photo, null);
            // The holder is not kept here because its constructor stores itself in the tag, which
            // the next line reads for new and recycled rows alike.
            new ViewHolder(convertView);
        }


        ViewHolder holder = (ViewHolder) convertView.getTag();

        // For a time laid out as yyyy-MM-dd, indices 5 to 7 give the month and everything from
        // index 8 on gives the day; a string shorter than 8 characters throws.
        String time = list.get(position).getTime();
        holder.tv_time_day.setText(time.substring(8, time.length()) + "日");
        holder.tv_time_date.setText(time.substring(5, 7) + "月");


        // A fresh nested adapter is built on every bind, and an empty group sets a null adapter so
        // a recycled row drops the previous day's photos.
        PhotoAlbumListAdapter listAdapter = new PhotoAlbumListAdapter(context, list.get(position).getInfo());
        listAdapter.setId(id);
        if (list.get(position).getInfo().size() > 0) {
            holder.lv_photo_list.setAdapter(listAdapter);
        } else {
            holder.lv_photo_list.setAdapter(null);
        }


        return convertView;
    }

    class ViewHolder {

        private NoScrollListView lv_photo_list;
        private TextView tv_time_day;
        private TextView tv_time_date;


        public ViewHolder(View convertView) {
            lv_photo_list = (NoScrollListView) convertView.findViewById(R.id.lv_photo_list);
            tv_time_day = (TextView) convertView.findViewById(R.id.tv_time_day);
            tv_time_date = (TextView) convertView.findViewById(R.id.tv_time_date);
            convertView.setTag(this);
        }
    }


}
