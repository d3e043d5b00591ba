/*
 * Fills each row of a photo-album list from one InfoBean: the skill name, the photo count followed
 * by 张, the caption, and up to four thumbnails loaded with Glide. getView picks a thumbnail layout
 * from the bean's getNum() value and hides the slots that layout does not use. A tap on any
 * thumbnail, or on the row itself, opens PhotoDetailsActivity with the bean, the tapped image
 * index and the id set through setId. The list and id fields are read again when a tap happens, so
 * later setList or setId calls affect later taps.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.PhotoBean;
import com.dm.zhaoshifu.ui.mine.PhotoDetailsActivity;
import com.dm.zhaoshifu.utils.StatusBarCompat1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing rows; must be non-null before the list view asks for its count, since getCount reads
     * its size directly.
     */
    private List<PhotoBean.DataBean.InfoBean> list;
    /**
     * Forwarded unchanged as the "id" extra on every detail launch; it is read when a tap happens,
     * not when the row is bound.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Swaps the backing list, but nothing here triggers a redraw, so the visible rows change only
     * when the caller refreshes the view.
     */
    public void setList(ArrayList<PhotoBean.DataBean.InfoBean> list) {
        this.list = list;
    }

    public PhotoAlbumListAdapter(Context context, List<PhotoBean.DataBean.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        Log.i(StatusBarCompat1.TAG, "getCount: list.size==" + list.size());
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null rather than a row; getView and the click handlers read rows straight from
        // list instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated once per new row view; the ViewHolder constructor stores itself as the
            // view's tag, which is why its result need not be kept.
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_photo_list, null);
            new ViewHolder(view);
        }
        // Works for both fresh and recycled views, since ViewHolder tagged every inflated view.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_phone_fenlei.setText(list.get(position).getSkill_name());
        // For example, a count of 3 shows "3张".
        holder.tv_phone_num.setText(list.get(position).getNum() + "张");
        holder.tv_phone_title.setText(list.get(position).getContent());
        // The count, not the size of the image list, picks the layout. Slots map to image indexes
        // row by row: iv_left1 is 0, iv_right1 is 1, iv_left2 is 2 and iv_right2 is 3, and each
        // tap sends that same index as "position".
        switch (list.get(position).getNum()) {
            case 1:
                // A single photo: the whole right column is hidden and only iv_left1 shows image
                // 0.
                holder.ll_right_image.setVisibility(View.GONE);
                Glide.with(context).load(list.get(position).getImage().get(0)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_left1);
                holder.iv_left2.setVisibility(View.GONE);
                holder.iv_left1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The cast requires InfoBean to be Serializable; the bean travels in a
                        // Bundle stored under the "infor" extra.
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        // position was captured at bind time, but list.get runs at tap time, so
                        // the intent carries whichever bean is at that index in list when the tap
                        // happens.
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 0).putExtra("id", id));
                    }
                });
                break;
            case 2:
                // Two photos: image 0 on the left and image 1 on the right, with both lower slots
                // hidden.
                holder.ll_right_image.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getImage().get(0)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_left1);
                holder.iv_left2.setVisibility(View.GONE);
                Glide.with(context).load(list.get(position).getImage().get(1)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_right1);
                holder.iv_right2.setVisibility(View.GONE);
                holder.iv_left1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 0).putExtra("id", id));
                    }
                });
                holder.iv_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 1).putExtra("id", id));
                    }
                });
                break;
            case 3:
                holder.ll_right_image.setVisibility(View.VISIBLE);
                // iv_left2 is shown again here because a recycled view may have hidden it in the
                // one- or two-photo layout.
                holder.iv_left2.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getImage().get(0)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_left1);
                holder.iv_left1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 0).putExtra("id", id));
                    }
                });
                // Image 2 goes to the lower-left slot, following the row-by-row index order.
                Glide.with(context).load(list.get(position).getImage().get(2)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_left2);
                holder.iv_left2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 2).putExtra("id", id));
                    }
                });
                Glide.with(context).load(list.get(position).getImage().get(1)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_right1);
                holder.iv_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 1).putExtra("id", id));
                    }
                });
                // Only the lower-right slot stays empty.
                holder.iv_right2.setVisibility(View.GONE);
                break;
            default:
                // Every count other than 1, 2 or 3, including 4, lands here. Every slot is made
                // visible and entries 0 to 3 of getImage() are read, so the bean needs at least
                // four image URLs.
                holder.ll_right_image.setVisibility(View.VISIBLE);
                holder.iv_right1.setVisibility(View.VISIBLE);
                holder.iv_right2.setVisibility(View.VISIBLE);
                holder.iv_left1.setVisibility(View.VISIBLE);
                holder.iv_left2.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getImage().get(0)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_left1);
                holder.iv_left1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 0).putExtra("id", id));
                    }
                });
                Glide.with(context).load(list.get(position).getImage().get(2)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_left2);
                holder.iv_left2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 2).putExtra("id", id));
                    }
                });
                Glide.with(context).load(list.get(position).getImage().get(1)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_right1);
                holder.iv_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 1).putExtra("id", id));
                    }
                });
                // Image 3 completes the grid in the lower-right slot.
                Glide.with(context).load(list.get(position).getImage().get(3)).crossFade().placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(holder.iv_right2);
                holder.iv_right2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serializable", (Serializable) list.get(position));
                        context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 3).putExtra("id", id));
                    }
                });
                break;
        }
        // A tap outside the thumbnails opens the details at image 0. The listener is replaced on
        // every bind, so a recycled view always opens its current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(StatusBarCompat1.TAG, "onClick: " + position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serializable", (Serializable) list.get(position));
                context.startActivity(new Intent(context, PhotoDetailsActivity.class).putExtra("infor", bundle).putExtra("position", 0).putExtra("id", id));
            }
        });
        return view;
    }

    /**
     * Caches the row's child views; one is created only when getView inflates a new view.
     */
    class ViewHolder {

        private TextView tv_phone_num;
        private TextView tv_phone_title;
        private TextView tv_phone_fenlei;
        private LinearLayout ll_right_image;
        private ImageView iv_left1;
        private ImageView iv_left2;
        private ImageView iv_right1;
        private ImageView iv_right2;

        public ViewHolder(View view) {
            tv_phone_num = (TextView) view.findViewById(R.id.tv_phone_num);
            tv_phone_title = (TextView) view.findViewById(R.id.tv_phone_title);
            tv_phone_fenlei = (TextView) view.findViewById(R.id.tv_phone_fenlei);
            ll_right_image = (LinearLayout) view.findViewById(R.id.ll_right_image);
            iv_left1 = (ImageView) view.findViewById(R.id.iv_left1);
            iv_left2 = (ImageView) view.findViewById(R.id.iv_left2);
            iv_right1 = (ImageView) view.findViewById(R.id.iv_right1);
            iv_right2 = (ImageView) view.findViewById(R.id.iv_right2);
            // Tagging here is what lets getView recover the holder with getTag.
            view.setTag(this);
        }
    }

}
