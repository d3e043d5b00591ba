/*
 * Binds the user's published skills into list rows and lets each row be closed or reopened,
 * deleted or edited. The owning screen hands rows in through setList, and getView fills a recycled
 * row from the matching bean and wires its three buttons. Close and delete each fetch a server
 * timestamp first. They then send the request with that timestamp and the logged-in account's id
 * and token on an IO thread, and handle the reply on the main thread. On a success code they
 * change the shared list in place and call notifyDataSetChanged, so getView redraws the rows.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.SkillMangementBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SkillManagementAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows shown by the adapter; it is null until setList runs, and getCount reads its size, so
     * setList must be called before the adapter is attached to a list view. CloseSkill and
     * DeleteSkill change these beans and this list directly.
     */
    private List<SkillMangementBean.DataBean> list;

    /**
     * Keeps the caller's list object itself, so later changes to it show on the next redraw;
     * setList does not call notifyDataSetChanged, so the caller has to.
     */
    public void setList(List<SkillMangementBean.DataBean> list) {
        this.list = list;
    }

    public SkillManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so a row's id changes when a deletion shifts the rows after it.
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A reused row already carries its ViewHolder as tag (set in the ViewHolder constructor),
        // so findViewById runs only for newly inflated rows. Every field below is rewritten
        // because a reused row still shows the previous bean's data.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shill_management, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        // Builds the price line from amount and unit, e.g. money 50 and unit 次 give "线下服务:50元/次".
        holder.tv_price.setText("线下服务:" + list.get(position).getMoney() + "元/" + list.get(position).getUnit());
        holder.tv_create_time.setText("创建时间:" + list.get(position).getAdd_time());
        holder.tv_count.setText("应邀次数:" + list.get(position).getNum());
        holder.tv_content.setText("技能介绍:" + list.get(position).getContent());
        try {
            // Reads back the text just set and passes it to EmojiUtil for the emoji in it; an
            // IOException is printed and binding goes on.
            EmojiUtil.handlerEmojiText(holder.tv_content,holder.tv_content.getText().toString(), context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The reason is written first on purpose: status 1 below overwrites it with a fixed prompt
        // and statuses 0 and 2 hide it, so of the four handled statuses only 3 shows the reason.
        holder.tv_call_back.setText("驳回原因:" + list.get(position).getReason());
        holder.home_hot_name.setText(list.get(position).getSkill_name());
        Glide.with(context).load(list.get(position).getSkill_img()).error(R.mipmap.user_image).into(holder.iv_home_hot_item);
        // Status codes map to labels: 0 under review, 1 incomplete, 2 approved, 3 rejected. Any
        // other value matches no case, so tv_state and tv_call_back keep what the reused row last
        // showed.
        switch (list.get(position).getStatus()) {
            case "0":
                holder.tv_state.setText("审核中");
                holder.tv_call_back.setVisibility(View.GONE);
                break;
            case "1":
                holder.tv_state.setText("待完善");
                holder.tv_call_back.setText("待完善：您发布的技能资料填写不完全，请点击‘修改’完善资料");
                holder.tv_call_back.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.tv_state.setText("审核成功");
                holder.tv_call_back.setVisibility(View.GONE);
                break;
            case "3":
                holder.tv_state.setText("审核未通过");
                holder.tv_call_back.setVisibility(View.VISIBLE);
                break;
        }

        // Open rows ("1") hide the closed marker, offer closing and use one background colour. Any
        // other value, including the empty string CloseSkill writes on closing, shows the marker,
        // offers activating and uses a second colour on the same areas.
        if (list.get(position).getOpen().equals("1")) {
            holder.iv_close.setVisibility(View.GONE);
            holder.tv_close.setText("关闭技能");
            holder.rl_3.setBackgroundColor(0xffe7f3fc);
            holder.rl_2.setBackgroundColor(0xffe7f3fc);
            holder.rl_1.setBackgroundColor(0xffe7f3fc);
            holder.tv_call_back.setBackgroundColor(0xffe7f3fc);
            holder.tv_price.setBackgroundColor(0xffe7f3fc);
            holder.tv_content.setBackgroundColor(0xffe7f3fc);
        }else {
            holder.iv_close.setVisibility(View.VISIBLE);
            holder.tv_close.setText("激活技能");
            holder.rl_3.setBackgroundColor(0xffe1e1e1);
            holder.rl_2.setBackgroundColor(0xffe1e1e1);
            holder.rl_1.setBackgroundColor(0xffe1e1e1);
            holder.tv_call_back.setBackgroundColor(0xffe1e1e1);
            holder.tv_price.setBackgroundColor(0xffe1e1e1);
            holder.tv_content.setBackgroundColor(0xffe1e1e1);
        }
        if (list.get(position).getOrder().equals("1")) {
            holder.tv_order.setText("已接受派单");
        }else {
            holder.tv_order.setText("未接受派单");
        }

        // Listeners are set again on every bind so a reused row acts on its current position, not
        // the one it was first inflated for.
        final int finalPosition = position;
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteSkill(finalPosition);
            }
        });
        holder.tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseSkill(finalPosition);
            }
        });
        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the skill editor with this row's skill_id, read from list when the button
                // is clicked.
                context.startActivity(new Intent(context,ReleaseSkillActivity.class).putExtra("skill_id",list.get(position).getSkill_id()));
            }
        });
        return view;
    }
    /**
     * Looks up the row's child views once per inflated row and stores itself as the row's tag so
     * getView can fetch it on reuse.
     */
    class ViewHolder {
        private ImageView iv_home_hot_item;
        private ImageView iv_close;
        private TextView home_hot_name;

        private TextView tv_call_back;
        private TextView tv_delete;
        private TextView tv_change;
        private TextView tv_close;
        private TextView tv_content;
        private TextView tv_price;
        private TextView tv_count;
        private TextView tv_order;
        private TextView tv_state;
        private RelativeLayout rl_1;
        private RelativeLayout rl_2;
        private RelativeLayout rl_3;
        private TextView tv_create_time;
        public ViewHolder(View view) {
            iv_home_hot_item = (ImageView)view.findViewById(R.id.iv_home_hot_item);
            iv_close = (ImageView)view.findViewById(R.id.iv_close);
            home_hot_name = (TextView)view.findViewById(R.id.home_hot_name);
            tv_call_back = (TextView)view.findViewById(R.id.tv_call_back);
            tv_delete = (TextView)view.findViewById(R.id.tv_delete);
            tv_change = (TextView)view.findViewById(R.id.tv_change);
            tv_close = (TextView)view.findViewById(R.id.tv_close);
            tv_content = (TextView)view.findViewById(R.id.tv_content);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            tv_count = (TextView)view.findViewById(R.id.tv_count);
            tv_order = (TextView)view.findViewById(R.id.tv_order);
            tv_state = (TextView)view.findViewById(R.id.tv_state);
            rl_1 = (RelativeLayout)view.findViewById(R.id.rl_1);
            rl_2 = (RelativeLayout)view.findViewById(R.id.rl_2);
            rl_3 = (RelativeLayout)view.findViewById(R.id.rl_3);
            tv_create_time = (TextView)view.findViewById(R.id.tv_create_time);
            view.setTag(this);
        }


    }
    /**
     * Toggles a skill on the server. RequestDate supplies a server timestamp, and flatMap turns it
     * into the CloseSkill call with that timestamp as a string, the account id, its access token
     * and the bean's id. No open flag is sent, so the request is the same whether the row is open
     * or closed. Errors are only logged and leave the row unchanged.
     */
    public void CloseSkill(final int pos) {
        final Account account = UserUtils.getInstance(context);
        // The bean is captured now, so the reply updates this object even if the list changed
        // while the request was pending.
        final SkillMangementBean.DataBean item = list.get(pos);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).CloseSkill(s.getData().getTimestamp() + "",account.getId(),account.getAccess_token(),item.getId());

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());

            }

            @Override
            public void onNext(BaseBean bean) {

                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                // Server confirmed the switch: flip the local open flag
                if (bean.getCode() == 212) {
                    // Switches between "1" and the empty string; the empty value falls into
                    // getView's not-open branch on redraw.
                    if (item.getOpen().equals("1")) {
                        item.setOpen("");
                    }else {
                        item.setOpen("1");
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Same timestamp-then-request chain as CloseSkill. The row is taken from list at click time,
     * and its id is read when the timestamp arrives.
     */
    public void DeleteSkill(final int pos) {
        final Account account = UserUtils.getInstance(context);
        final SkillMangementBean.DataBean item = list.get(pos);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).DeleteSkill(s.getData().getTimestamp() + "",account.getId(),account.getAccess_token(),item.getId());

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged, so the row stays in the list.
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());

            }

            @Override
            public void onNext(BaseBean bean) {

                // Success is code 162 here and 212 in CloseSkill; any other code leaves the list
                // untouched.
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                // Server confirmed the deletion: drop the row locally
                if (bean.getCode() == 162) {
                    // Rows after the removed one shift up by one index. notifyDataSetChanged
                    // rebinds them with their new positions.
                    list.remove(item);
                    // The captured bean, not pos, was removed, so a pending delete still takes out
                    // the first element equal to that bean after earlier deletions shifted
                    // indices.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
