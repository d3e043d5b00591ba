/*
 * Binds recommendation records to list rows and wires two buttons on each row. Each row shows five
 * certification badges, sex and age, nickname, skill name, post time, distance and two images. The
 * reply button calls ChangeSkill, which gets a server timestamp and then fetches the skill's
 * details using the signed-in account's id and token. If that succeeds, it opens a dialog
 * pre-filled with those details, and the dialog's confirm callback passes price and remark to
 * InvitedService, which posts the quote in the same timestamp-then-request way. The message button
 * refreshes the chat library's cached profile for the row's user and opens a private chat with
 * them. setList must run before the list view asks for rows, because getCount and getView read the
 * list directly.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.RecommendBean;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecommendAdapter extends BaseAdapter {
    /**
     * Rows to show, left unset until setList is called. It is read by position both while binding
     * and later, when a quote is sent from InvitedService.
     */
    private List<RecommendBean.DataBean> list;
    private Context context;


    /**
     * Swaps in the new list without any notice to the view, so the caller must call
     * notifyDataSetChanged to redraw. An empty list gives zero rows.
     */
    public void setList(List<RecommendBean.DataBean> list) {
        this.list = list;
    }


    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from list by position, so no item object is handed out here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout, and its ViewHolder stores itself as the tag. A recycled
        // row gets that holder back, so findViewById runs only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_damend_layout, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bean and position are final because the click listeners below capture them.
        final RecommendBean.DataBean bean = list.get(position);

        // Each badge field is a string flag, and only an exact "1" shows the colored icon. Any
        // other value, such as "0" or "", shows the gray one. The flag must not be null, since
        // equals is called on it.
        if (bean.getCompany().equals("1")) {
            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply);
        } else {
            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply_gray);
        }
        if (bean.getZhifubao().equals("1")) {
            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay);
        } else {
            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay_gray);
        }
        if (bean.getWechat().equals("1")) {
            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat);
        } else {
            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat_gray);
        }
        if (bean.getSkill().equals("1")) {
            holder.iv_flower.setImageResource(R.mipmap.certification_pawer);
        } else {
            holder.iv_flower.setImageResource(R.mipmap.certification_pawer_gray);
        }
        if (bean.getPerson().equals("1")) {
            holder.iv_card.setImageResource(R.mipmap.certification_personal);
        } else {
            holder.iv_card.setImageResource(R.mipmap.certification_personal_gray);
        }


        // Sex "1" and "2" pick the two icons and show the age view. Any other value hides both the
        // icon and the age.
        if (bean.getSex().equals("1")) {
            holder.iv_sex.setImageResource(R.mipmap.boy);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        } else if (bean.getSex().equals("2")) {
            holder.iv_sex.setImageResource(R.mipmap.gril);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sex.setVisibility(View.GONE);
            holder.tv_year.setVisibility(View.GONE);
        }
        // The age text is set even when the age view is hidden, so a row that is later shown again
        // carries the current value.
        holder.tv_year.setText(bean.getAge());
        holder.home_hot_name.setText(bean.getNickname());
        holder.tv_skill.setText(bean.getSkill_name());
        holder.tv_send_time.setText(bean.getAdd_time());
        // The distance is shown as the raw value with "m" appended, so 350 becomes "350m".
        holder.tv_distence.setText(bean.getRice() + "m");
        // If loading fails, the avatar falls back to a default user image. The skill image below
        // shows a default icon while it loads instead.
        Glide.with(context)
                .load(bean.getIcon())
                .error(R.mipmap.user_image)
                .crossFade()
                .into(holder.iv_home_hot_item);


        Glide.with(context)
                .load(bean.getSkill_img())
                .placeholder(R.mipmap.default_icon)
                .crossFade()
                .into(holder.iv_user_image);


        // Listeners are set again on every bind, so a recycled row acts on its current bean and
        // position rather than the ones it first showed.
        holder.tv_yingyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the quote flow. position is carried along so InvitedService can later
                // read this row's id.
                ChangeSkill(bean.getSkill_id(), position);

            }
        });


        holder.tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pushes this user's name and icon into the chat cache first, so the chat screen
                // opened next shows them.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));
                RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
            }
        });
        return convertView;
    }

    /**
     * Sends a quote for the row at position, with price and remark packed into a JSON object under
     * "money" and "remark". RequestDate supplies a server timestamp, and flatMap then makes the
     * Invitend call with that timestamp, the account id and token, the row's id and the JSON text.
     * The server's message is toasted for every response code.
     */
    private void InvitedService(final int position, String price, String content) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money", price);
            obj.put("remark", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(StatusBarCompat1.TAG, "InvitedService: " + list.get(position).getId());
        Log.i(StatusBarCompat1.TAG, "InvitedService: " + price);
        Log.i(StatusBarCompat1.TAG, "InvitedService: " + content);


        // A final copy is needed because the anonymous Func1 captures it. Its toString() is the
        // payload that gets sent.
        final JSONObject finalObj = obj;
        // The account is read once, when the request is built, so the id and token sent are the
        // ones held at that moment.
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                        // list.get(position) runs inside flatMap, after the timestamp arrives, so
                        // it reads the list as it is then. That row must still be at the same
                        // position.
                        return RetrofitHelper.getService(RequestService.class).Invitend(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), list.get(position).getId(), finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and the user is told the quote was not sent.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(context, "报价发送失败，请重试");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        // The server's message is shown whatever the response code is.
                        MakeToast.showToast(context, bean.getMessage());
                        if (bean.getCode() == 225) {

                        }
                    }
                });
    }

    /**
     * Fetches the details of skill id. Code 130 opens the quote dialog, pre-filled with its
     * content, unit and money. Any other code shows the server message. Errors are logged and toasted.
     */
    private void ChangeSkill(final String id, final int position) {
        final Account account = UserUtils.getInstance(context);
        // Uses the same two-step chain as InvitedService: fetch the timestamp, then call
        // SkillDetailss with it, the account credentials and the skill id.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
                    @Override
                    public Observable<SkillDetailsBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class).SkillDetailss(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SkillDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(context, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onNext(SkillDetailsBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                        // getData() is read only in this branch, where code 130 marks a successful
                        // details response.
                        if (bean.getCode() == 130) {
                            SkillDetailsBean.DataBean date = bean.getData();
                            // A new dialog is made on every tap. Its listener closes over
                            // position, so confirming it quotes the row that was tapped.
                            final MyDialog dialog = new MyDialog();
                            dialog.DemendDialog(context, date.getContent(), date.getUnit(), date.getMoney());
                            dialog.setOnOrderDialogListener(new MyDialog.OrderDialogListener() {
                                @Override
                                public void okClick(View view, String price, String content) {
                                    Log.i(StatusBarCompat1.TAG, "okClick: back");
                                    // TextUtils.isEmpty treats both null and "" as empty, so both
                                    // fields need real text before anything is sent. Otherwise
                                    // only a prompt toast appears.
                                    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(content)) {
                                        InvitedService(position,price, content);
                                    } else {
                                        MakeToast.showToast(context, "请完善报价信息");
                                    }
                                }
                            });
                        } else {
                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds the row's views, looked up once when the row is inflated and kept as the row's tag for
     * reuse.
     */
    class ViewHolder {
        private TextView home_hot_name, tv_distence, tv_send_time, tv_skill, tv_yingyao, tv_send_message,tv_year;
        private ImageView iv_home_hot_item, iv_user_image,iv_sex,iv_phone;
        private ImageView iv_xinyu, iv_zhifubao, iv_weixin, iv_flower, iv_card;

        public ViewHolder(View convertView) {
            home_hot_name = (TextView) convertView.findViewById(R.id.home_hot_name);
            tv_distence = (TextView) convertView.findViewById(R.id.tv_distence);
            tv_send_time = (TextView) convertView.findViewById(R.id.tv_send_time);
            tv_skill = (TextView) convertView.findViewById(R.id.tv_skill);
            tv_send_message = (TextView) convertView.findViewById(R.id.tv_send_message);
            tv_yingyao = (TextView) convertView.findViewById(R.id.tv_yingyao);
            tv_year = (TextView) convertView.findViewById(R.id.tv_year);
            iv_user_image = (ImageView) convertView.findViewById(R.id.iv_user_image);
            iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            iv_xinyu = (ImageView) convertView.findViewById(R.id.iv_xinyu);
            iv_flower = (ImageView) convertView.findViewById(R.id.iv_flower);
            iv_card = (ImageView) convertView.findViewById(R.id.iv_card);
            iv_weixin = (ImageView) convertView.findViewById(R.id.iv_weixin);
            iv_zhifubao = (ImageView) convertView.findViewById(R.id.iv_zhifubao);
            iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
            iv_home_hot_item = (ImageView) convertView.findViewById(R.id.iv_home_hot_item);
            convertView.setTag(this);
        }
    }
}
