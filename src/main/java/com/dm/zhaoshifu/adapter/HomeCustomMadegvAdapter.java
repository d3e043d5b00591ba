/*
 * Backs a grid of skill tiles that works in two modes chosen by the mode string. In
 * "home_fragment" mode every list item is shown, and a tap opens TotalClassificationActivity with
 * the tapped position and the whole list serialized. In any other mode exactly nine slots are
 * shown, tiles with an empty name hide the extra icon, and a tap reports the tile's name through
 * OnCustomChangeedListener. SetMode has to run before SetData, because SetData reads the mode to
 * decide whether to trim the list.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.ui.Home.TotalClassificationActivity;
import com.dm.zhaoshifu.widgets.LengthTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeCustomMadegvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so until SetMode is called the adapter behaves as it does outside the home
     * page.
     */
    private String mode = "";
    private List<HomeBean.DataBean.SkillBean> mData = new ArrayList<>();

    public HomeCustomMadegvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy. Outside home mode it first removes the
     * caller's last element, so a list of ten becomes nine, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public void SetData(List<HomeBean.DataBean.SkillBean> mData) {
        if (mode.equals("home_fragment")) {
            this.mData = mData;
        }else {   // outside the home page the last item is dropped
            mData.remove(mData.size() -1);
            this.mData = mData;
        }
        notifyDataSetChanged();
    }


    public void SetMode(String mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Outside home mode the list must hold at least nine items, otherwise getView reads past
        // its end.
        if (mode.equals("home_fragment"))
            return mData.size();
        return 9;  // fixed number of slots outside the home page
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

        // Only new rows are inflated and given a holder; recycled rows reuse the holder that
        // ViewHolderInfor's constructor stored as the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_custommade_gv_layout, null);
            new ViewHolderInfor(convertView);
        }
        ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();
        String name = mData.get(position).getName();
        holder.custommade_name.setName(name);
        // Loads through the application context and uses the same default image as the placeholder
        // and as the error image.
        Glide.with(context.getApplicationContext())
                    .load(mData.get(position).getImg())
                    .placeholder(R.mipmap.custom_deflut)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade()
                    .error(R.mipmap.custom_deflut)
                    .into(holder.custommade_icon);

        if (mode.equals("home_fragment")){
            holder.custommade_app.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode.equals("home_fragment"))
                        try {
                            // Passes type "0", the tapped position and the serialized list. If
                            // serialization throws IOException, the activity is not started and
                            // only the stack trace is printed.
                            context.startActivity(new Intent(context, TotalClassificationActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("position", position)
                                    .putExtra("customdata", MySerialize.serialize(mData))
                            );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            });
        } else {
                // An empty or null name marks an unused slot, so the corner icon is hidden there.
                if (TextUtils.isEmpty(mData.get(position).getName()))
                    holder.custommade_app.setVisibility(View.GONE);
                else
                    holder.custommade_app.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set with SetOnCustomChangedListener before such a tap;
                    // the empty name of an unused slot is passed on as well.
                    customChangeedListener.ChangeItem(mData.get(position).getName());
                }
            });
        }
        return convertView;
    }

    private OnCustomChangeedListener customChangeedListener;

    public interface OnCustomChangeedListener {
        void ChangeItem(String name);
    }

    public void SetOnCustomChangedListener(OnCustomChangeedListener customChangeedListener) {
        this.customChangeedListener = customChangeedListener;
    }


    class ViewHolderInfor {
        private LengthTextView custommade_name;
        private ImageView custommade_icon;
        private ImageView custommade_app;
        private TextView home_hot_name;

        /**
         * Looks up the views and stores itself as the row's tag, which is how getView retrieves
         * it.
         */
        public ViewHolderInfor(View convertView) {
            custommade_name = (LengthTextView) convertView.findViewById(R.id.custommade_name);
            custommade_icon = (ImageView) convertView.findViewById(R.id.custommade_icon);
            custommade_app = (ImageView) convertView.findViewById(R.id.custommade_app);
            convertView.setTag(this);
        }
    }
}
