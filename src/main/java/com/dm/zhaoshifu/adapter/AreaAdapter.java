/*
 * Shows area names as selectable chips and styles each one as selected or not from its bean's
 * isCheck flag. SetData swaps in the whole list and redraws. Rows are recycled through a holder
 * stored as the view tag.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.AreaListBean;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount returns 0 before SetData is called.
     */
    private List<AreaListBean.DataBean> mData = new ArrayList<>();
    private OnChenkedListener onChenkedListener;

    public AreaAdapter(Context context) {
        this.context = context;
    }

    public void SetData(List<AreaListBean.DataBean> mData) {
        // Keeps the caller's list reference and then redraws. Later flag changes on those beans
        // appear only after another notifyDataSetChanged.
        this.mData = mData;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_skill_gv_layout, null);
            new ViewHolderInfor(convertView);
        }
        ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();
        //判断是否被选中
        if (mData.get(position).isCheck()) {
            //选中状态显示
            holder.tv_lv_gv_name.setBackgroundResource(R.drawable.bg_blue_sild_btn);
            // Both branches set the background and the text color, so a recycled chip never keeps
            // the other state's look.
            holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            //未选中状态显示
            holder.tv_lv_gv_name.setBackgroundResource(R.drawable.unchoose_btn);
            holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.color_99));
        }
        holder.tv_lv_gv_name.setText(mData.get(position).getArea());


        return convertView;
    }

    class ViewHolderInfor {
        private TextView tv_lv_gv_name;

        public ViewHolderInfor(View convertView) {
            tv_lv_gv_name = (TextView) convertView.findViewById(R.id.tv_lv_gv_name);
            convertView.setTag(this);
        }
    }

    /**
     * A callback carrying the text of a selected area. SetOnChenkedLister keeps only the latest
     * listener.
     */
    public interface OnChenkedListener {

        //选中的字段
        void getchenkedtext(String data);
    }

    public void SetOnChenkedLister(OnChenkedListener onChenkedListener) {
        this.onChenkedListener = onChenkedListener;
    }


}
