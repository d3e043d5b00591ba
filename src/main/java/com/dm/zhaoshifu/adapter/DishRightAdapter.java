/*
 * Builds the right column as sections, one per entry of getRight(). Each section holds exactly one
 * item, a grid whose rightlistAdapter receives that entry and the type given to the constructor.
 * Section headers take their text from getLeft() at the same index, so the left and right lists
 * are read in parallel.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.DishModel;
import com.dm.zhaoshifu.widgets.NoScrollGridView;
import com.dm.zhaoshifu.widgets.SectionedBaseAdapter;

/** 全部分类右侧: 每个一级分类一个标题, 下面一行是其二级分类的网格 (点击见 rightlistAdapter) */
public class DishRightAdapter extends SectionedBaseAdapter {
    private final Context context;
    private final String type;
    private DishModel dishModel;

    public DishRightAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void SetData(DishModel dishModel) {
        this.dishModel = dishModel;
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return dishModel == null ? 0 : dishModel.getRight().size();
    }

    @Override
    public int getCountForSection(int section) {
        // One row per section, because the grid inside that row lists the section's second-level
        // entries.
        return 1;
    }

    @Override
    public View getItemView(int section, int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dish_right, parent, false);
        }
        ((NoScrollGridView) view.findViewById(R.id.gv_right))
                .setAdapter(new rightlistAdapter(context, dishModel.getRight().get(section), type));
        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dish_header, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_header)).setText(dishModel.getLeft().get(section));
        return view;
    }
}
