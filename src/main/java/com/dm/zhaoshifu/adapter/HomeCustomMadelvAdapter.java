/*
 * Lists top-level categories, and each row shows the category name above a non-scrolling grid of
 * its second-level entries. Every getView builds a fresh HomeCustomMadelvgvAdapter for its row. It
 * gives that adapter the row's second list plus the one skill list that all rows share, and relays
 * the grid's add and remove taps to OnCHMListener. Because all grids share one skill list, a slot
 * filled in one row shows up in the other rows when they next redraw.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeCustomMadelvAdapter extends BaseAdapter {
    private Context context;
    private List<TotalClassificationBean.DataBean> mData = new ArrayList<>();
    private HomeCustomMadelvgvAdapter adapter ;
    List<HomeBean.DataBean.SkillBean> skillist;

    public HomeCustomMadelvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps both lists as given. skillist holds the current selection, which the inner grids read
     * to mark entries and to find empty slots.
     */
    public void SetData(List<TotalClassificationBean.DataBean> mData,List<HomeBean.DataBean.SkillBean> skillist) {
        this.mData = mData;
        this.skillist = skillist;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_custommade_lv_layout, null);
            new ViewHolderInfor(convertView);
        }
        ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();
         // A new inner adapter is created on every call, for recycled rows too, so the grid always
         // shows the entries of the row at this position.
         adapter = new HomeCustomMadelvgvAdapter(context);
        holder.lv_gv_custommade.setAdapter(adapter);
        holder.tv_item_custommade_lv.setText(mData.get(position).getName());
        // SetData calls the grid adapter's own notifyDataSetChanged after the adapter has been
        // attached.
        adapter.SetData(mData.get(position).getSecond_list(),skillist);

        adapter.SetOnCustommadeChangeedListener(new HomeCustomMadelvgvAdapter.OnCustommadeChangeedListener() {
            @Override
            public void MadeAddItem(TotalClassificationBean.DataBean.SecondListBean bean) {

                // Requires SetOnCHMListener to have been called before any grid entry is tapped.
                onCHMListener.AddItem(bean);
            }

            @Override
            public void MadeAppItem(TotalClassificationBean.DataBean.SecondListBean bean) {

                onCHMListener.AppItem(bean);
            }
        });

        return convertView;
    }

    private OnCHMListener onCHMListener;
    public interface OnCHMListener {
        void AddItem(TotalClassificationBean.DataBean.SecondListBean bean);
        void AppItem(TotalClassificationBean.DataBean.SecondListBean bean);
    }

    public void SetOnCHMListener(OnCHMListener onCHMListener) {
        this.onCHMListener = onCHMListener;
    }

    class ViewHolderInfor {
        private ImageView iv_home_hot_item;
        private TextView home_hot_name;
        private NoScrollGridView lv_gv_custommade;
        private TextView tv_item_custommade_lv;

        /**
         * Only the grid and the title are looked up; the holder is stored as the row's tag for
         * reuse.
         */
        public ViewHolderInfor(View convertView) {
            lv_gv_custommade = (NoScrollGridView) convertView.findViewById(R.id.lv_gv_custommade);
            tv_item_custommade_lv = (TextView) convertView.findViewById(R.id.tv_item_custommade_lv);
            convertView.setTag(this);

        }
    }
}
