/*
 * Shows system messages in a list, fades the ones already read, and on tap marks a message read on
 * the server and opens a screen chosen by its type. The owner hands over rows through setList.
 * getView binds each row and installs a click listener that calls MessageNum and then switches on
 * getType to start an Activity, usually with getSkip_id as the extra. MessageNum fetches a server
 * timestamp, sends the read request with it, and on success flips the local read flag, redraws the
 * list and posts EventBus events tagged "resh" and "messages".
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.SystemBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.mine.DemandDetailsActivity;
import com.dm.zhaoshifu.ui.mine.OrderDemandActivity;
import com.dm.zhaoshifu.ui.mine.OrderDetailsActivity;
import com.dm.zhaoshifu.ui.mine.approve.CompanyApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.SkillApproveActivity;
import com.dm.zhaoshifu.ui.mine.approve.UserApproveActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SystemAdapter extends BaseAdapter {

    /**
     * Rows shared by getView and MessageNum; this stays null until setList runs, and getCount
     * dereferences it, so setList must come before the adapter is attached.
     */
    private List<SystemBean.DataBean> list;

    public void setList(List<SystemBean.DataBean> list) {
        this.list = list;
    }

    private Context context;

    public SystemAdapter(Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_system, null);
            // The ViewHolder constructor stores itself as the view's tag, so the instance is not
            // kept here; getTag below reads it back for both new and recycled rows.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tv_content.setText(list.get(position).getContent());
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_time.setText(list.get(position).getTime());
        // A read row carries "1" and gets the lighter 0xFF999999 text, anything else the darker
        // 0xFF333333; getRead must not be null because equals is called on it.
        if (list.get(position).getRead().equals("1")) {
            holder.tv_content.setTextColor(0xFF999999);
            holder.tv_title.setTextColor(0xFF999999);
        } else {
            holder.tv_content.setTextColor(0xFF333333);
            holder.tv_title.setTextColor(0xFF333333);
        }
        // A new listener is set on every bind, so a recycled row acts on the position it shows
        // now, not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(StatusBarCompat1.TAG, "onClick: " + list.get(position).getType());
                Log.i(StatusBarCompat1.TAG, "onClick: " + list.get(position).getSkip_id());
                // The read request runs on every tap, even for read messages, and runs
                // asynchronously while the Activity below is launched.
                MessageNum(position);
                // Types "1", "2", "3", "7" and "8" pass getSkip_id as the id extra, "0" does so
                // only when the content contains the fixed phrase, "4" passes nothing, "5" and "6"
                // pass type "1", and an unknown code opens nothing.
                switch (list.get(position).getType()) {
                    case "0":
                        // This reads the flag before MessageNum's response can change it, so the
                        // "message" event fires only if the message was unread at tap time.
                        if (list.get(position).getRead().equals("0")) {
                            EventBus.getDefault().post("2", "message");
                        }
                        if (list.get(position).getContent().indexOf("的需求已完成,请及时确认") != -1) {
                            context.startActivity(new Intent(context, DemandDetailsActivity.class)
                                    .putExtra("demand_id", list.get(position).getSkip_id()));
                        }
                        break;
                    case "1":
                        context.startActivity(new Intent(context, DemandDetailsActivity.class)
                                .putExtra("demand_id", list.get(position).getSkip_id()));
                        break;
                    case "2":
                        context.startActivity(new Intent(context, OrderDetailsActivity.class)
                                .putExtra("order_id", list.get(position).getSkip_id()));
                        break;
                    case "3":
                        context.startActivity(new Intent(context, ReleaseSkillActivity.class)
                                .putExtra("skill_id", list.get(position).getSkip_id()));
                        break;
                    case "4":
                        context.startActivity(new Intent(context, UserApproveActivity.class));
                        break;
                    case "5":
                        context.startActivity(new Intent(context, CompanyApproveActivity.class)
                                .putExtra("type", "1"));
                        break;
                    case "6":
                        context.startActivity(new Intent(context, SkillApproveActivity.class)
                                .putExtra("type", "1"));
                        break;
                    case "7":
                        context.startActivity(new Intent(context, OrderDemandActivity.class)
                                .putExtra("demand_id", list.get(position).getSkip_id()));
                        break;
                    case "8":
                        context.startActivity(new Intent(context, DemandDetailsActivity.class)
                                .putExtra("demand_id", list.get(position).getSkip_id()));
                        break;
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_content;
        private TextView tv_title;
        private TextView tv_time;

        public ViewHolder(View convertView) {
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(this);
        }
    }


    /**
     * Marks the message at index id as read on the server; id is looked up in list when the
     * request is built and again when the response arrives.
     */
    private void MessageNum(final int id) {
        final Account account = UserUtils.getInstance(context);
        // flatMap sends the read request only after the timestamp has arrived; both calls run on
        // the io scheduler and results are delivered on the main thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                // The message's own getId is sent, not its getSkip_id, together with the stored
                // account id and access token.
                return RetrofitHelper.getService(RequestService.class).ReadMessage(s.getData().getTimestamp() + "",
                        account.getId(), account.getAccess_token(), list.get(id).getId());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; the row keeps its unread colour and no events are
                // posted.
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                // Only code 123 flips the local flag and redraws; any other code leaves the row
                // unchanged.
                if (bean.getCode() == 123) {
                    list.get(id).setRead("1");
                    SystemAdapter.this.notifyDataSetChanged();
                    EventBus.getDefault().post("1", "resh");
                    EventBus.getDefault().post("1", "messages");
                }
            }
        });
    }

}
