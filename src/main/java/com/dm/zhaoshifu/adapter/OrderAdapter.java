/*
 * Binds order records to rows of a list view. Each row shows the other party's avatar,
 * certification badges, distance and deposit line, plus action buttons chosen by the order state
 * code. getView reads each OrderBean.DataBean into views cached by a ViewHolder and wires
 * listeners that open a RongIM private chat, dial through PhoneCall, open OrderDetailsActivity or
 * start server requests. Each request first fetches a server timestamp, then calls RequestService
 * with the stored account's id and token, and reports the outcome as a toast. ChangeSkill reaches
 * InvitedService only after the user fills in its quote dialog.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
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
import com.dm.zhaoshifu.bean.OrderBean;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.mine.OrderDetailsActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PhoneCall;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static com.dm.zhaoshifu.utils.StatusBarCompat1.TAG;

public class OrderAdapter extends BaseAdapter{
    /**
     * Used for inflating rows, reading colours, showing toasts and dialogs, and starting the
     * details activity, so it must be able to start activities.
     */
    private Context context;
    /**
     * getCount calls size() on this without a null check, so setList must run before the adapter
     * is attached to a view or notified.
     */
    private List<OrderBean.DataBean> list;
    /**
     * Not read while binding; it is only passed unchanged as the "state" extra when a row opens
     * the details screen, and is empty until setState is called.
     */
    private String state ="";

    public OrderAdapter(Context context) {
        this.context  =context;
    }

    public void setState(String state) {
        this.state  =state;
    }
    /**
     * Stores the caller's list reference and does not call notifyDataSetChanged, so the caller has
     * to trigger the redraw after replacing the data.
     */
    public void setList(List<OrderBean.DataBean> list) {
        this.list= list;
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
        // The position doubles as the id, so ids follow list order rather than the orders
        // themselves.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its ViewHolder constructor stores itself as the view's tag;
        // a recycled row gets that holder back from the tag, which works only because every row
        // was first created through this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_layout, null);
            holder  =new ViewHolder(convertView);
        }else {
            holder  = (ViewHolder) convertView.getTag();
        }
        // Listeners below mix this captured bean with list.get(position); the latter is read when
        // the click happens, so it reflects the list at that moment rather than at bind time.
        OrderBean.DataBean bean = list.get(position);
        // Each certification flag is compared with "1" by calling equals on the getter's result,
        // so a null flag throws NullPointerException; any other value shows the grey badge.
        if (bean.getCompany().equals("1")){
            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply);
        }else{
            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply_gray);
        }
        if (bean.getZhifubao().equals("1")){
            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay);
        }else{
            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay_gray);
        }
        if (bean.getWechat().equals("1")){
            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat);
        }else{
            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat_gray);
        }
        if (bean.getSkill().equals("1")){
            holder.iv_flower.setImageResource(R.mipmap.certification_pawer);
        }else{
            holder.iv_flower.setImageResource(R.mipmap.certification_pawer_gray);
        }
        if (bean.getPerson().equals("1")){
            holder.iv_card.setImageResource(R.mipmap.certification_personal);
        }else{
            holder.iv_card.setImageResource(R.mipmap.certification_personal_gray);
        }
        // Sex code "1" shows the boy icon and "2" the girl icon, and both show the age; any other
        // code hides the icon and the age text together.
        if (bean.getSex().equals("1")){
            holder.iv_sex.setImageResource(R.mipmap.boy);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);

        }else if (bean.getSex().equals("2")){
            holder.iv_sex.setImageResource(R.mipmap.gril);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        }else {
            holder.iv_sex.setVisibility(View.GONE);
            holder.tv_year.setVisibility(View.GONE);
        }
        holder.tv_year.setText(bean.getAge());
        holder.home_hot_name.setText(bean.getNickname());
        holder.tv_skill.setText(bean.getSkill_name());
        holder.tv_send_time.setText("发布时间:" + bean.getAdd_time());
        // The distance string is in metres. For example, "1534" becomes 1.534, rounds half-up to
        // 1.53 and shows "1.53km", while "850" is shown unchanged as "850m". A non-numeric value
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getRice())){
            double dd = Double.valueOf(bean.getRice());
            if (dd>=1000){
               double f1 = BigDecimal.valueOf(dd/1000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tv_distence.setText(f1+"km");
            }else {
                holder.tv_distence.setText(bean.getRice() + "m");
            }
        }else {
            holder.tv_distence.setText("");
        }
        // Glide loads the icon asynchronously into the avatar view and falls back to the default
        // user image if the load fails.
        Glide.with(context).load(bean.getIcon())
                .error(R.mipmap.user_image)
                .crossFade()
                .into(holder.iv_home_hot_item);
        //判断是否申请过退款
        Log.i(TAG, "getView:11111 "+bean.getOrder_state());
        // Sets the refund notice before the state switch, and the state 2 and state 5 branches
        // then overwrite its text and visibility.
        if (bean.getIs_refund().equals("1")){
            holder.tv_return_money.setText("对方已申请退款");
            holder.tv_return_money.setTextColor(context.getResources().getColor(R.color.red_bg));
            holder.tv_return_money.setVisibility(View.VISIBLE);
        }else {
            holder.tv_return_money.setVisibility(View.GONE);
        }

        // Reset on every bind because state "4" hides this button and rows are recycled, so a view
        // coming back from a state 4 row would otherwise keep it hidden.
        holder.tv_call.setVisibility(View.VISIBLE);
        // The switch on a String throws NullPointerException when the state is null. A code other
        // than "1" to "5" matches no case, so the row keeps the labels, listeners and panel
        // visibility from its previous binding.
        switch (bean.getOrder_state()){
            // State "1" shows the top panel with message, accept and call buttons and hides the
            // bottom panel; the accept button starts ChangeSkill.
            case "1":
                holder.tv_finish.setText("发消息");
                holder.tv_yingyao.setText("应邀");
                holder.tv_tel_phone.setText("打电话");
                holder.rl_top.setVisibility(View.VISIBLE);
                holder.rl_money.setVisibility(View.VISIBLE);
                holder.rl_pay.setVisibility(View.GONE);
                // Refreshing the RongIM user cache before starting the chat gives the chat screen
                // this nickname and icon for the user id.
                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单聊
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));
                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                //打电话
                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneCall.Call(list.get(position).getPhone());
                    }
                });
                //应邀
                holder.tv_yingyao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the skill id together with the row position, so the request that
                        // follows the quote dialog can find the order's r_id in the list.
                        ChangeSkill(list.get(position).getSkill_id(),position);
                    }
                });
                // For example, money "50" shows "诚意金: 50" in the normal text colour, while "0" or
                // an empty value shows the unpaid text in red; the deposit block after the switch
                // replaces this text for every state.
                if (!TextUtils.isEmpty(list.get(position).getMoney())){
                    if (Double.valueOf(list.get(position).getMoney())>0){
                        holder.tv_chengyi.setText("诚意金: "+list.get(position).getMoney());
                        holder.rl_money.setVisibility(View.VISIBLE);
                        holder.tv_chengyi.setTextColor(context.getResources().getColor(R.color.color_33));
                    }else {
                        holder.tv_chengyi.setText("未缴纳诚意金");
                        holder.tv_chengyi.setTextColor(Color.RED);
                    }
                }else {
                    holder.tv_chengyi.setText("");
                    holder.tv_chengyi.setText("未缴纳诚意金");
                    holder.tv_chengyi.setTextColor(Color.RED);
                }
                break;
            // State "2" shows the same top panel, but the first button now completes the service
            // through FinishService and the middle one opens the chat.
            case "2":
                holder.tv_finish.setText("服务完成");
                holder.tv_yingyao.setText("发消息");
                holder.tv_tel_phone.setText("打电话");
                holder.rl_top.setVisibility(View.VISIBLE);
                holder.rl_money.setVisibility(View.VISIBLE);
                // Forced visible here, overriding the hide applied earlier when no refund was
                // requested, because this state always shows either the refund notice or a grey
                // hint to ask for full payment.
                holder.tv_return_money.setVisibility(View.VISIBLE);
                if (list.get(position).getIs_refund().equals("1")){
                    holder.tv_return_money.setText("对方已申请退款");
                    holder.tv_return_money.setTextColor(context.getResources().getColor(R.color.red_bg));
                }else {
                    holder.tv_return_money.setText("服务完成后请对方将全款确认给您");
                    holder.tv_return_money.setTextColor(context.getResources().getColor(R.color.color_99));
                }
                holder.rl_pay.setVisibility(View.GONE);
                //服务完成
                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FinishService(position);
                    }
                });
                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneCall.Call(list.get(position).getPhone());
                    }
                });
                holder.tv_yingyao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单聊
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));
                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                break;
            // State "3" switches to the bottom panel. When a refund was requested the right button
            // dials; otherwise it asks for an evaluation after a confirmation dialog.
            case "3":
                if (bean.getIs_refund().equals("1")){
                    holder.tv_call.setText("打电话");
                }else {
                    holder.tv_call.setText("要评价");
                }
                // Unlike state 1, a zero or empty deposit hides the whole deposit panel here. The
                // block after the switch rewrites the text but never hides the panel, so it stays
                // hidden.
                if (!TextUtils.isEmpty(list.get(position).getMoney())){
                    if (Double.valueOf(list.get(position).getMoney())>0){
                        holder.tv_chengyi.setText("诚意金: "+list.get(position).getMoney());
                        holder.rl_money.setVisibility(View.VISIBLE);
                    }else {
                        holder.tv_chengyi.setText("");
                        holder.rl_money.setVisibility(View.GONE);
                    }
                }else {
                    holder.tv_chengyi.setText("");
                    holder.rl_money.setVisibility(View.GONE);
                }
                holder.tv_send_rong.setText("发消息");
                holder.rl_top.setVisibility(View.GONE);
                holder.rl_pay.setVisibility(View.VISIBLE);
                holder.tv_send_rong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单聊
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));
                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                holder.tv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the refund flag again when the button is clicked, reading the
                        // same captured bean that chose the button's label.
                        if (bean.getIs_refund().equals("1")){
                            PhoneCall.Call(list.get(position).getPhone());
                        }else {
                            // Finishevaluate is sent only from the dialog's OK callback, so
                            // cancelling the dialog sends nothing.
                            final MyDialog dialog = new MyDialog();
                            dialog.showDialog(context,"在向对方要评价之前,确保服务已完成,且对方已付款","");
                            dialog.setOnDialogListener(new MyDialog.DialogListener() {
                                @Override
                                public void okClick(View view) {
                                    //点击要评价
                                    Finishevaluate(position);
                                }
                            });
                        }
                    }
                });
                break;
            // State "4" uses the bottom panel with only the message button visible; the evaluate
            // button is labelled and wired but hidden, and the reset before the switch makes it
            // visible again on the next bind.
            case "4":
                holder.tv_call.setText("要评价");
                holder.tv_call.setVisibility(View.GONE);
                holder.tv_send_rong.setText("发消息");
                if (!TextUtils.isEmpty(list.get(position).getMoney())){
                    if (Double.valueOf(list.get(position).getMoney())>0){
                        holder.tv_chengyi.setText("诚意金: "+list.get(position).getMoney());
                        holder.rl_money.setVisibility(View.VISIBLE);
                    }else {
                        holder.tv_chengyi.setText("");
                        holder.rl_money.setVisibility(View.GONE);
                    }
                }else {
                    holder.tv_chengyi.setText("");
                    holder.rl_money.setVisibility(View.GONE);
                }
                holder.rl_top.setVisibility(View.GONE);
                holder.rl_pay.setVisibility(View.VISIBLE);
                holder.tv_send_rong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单聊
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));
                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                //点击要评价
                holder.tv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MyDialog dialog = new MyDialog();
                        dialog.showDialog(context,"在向对方要评价之前,确保服务已完成,且对方已付款","");
                        dialog.setOnDialogListener(new MyDialog.DialogListener() {
                            @Override
                            public void okClick(View view) {
                                //点击要评价
                                Finishevaluate(position);
                            }
                        });


                    }
                });
                break;
            // State "5" is the refund-requested state. It always shows the red refund notice
            // whatever the refund flag says, and both buttons only contact the other party.
            case "5":
                holder.tv_call.setText("打电话");
                holder.tv_send_rong.setText("发消息");
                holder.tv_return_money.setText("对方已申请退款");
                holder.tv_return_money.setTextColor(context.getResources().getColor(R.color.red_bg));
                holder.rl_top.setVisibility(View.GONE);
                holder.rl_pay.setVisibility(View.VISIBLE);
                holder.tv_return_money.setVisibility(View.VISIBLE);
                holder.tv_send_rong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单聊

                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));
                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                holder.tv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneCall.Call(list.get(position).getPhone());
                    }
                });
                break;
       }
       // A tap anywhere else on the row opens the order details, passing the order id read at
       // click time and the adapter's state string.
       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               context.startActivity(new Intent(context, OrderDetailsActivity.class).putExtra("order_id",list.get(position).getId()).putExtra("state",state));
           }
       });
        // Runs after the switch for every state, so its text and red colour replace what the state
        // branch set on the deposit line. It shows the panel for a positive amount but never hides
        // it, so a panel hidden by states 3 or 4 stays hidden.
        if (!TextUtils.isEmpty(list.get(position).getMoney())){
            if (Double.valueOf(list.get(position).getMoney())>0){
                holder.tv_chengyi.setText("诚意金: "+list.get(position).getMoney());
                holder.rl_money.setVisibility(View.VISIBLE);
                holder.tv_chengyi.setTextColor(Color.RED);
            }else{
                holder.tv_chengyi.setText("未缴纳诚意金");
                holder.tv_chengyi.setTextColor(Color.RED);
            }
        }else {
            holder.tv_chengyi.setText("");
            holder.tv_chengyi.setText("未缴纳诚意金");
            holder.tv_chengyi.setTextColor(Color.RED);
        }

        // Compares the order's alone field with the signed-in account's id; equals on a null alone
        // throws NullPointerException, and any mismatch clears the label.
        if (list.get(position).getAlone().equals(UserUtils.getInstance(context).getId())){
            holder.tv_choose_mine.setText("Ta选中的我");
        }else {
            holder.tv_choose_mine.setText("");
        }
        return convertView;
    }
    /**
     * Sends the quote from ChangeSkill's dialog as a JSON string with keys "money" and "remark",
     * addressed by the order's r_id rather than its id.
     */
    private void InvitedService(final int position, String price, String content) {
        JSONObject obj= null;
        try {
            obj = new JSONObject();
            obj.put("money",price);
            obj.put("remark",content);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.i(TAG, "InvitedService: "+list.get(position).getR_id());
        Log.i(TAG, "InvitedService: "+price);
        Log.i(TAG, "InvitedService: "+content);
        // Copied into final locals because the anonymous Func1 can only capture final or
        // effectively final variables; the account is read once, before the timestamp request
        // starts.
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        // Every request here follows the same pattern. It first fetches the server timestamp, then
        // flatMaps into the real call with that timestamp, the user id and the access token. The
        // work runs on the io scheduler, and results come back on the main thread, where toasts
        // are shown. Errors are logged and toasted.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).Invitend(s.getData().getTimestamp()+"",account.getId(),account.getAccess_token(),list.get(position).getR_id(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 "+e.getMessage());
                MakeToast.showToast(context,"网络异常,请稍后重试");
            }

            @Override
            public void onNext(BaseBean bean) {
                // Every reply's message is toasted whatever its code, so the user sees the
                // server's own success or failure text.
                Log.i(TAG, "onNext:3 "+bean.getMessage());
                MakeToast.showToast(context,bean.getMessage());
                if (bean.getCode()==225){

                }
            }
        });
    }
    /**
     * Marks the order at this position as served, identified by its id. The account is fetched
     * inside call, after the timestamp arrives, and the server's message is toasted whatever the
     * code.
     */
    private void FinishService(final int position) {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                Account account = UserUtils.getInstance(context);
                return RetrofitHelper.getService(RequestService.class).FinishServoce(s.getData().getTimestamp()+"",account.getId(),account.getAccess_token(),list.get(position).getId());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 "+e.getMessage());
                MakeToast.showToast(context,"网络异常,请稍后重试");
            }

            @Override
            public void onNext(BaseBean bean) {
                Log.i(TAG, "onNext:3 "+bean.getMessage());
                MakeToast.showToast(context,bean.getMessage());
            }
        });
    }
    /**
     * 服务完成 点击要评价
     */
    private void Finishevaluate(final int position) {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                Account account = UserUtils.getInstance(context);
                return RetrofitHelper.getService(RequestService.class).evaluate(s.getData().getTimestamp()+"",account.getId(),account.getAccess_token(),list.get(position).getId());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                Log.i(TAG, "onNext:1 ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onNext:2 "+e.getMessage());
                MakeToast.showToast(context,"网络异常,请稍后重试");
            }
            @Override
            public void onNext(BaseBean bean) {
                Log.i(TAG, "onNext:3 "+bean.getMessage());
                if (bean.getCode()==236){
                    MakeToast.showToast(context,"已通知对方");
                }else {
                    MakeToast.showToast(context,bean.getMessage());
                }
            }
        });
    }

    /**
     * 保留两位小数
     */
    public String percentage1Decimal(double value) {
        //保留两位小数，四舍五入
        double f1 = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1+"";
    }
    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups; getView finds
     * it through the row's tag.
     */
    class ViewHolder{
        private TextView home_hot_name;
        private ImageView iv_user_image;
        private ImageView iv_sex;
        private ImageView iv_xinyu;
        private ImageView iv_flower;
        private ImageView iv_card;
        private ImageView iv_weixin;
        private ImageView iv_zhifubao;
        private ImageView iv_phone;
        private ImageView iv_home_hot_item;
        private TextView tv_distence;
        private TextView tv_year;
        private TextView tv_tel_phone;
        private TextView tv_send_time;
        private TextView tv_skill;
        private TextView tv_finish;
        private TextView tv_send_rong;
        private TextView tv_call;
        private TextView tv_chengyi;
        private TextView tv_yingyao;
        private RelativeLayout rl_top;
        private RelativeLayout rl_pay;
        private TextView tv_return_money;
        private RelativeLayout rl_money;
        private TextView tv_choose_mine;

        public ViewHolder(View convertView) {
            home_hot_name = (TextView) convertView.findViewById(R.id.home_hot_name);
            tv_send_rong = (TextView)convertView.findViewById(R.id.tv_send_rong);
            tv_call = (TextView)convertView.findViewById(R.id.tv_call);
            tv_return_money = (TextView)convertView.findViewById(R.id.tv_return_money);
            tv_distence = (TextView)convertView.findViewById(R.id.tv_distence);
            tv_send_time = (TextView)convertView.findViewById(R.id.tv_send_time);
            tv_skill = (TextView)convertView.findViewById(R.id.tv_skill);
            tv_tel_phone = (TextView)convertView.findViewById(R.id.tv_tel_phone);
            tv_finish = (TextView)convertView.findViewById(R.id.tv_finish);
            tv_chengyi = (TextView)convertView.findViewById(R.id.tv_chengyi);
            tv_yingyao = (TextView)convertView.findViewById(R.id.tv_yingyao);
            tv_year = (TextView)convertView.findViewById(R.id.tv_year);
            tv_choose_mine = (TextView)convertView.findViewById(R.id.tv_choose_mine);
            iv_user_image = (ImageView)convertView.findViewById(R.id.iv_user_image);
            iv_sex = (ImageView)convertView.findViewById(R.id.iv_sex);
            iv_xinyu = (ImageView)convertView.findViewById(R.id.iv_xinyu);
            iv_flower = (ImageView)convertView.findViewById(R.id.iv_flower);
            iv_card = (ImageView)convertView.findViewById(R.id.iv_card);
            iv_weixin = (ImageView)convertView.findViewById(R.id.iv_weixin);
            iv_zhifubao = (ImageView)convertView.findViewById(R.id.iv_zhifubao);
            iv_phone = (ImageView)convertView.findViewById(R.id.iv_phone);
            iv_home_hot_item = (ImageView)convertView.findViewById(R.id.iv_home_hot_item);
            rl_pay = (RelativeLayout)convertView.findViewById(R.id.rl_pay);
            rl_top = (RelativeLayout)convertView.findViewById(R.id.rl_top);
            rl_money = (RelativeLayout)convertView.findViewById(R.id.rl_money);
            // Storing the holder as the tag is what getView's recycled-row branch casts back, so
            // the holder must be built before a row is reused.
            convertView.setTag(this);
        }
    }
    /**
     * 点击应邀弹框
     */
    private void ChangeSkill(final String id, final int position) {
        Log.i(TAG, "ChangeSkill: "+id);
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
            @Override
            public Observable<SkillDetailsBean> call(TimeBean s) {
                Log.i(TAG, "call: "+s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillDetailss(s.getData().getTimestamp()+"",account.getId(),account.getAccess_token(),id);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SkillDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onNext:2 "+e.getMessage());
                        MakeToast.showToast(context,"网络异常,请稍后重试");
                    }

                    @Override
                    public void onNext(SkillDetailsBean bean) {
                        Log.i(TAG, "onNext: "+bean.getCode());
                        Log.i(TAG, "onNext: "+bean.getMessage());
                        if (bean.getCode()==130){
                            SkillDetailsBean.DataBean date = bean.getData();
                            final MyDialog dialog = new MyDialog();
                            dialog.DemendDialog(context,date.getContent(),date.getUnit(),date.getMoney());
                            dialog.setOnOrderDialogListener(new MyDialog.OrderDialogListener() {
                                @Override
                                public void okClick(View view, String price, String content) {
                                    Log.i(TAG, "okClick: back");
                                    // Both the edited price and the description must be non-empty
                                    // before InvitedService runs; otherwise the dialog's result is
                                    // dropped and the user is asked to complete the quote.
                                    if (!TextUtils.isEmpty(price)&&!TextUtils.isEmpty(content)){
                                        InvitedService(position,price,content);
                                    }else {
                                        MakeToast.showToast(context,"请完善报价信息");
                                    }
                                }
                            });
                        }else {
                            MakeToast.showToast(context,bean.getMessage());
                        }
                    }
                });
    }
}
