/*
 * Lists chat conversations, one row per RongMessage, showing the contact's name and icon, the last
 * message, the time of day it was received, and an unread badge. setList_message must be called
 * before the list view asks for rows, because getCount reads the list directly. Views are cached
 * per row in a ViewHolder kept as the row's tag.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.RongMessage;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.widgets.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RongAdapter extends BaseAdapter {
  private Context context;
  /**
   * Set only through setList_message, and read by position in getView.
   */
  private ArrayList<RongMessage> list_message;

  public RongAdapter(Context context) {
    this.context = context;
  }

  public void setList_message(ArrayList<RongMessage> list_message) {
    this.list_message = list_message;
  }

  @Override
  public int getCount() {
    return list_message.size();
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
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_rong_list, null);
      holder = new ViewHolder(convertView);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    RongMessage message = list_message.get(position);
    holder.tv_message.setText(message.getLastMessage());
    holder.tv_title.setText(message.getName());

    // Date.setTime takes the received time as milliseconds since the epoch.
    Date date = new Date();
    date.setTime(message.getReceivedTime());
    // The no-argument SimpleDateFormat uses the default locale's short date-and-time pattern, so
    // the text and the split result depend on the device locale.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    Log.i("1111", "getView: " + simpleDateFormat.format(date));
    // the part after the first space of the default format is the time of day
    String[] time = simpleDateFormat.format(date).split(" ");
    for (int i = 0; i < time.length; i++) {
      Log.i("11111", "getView: " + time[i]);
    }

    // The split must yield at least two parts.
    holder.tv_reciver_time.setText(time[1]);
    // The application context is passed for image loading rather than the adapter's context.
    Glided.MakeRImage(context.getApplicationContext(), message.getIcon(),
        holder.iv_user_image);
    // A count of 0 hides both the badge and the number. Any other count shows them, so 3 is
    // displayed as "3".
    if (message.getUnReadCount() == 0) {
      holder.bg_unRead.setVisibility(View.GONE);
      holder.tv_unread_count.setVisibility(View.GONE);
    } else {
      holder.bg_unRead.setVisibility(View.VISIBLE);
      holder.tv_unread_count.setVisibility(View.VISIBLE);
      holder.tv_unread_count.setText(message.getUnReadCount() + "");
    }
    return convertView;
  }

  /**
   * Caches the row's avatar, title, time, message, unread count and badge views, looked up once
   * when the row is inflated.
   */
  class ViewHolder {
    private CircleImageView iv_user_image;
    private TextView tv_title;
    private TextView tv_reciver_time;
    private TextView tv_message, tv_unread_count;
    private ImageView bg_unRead;

    public ViewHolder(View convertView) {
      iv_user_image = (CircleImageView) convertView.findViewById(R.id.rc_left);
      tv_title = (TextView) convertView.findViewById(R.id.rc_title);
      tv_reciver_time = (TextView) convertView.findViewById(R.id.tv_recvier_time);
      tv_message = (TextView) convertView.findViewById(R.id.rc_content);
      tv_unread_count = (TextView) convertView.findViewById(R.id.rc_unread_message);
      bg_unRead = (ImageView) convertView.findViewById(R.id.rc_unread_message_icon);
      convertView.setTag(this);
    }
  }
}
