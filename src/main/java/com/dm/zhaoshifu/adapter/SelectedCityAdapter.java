/*
 * Shows a RecyclerView of cities by name and passes row clicks, with the row's position, to an
 * optional MyItemClickListener.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.SelectedCityBean;
import com.dm.zhaoshifu.widgets.city.MyItemClickListener;

import java.util.List;

/** 城市列表, 点一行回调其位置 */
public class SelectedCityAdapter extends RecyclerView.Adapter<SelectedCityAdapter.ViewHolder> {
    private final Context context;
    private final List<SelectedCityBean> list;
    /**
     * May be set or replaced at any time, since the click handler reads this field when clicked,
     * not when bound; while null, clicks are ignored.
     */
    private MyItemClickListener listener;

    public SelectedCityAdapter(Context context, List<SelectedCityBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvCity.setText(list.get(position).getName());
        // A new handler is set on each bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so after inserts or removals it matches the
                // current list rather than the bind-time index; RecyclerView returns NO_POSITION
                // (-1) while a layout update is pending.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
        }
    }
}
