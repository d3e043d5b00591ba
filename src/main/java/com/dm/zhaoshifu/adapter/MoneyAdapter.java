/*
 * Binds a list of choice beans to cells that each hold a single label, drawn as selected (blue
 * background, white text) or unselected (plain background, grey text) according to the bean's
 * check flag. New data arrives through SetData, which also refreshes the view.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.ChooseDataBean;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends BaseAdapter {

    private Context context;

    /**
     * Starts as an empty list so getCount is 0 before SetData runs; passing null to SetData makes
     * getCount throw.
     */
    private List<ChooseDataBean> mData = new ArrayList<>();

    public MoneyAdapter(Context context) {
        super();
        this.context = context;
    }

    public void SetData(List<ChooseDataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderInfor holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_skill_gv_layout, null);
            holder = new ViewHolderInfor(convertView);
        }
        // Both paths read the holder from the tag, since for a new row the ViewHolderInfor
        // constructor has just stored itself there.
        holder = (ViewHolderInfor) convertView.getTag();
        // Each branch sets both background and text colour, so a recycled cell never keeps the
        // previous item's selection look.
        if (mData.get(position).isCheck()) {
            holder.tv_lv_gv_name.setBackgroundResource(R.drawable.bg_blue_sild_btn);
            holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_lv_gv_name.setBackgroundResource(R.drawable.unchoose_btn);
            holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.color_99));
        }
        holder.tv_lv_gv_name.setText(mData.get(position).getTitle());
        return convertView;
    }

    class ViewHolderInfor {
        private TextView tv_lv_gv_name;

        public ViewHolderInfor(View convertView) {
            tv_lv_gv_name = (TextView) convertView.findViewById(R.id.tv_lv_gv_name);

            convertView.setTag(this);
        }
    }

    private OnChenkedListener onChenkedListener;

    public void SetOnChenkedLister(OnChenkedListener onChenkedListener) {
        this.onChenkedListener = onChenkedListener;
    }

    public interface OnChenkedListener {
        void getchenkedtext(String text);
    }
}
