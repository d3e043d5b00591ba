/*
 * Shows second-level skills as toggleable labels and caps how many can be checked at once. Each
 * bean's ischenked flag holds its selection state. getView styles a label from that flag, a tap
 * flips it and restyles the label in place, and getId joins the ids of all checked beans. The cap
 * comes from SetNumber, and each accepted tap reports the toggled skill id to the listener set by
 * SetOnChenkedLister, which must be set before the first tap.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.TotalClassificationBean;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishSkillAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before SetData runs. SetData then keeps the caller's list
     * object itself, so the flags that taps flip are visible to the caller.
     */
    private List<TotalClassificationBean.DataBean.SecondListBean> mData = new ArrayList<>();
    private int num = 0;
    private Context context;
    /**
     * Selection cap. It stays 0 until SetNumber runs, and while it is 0 every new selection is
     * refused.
     */
    private int number;
    private String id;

    public PublishSkillAdapter(Context context) {
        this.context = context;
    }

    public void SetData(List<TotalClassificationBean.DataBean.SecondListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
    /**
     * Redraws all rows, although only the tap handler reads the cap.
     */
    public void SetNumber(int number) {
        this.number = number;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The label, colour and background are set per bind from the bean's selection flag.
            view = LayoutInflater.from(context).inflate(R.layout.item_publish_skill_gv_layout, null);
            new ViewHolderInfor(view);
        }
        final ViewHolderInfor mViewHolder = (ViewHolderInfor) view.getTag();
        mViewHolder.tv_lv_gv_name.setText(mData.get(position).getName());
        // Rebinding from the flag keeps recycled views in step with each bean's state.
        if (mData.get(position).ischenked()) {
            mViewHolder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.white));
            mViewHolder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.publish_skill_chenked_corner));
        } else {
            mViewHolder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.color_33));
            mViewHolder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.publish_skill_unckenked_corner));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Counts checked items across the whole list on every tap, so flags already set in
                // the data count toward the cap.
                int mm = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).ischenked()) {
                        mm++;
                    }
                }
                // Refuse a new selection once the limit is reached; deselecting is always allowed
                if (mm >= number && !mData.get(position).ischenked()) {
                    // For example, with a cap of 3 and three items checked, tapping a fourth
                    // unchecked item only shows this toast naming the limit.
                    MToastUtil.show(context, "只能选" + number + "项");
                    return;
                } else if (mData.get(position).ischenked()) {
                    mData.get(position).setIschenked(false);
                    // The listener gets the same skill id whether the item was just checked or
                    // unchecked, so it must track the toggle itself.
                    onChenkedListener.getchenkedtext(mData.get(position).getSkill_id());
                    // Restyles this holder directly instead of notifying, matching what getView
                    // would draw from the new flag.
                    mViewHolder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.color_33));
                    mViewHolder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.publish_skill_unckenked_corner));
                } else {
                    mData.get(position).setIschenked(true);
                    onChenkedListener.getchenkedtext(mData.get(position).getSkill_id());
                    mViewHolder.tv_lv_gv_name.setTextColor(context.getResources().getColor(R.color.white));
                    mViewHolder.tv_lv_gv_name.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.publish_skill_chenked_corner));
                }
            }
        });
        return view;
    }

    class ViewHolderInfor {
        private TextView tv_lv_gv_name;

        public ViewHolderInfor(View view) {
            tv_lv_gv_name = (TextView) view.findViewById(R.id.tv_lv_gv_name);
            view.setTag(this);
        }
    }

    /**
     * Called on every accepted toggle, with no null check.
     */
    private OnChenkedListener onChenkedListener;

    public void SetOnChenkedLister(OnChenkedListener onChenkedListener) {
        this.onChenkedListener = onChenkedListener;
    }

    public interface OnChenkedListener {
        void getchenkedtext(String text);
    }
    /**
     * Joins the skill ids of checked items with commas, in list order. For example, checked ids 3
     * and 7 give "3,7". If nothing is checked, it returns null.
     */
    public String getId(){
        id = null;
        for (int i = 0; i < mData.size(); i++){
            if (mData.get(i).ischenked()){
                if (TextUtils.isEmpty(id)){
                    id=mData.get(i).getSkill_id();
                }else{
                    id=id+","+mData.get(i).getSkill_id();
                }
            }
        }
        return id;
    }

}
