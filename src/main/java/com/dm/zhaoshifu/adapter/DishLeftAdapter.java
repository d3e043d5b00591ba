/*
 * Backs the left column of first-level categories: SetData swaps in a DishModel and refreshes, and
 * each row shows one entry of getLeft(), styled as selected when its index equals
 * getLeftPositionSelected(). The selection lives in the model, so whoever changes it must call
 * SetData or notifyDataSetChanged for the rows to restyle.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.DishModel;

/** 全部分类左侧一级分类, 高亮当前选中项 */
public class DishLeftAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until SetData; getCount then reports 0, so the list asks for no rows and getItem and
     * getView, which read it unchecked, are not reached.
     */
    private DishModel dishModel;

    public DishLeftAdapter(Context context) {
        this.context = context;
    }

    public void SetData(DishModel dishModel) {
        this.dishModel = dishModel;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dishModel == null ? 0 : dishModel.getLeft().size();
    }

    @Override
    public Object getItem(int position) {
        return dishModel.getLeft().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dish_left, parent, false);
        }
        // Text color, background and indicator line are set on both branches because a recycled
        // row may still carry the other state's styling.
        boolean selected = position == dishModel.getLeftPositionSelected();
        TextView tv = (TextView) view.findViewById(R.id.tv_left);
        tv.setText(dishModel.getLeft().get(position));
        tv.setTextColor(selected ? 0xff1b82d2 : 0xff333333);
        view.setBackgroundColor(selected ? Color.WHITE : 0xfff5f5f5);
        view.findViewById(R.id.tv_left_line).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
