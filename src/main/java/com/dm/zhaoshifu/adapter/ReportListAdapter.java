/*
 * Shows report records as rows of three texts: the time added, the nickname, and a status label.
 * Status "0" and "1" map to two labels in main_color, and "2" maps to a third label in color_99.
 * The data starts as an empty list, so the adapter can be attached before SetData is called.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportListAdapter extends BaseAdapter {

  /**
   * Starts empty rather than null, so getCount returns 0 until SetData is called.
   */
  private List<ReportBean.DataBean> mData = new ArrayList<>();

  private Context context;

  public ReportListAdapter(Context context) {
    this.context = context;
  }

  /**
   * Replaces the list reference without notifying the view. The caller must call
   * notifyDataSetChanged for the change to show.
   */
  public void SetData(List<ReportBean.DataBean> mData) {
    this.mData = mData;
  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public Object getItem(int position) {
    return mData.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_reprot_layout, null);
      // the holder attaches itself to the view as its tag
      new ViewHolderInfor(convertView);
    }
    // Both the new-row and recycled-row paths read the holder from the tag, which depends on the
    // constructor's setTag.
    ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();

    holder.tv_left.setText(mData.get(position).getAdd_time());
    holder.tv_middle.setText(mData.get(position).getNickname());

    // A status other than "0", "1" or "2" leaves tv_right with the text and color the recycled row
    // last had. A null status throws here, since equals is called on it.
    if (mData.get(position).getStatus().equals("0")) {
      holder.tv_right.setText("处理中");
      holder.tv_right.setTextColor(context.getResources().getColor(R.color.main_color));
    } else if (mData.get(position).getStatus().equals("1")) {
      holder.tv_right.setText("已受理");
      holder.tv_right.setTextColor(context.getResources().getColor(R.color.main_color));
    } else if (mData.get(position).getStatus().equals("2")) {
      holder.tv_right.setText("已完成");
      holder.tv_right.setTextColor(context.getResources().getColor(R.color.color_99));
    }
    return convertView;
  }

  /**
   * Caches the three text views of a row, found once when the row is inflated.
   */
  class ViewHolderInfor {
    private TextView tv_left, tv_middle, tv_right;

    public ViewHolderInfor(View convertView) {
      tv_left = (TextView) convertView.findViewById(R.id.tv_left);
      tv_middle = (TextView) convertView.findViewById(R.id.tv_middle);
      tv_right = (TextView) convertView.findViewById(R.id.tv_right);
      convertView.setTag(this);
    }
  }
}
