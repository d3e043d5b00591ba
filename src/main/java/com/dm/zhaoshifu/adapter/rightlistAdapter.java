/*
 * Lists category items, each with a name and an icon, and handles a tap in one of two ways chosen
 * by the type string given at construction. With type "0" a tap starts SearchResultsActivity with
 * type "1" and the item name as its title; with any other type it posts the item's id and name
 * over EventBus and closes the hosting Activity.
 */
package com.dm.zhaoshifu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.DishItem;
import com.dm.zhaoshifu.ui.Home.SearchResultsActivity;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.widgets.LengthTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class rightlistAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument; passing null there makes getCount
     * throw.
     */
    List<DishItem> dishList = new ArrayList<>();
    private Context context;
    private String type;

    public rightlistAdapter(Context context, List<DishItem> dishList, String type) {
        this.context = context;
        // type must not be null, since the click handler calls equals on it.
        this.type = type;
        this.dishList = dishList;
    }

    @Override
    public int getCount() {
        return dishList.size();
    }

    @Override
    public Object getItem(int position) {
        return dishList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.right_item_layout, parent, false);
            new ViewHolderInfor(convertView);
        }
        ViewHolderInfor viewHolderInfor = (ViewHolderInfor) convertView.getTag();
        viewHolderInfor.rightlist_item_text.setName(dishList.get(position).getDishName());
        Glided.MakeImage(context, dishList.get(position).getIcon(), viewHolderInfor.rightlist_item_icon);
        // The listener is reset on every bind, so a recycled row uses its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("0")) {
                    context.startActivity(new Intent(context, SearchResultsActivity.class).putExtra("type", "1")
                            .putExtra("title", dishList.get(position).getDishName()));
                } else {
                    // The payload is the id and name joined by a comma, so id 12 and name
                    // "Plumbing" give "12,Plumbing" under the "ChooseClassifcation" tag.
                    EventBus.getDefault().post(dishList.get(position).getId() + ","
                            + dishList.get(position).getDishName(), "ChooseClassifcation");
                    // finish runs only when the context is an Activity; with any other context the
                    // event is still posted but the screen stays open.
                    if (Activity.class.isInstance(context)) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }

            }
        });
        return convertView;
    }

    class ViewHolderInfor {
        private ImageView rightlist_item_icon;
        private LengthTextView rightlist_item_text;

        public ViewHolderInfor(View convertView) {
            rightlist_item_text = (LengthTextView) convertView.findViewById(R.id.rightlist_item_text);
            rightlist_item_icon = (ImageView) convertView.findViewById(R.id.rightlist_item_icon);
            convertView.setTag(this);
        }
    }


}
