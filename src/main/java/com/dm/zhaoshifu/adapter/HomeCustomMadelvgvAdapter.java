/*
 * Shows the second-level entries of one category as selectable chips and keeps them in step with a
 * shared list of skill slots. Each chip's checked state is worked out again on every draw by
 * searching the slot names. A tap either releases the chip or claims the first slot whose name is
 * empty, writing the chip's name, id and image into that slot. Listeners hear each change as
 * MadeAddItem or MadeAppItem, so the caller must set one before the grid is tapped.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.LengthTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeCustomMadelvgvAdapter extends BaseAdapter {
    private Context context;
    private List<TotalClassificationBean.DataBean.SecondListBean> mData = new ArrayList<>();
    List<HomeBean.DataBean.SkillBean> skillist;

    public HomeCustomMadelvgvAdapter(Context context) {
        this.context = context;
    }

    /**
     * The skill list is kept by reference, so slots filled here change the caller's objects
     * directly.
     */
    public void SetData(List<TotalClassificationBean.DataBean.SecondListBean> mData, List<HomeBean.DataBean.SkillBean> skillist) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.home_custommade_lv_gv_layout, null);
            new ViewHolderInfor(convertView);
        }
        final ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();

        holder.tv_lv_gv_name.setName(mData.get(position).getName());

        // Joins every slot name followed by a comma, so names A and B give "A,B,". The chip counts
        // as checked when its name occurs anywhere in that string, which means a name that is part
        // of a longer slot name also matches.
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i1 = 0; i1 < skillist.size(); i1++) {
            stringBuilder.append(skillist.get(i1).getName() + ",");
        }
        if (stringBuilder.toString().contains(mData.get(position).getName())){

            // The flag is written back to the entry so that the click handler knows which branch
            // to take.
            mData.get(position).setIschenked(true);
            holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.publish_skill_chenked_corner));
        } else {

            mData.get(position).setIschenked(false);
            holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.text_tv_black));
            holder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_corner));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releasing a chip reports it and resets the chip's style, but the slot's fields
                // in skillist are left as they were.
                if (mData.get(position).ischenked()){
                    custommadeChangeedListener.MadeAppItem(mData.get(position));
                    mData.get(position).setIschenked(false);
                    holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.text_tv_black));
                    holder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_corner));
                } else {
                    // A null result means every slot already has a name, so the chip stays
                    // unchecked and a toast is shown instead.
                    HomeBean.DataBean.SkillBean bean = finFristBean();
                    if (bean == null) {
                        MToastUtil.show(context,"品类已满,最多定制9条");
                    } else {
                        // The slot object is filled in place; later draws see these values when
                        // they rebuild the name string.
                        bean.setName(mData.get(position).getName());
                        bean.setSkill_id(mData.get(position).getSkill_id());
                        bean.setImg(mData.get(position).getImg());
                        custommadeChangeedListener.MadeAddItem(mData.get(position));
                        mData.get(position).setIschenked(true);
                        holder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.publish_skill_chenked_corner));
                    }
                }
            }
        });
        return convertView;
    }

    private OnCustommadeChangeedListener custommadeChangeedListener;

    public interface OnCustommadeChangeedListener {
        void MadeAddItem(TotalClassificationBean.DataBean.SecondListBean bean);
        void MadeAppItem(TotalClassificationBean.DataBean.SecondListBean bean);
    }

    public void SetOnCustommadeChangeedListener(OnCustommadeChangeedListener custommadeChangeedListener) {
        this.custommadeChangeedListener = custommadeChangeedListener;
    }

    class ViewHolderInfor {

        private LengthTextView tv_lv_gv_name;

        public ViewHolderInfor(View convertView) {

            tv_lv_gv_name = (LengthTextView) convertView.findViewById(R.id.tv_lv_gv_name);
            convertView.setTag(this);
        }
    }

    /**
     * 计算  定制
     */
    private HomeBean.DataBean.SkillBean finFristBean() {
        // Scans the slots in order and returns the first one whose name is null or empty, or null
        // when every slot is named. With names A, empty, empty it returns the second slot.
        HomeBean.DataBean.SkillBean bean = null;
        for (int i = 0; i < skillist.size(); i++) {

            if (TextUtils.isEmpty(skillist.get(i).getName())) {
                bean = skillist.get(i);
                break;
            }
        }
        return bean;
    }
}
