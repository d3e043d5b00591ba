/*
 * Lists account-history groups: each row shows a group's time and nests a StatementListAdapter for
 * that group's entries inside a NoScrollListView.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.AccountLog;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/** 消费明细: 按时间分组, 每组一个标题和组内明细列表 */
public class StatementAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty so getCount is 0 before setList; passing null to setList also yields 0.
     */
    private List<AccountLog.DataBean> list = new ArrayList<>();

    public StatementAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<AccountLog.DataBean> list) {
        // Does not refresh: the caller must call notifyDataSetChanged after replacing the list.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_statement, parent, false);
        }
        AccountLog.DataBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getTime());
        ((NoScrollListView) view.findViewById(R.id.lv_list)).setAdapter(
                new StatementListAdapter(context, bean.getInfo() == null ? new ArrayList<>() : bean.getInfo()));
        return view;
    }
}
