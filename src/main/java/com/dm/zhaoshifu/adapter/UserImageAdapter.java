/*
 * Binds the avatar of each invited user of one demand into a circular image view and forwards a
 * tap on it to an optional OnItemClickListener along with its position. The item count and each
 * icon both come from date.getInvited(), so that list must be non-null and is indexed directly by
 * adapter position.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.DemandDetils;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.widgets.CircleImageView;

public class UserImageAdapter extends RecyclerView.Adapter<UserImageAdapter.MyViewHolder> {
    private Context context;
    private DemandDetils.DataBean date;

    public UserImageAdapter(Context context, DemandDetils.DataBean date) {
        this.context = context;
        this.date = date;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.rc_item_user_image, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position captured here is the one OnItemClick receives, so it stays the bind-time
        // index until the row is bound again.
        Glided.MakeRImage(context, date.getInvited().get(position).getIcon(), holder.circleImageView);
        holder.circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return date.getInvited().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.iv_home_hot_item);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * While this is null, taps are ignored; it is read at click time, so a listener set after
     * binding still takes effect.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
