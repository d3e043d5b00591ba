/*
 * Shows map search tips as rows of name over address, falling back to the district when the
 * address is null or empty, and reports a tapped row's position to a listener. setList supplies
 * the tips and setLocationBack the callback; rows are recycled through a ViewHolder kept in each
 * row's tag.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.dm.zhaoshifu.R;

import java.util.List;

public class LocationAdapter extends BaseAdapter {

    private Context context;

    private List<Tip> list;
    public LocationListener listener;

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged, and must set a list
     * before getCount runs, which dereferences it.
     */
    public void setList(List<Tip> list) {
        this.list = list;
    }

    public LocationAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row's ViewHolder stores itself as the row's tag in its constructor, so a recycled
        // row can read it back below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_location, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_address.setText(list.get(position).getName());
        if (!TextUtils.isEmpty(list.get(position).getAddress())) {
            holder.tv_address_detile.setText(list.get(position).getAddress());
        } else {
            holder.tv_address_detile.setText(list.get(position).getDistrict());
        }
        // The listener is rebound on every bind so a recycled row reports its current position; a
        // click before setLocationBack throws on the null listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.Click(position);
            }
        });
        return convertView;
    }

    private void changeText(TextView tv, String s) {
        SpannableStringBuilder builder = new SpannableStringBuilder("[ 默认 ] " + s);
        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_33));
        // "[ 默认 ] " is seven characters, so the span from 0 to 6 colours the bracketed tag and
        // leaves the trailing space and s plain.
        builder.setSpan(redSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }


    class ViewHolder {
        private TextView tv_address;
        private TextView tv_address_detile;

        public ViewHolder(View convertView) {
            tv_address = (TextView) convertView.findViewById(R.id.tv_address);

            tv_address_detile = (TextView) convertView.findViewById(R.id.tv_address_detile);
            convertView.setTag(this);
        }
    }


    public void setLocationBack(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener {
        void Click(int position);
    }


}
