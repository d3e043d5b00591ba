/*
 * Fills a list with one row per entry of the demand's invited list. Each row shows a worker's
 * profile, quote and payment, plus the buttons that fit that entry's order state. The owner must
 * set date, person, chengyi and coupon_id before the list is drawn, because getCount, getView and
 * the click handlers read them directly. Row buttons start other activities with the entry's ids
 * as extras, open a chat or place a call. Confirming completion in state "2" runs finishOrder,
 * which posts to the server and, on success, sets that entry's state to "3" locally and redraws
 * the list.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.dm.zhaoshifu.bean.DemandDetils;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.mine.ArbitramentActivity;
import com.dm.zhaoshifu.ui.mine.CouponWebActivity;
import com.dm.zhaoshifu.ui.mine.EvaluateActivity;
import com.dm.zhaoshifu.ui.mine.RechargeActivity;
import com.dm.zhaoshifu.ui.mine.ReturnMoneyActivity;
import com.dm.zhaoshifu.ui.release.ReleasePersonActivity;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PhoneCall;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rows are recycled, so each state branch in getView resets the visibility, text and click
 * listener of every button it relies on; anything a branch leaves alone keeps the value from the
 * row that last used the view.
 */
public class OfferListAdapter extends BaseAdapter {

    /**
     * Compared with "1" in states "1" to "4": when equal, the phone and message buttons are shown,
     * otherwise both are hidden. It must be set before the first row is drawn, since getView calls
     * equals on it.
     */
    private String chengyi;
    /**
     * Forwarded unchanged as the "coupon" extra when a state "1" row opens the payment screen. It
     * is read at click time, so a later setCoupon_id also affects rows already on screen.
     */
    private String coupon_id;

    public void setCoupon_id(String coupon_id) {

        this.coupon_id = coupon_id;
    }

    public void setChengyi(String chengyi) {
        this.chengyi = chengyi;
    }

    private Context context;
    /**
     * Source of all row data: getInvited supplies one entry per row, and getDetails supplies the
     * skill id and name copied into person for a re-invitation.
     */
    private DemandDetils.DataBean date;
    /**
     * One shared object for all rows. Its needid goes to the payment screen. Each re-invite click
     * overwrites its fields with that row's worker before attaching it to the intent, so it holds
     * the last clicked row's values afterwards.
     */
    private ReleasePerson person;

    public OfferListAdapter(Context context) {

        this.context = context;
    }

    public void setPerson(ReleasePerson person) {

        this.person = person;
    }

    public void setDate(DemandDetils.DataBean date) {

        this.date = date;
    }

    @Override
    public int getCount() {
        // The row count is the invited list size, so date has to be set before the adapter is
        // attached to a list.
        return date.getInvited().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entry's id changes if the invited list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle. The ViewHolder constructor tags
        // the view with itself, and the else branch reads that tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_offer, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Sex "1" and "2" pick the matching icon and show it together with the age. Any other
        // value hides both, so the sex and age views always appear or disappear as a pair.
        if (date.getInvited().get(position).getSex().equals("1")) {
            holder.iv_sex.setImageResource(R.mipmap.boy);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        } else if (date.getInvited().get(position).getSex().equals("2")) {
            holder.iv_sex.setImageResource(R.mipmap.gril);
            holder.iv_sex.setVisibility(View.VISIBLE);
            holder.tv_year.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sex.setVisibility(View.GONE);
            holder.tv_year.setVisibility(View.GONE);
        }

        // The age text is set even when the view is hidden, so it is already correct if a recycled
        // row later shows it.
        holder.tv_year.setText(date.getInvited().get(position).getAge());
        holder.home_hot_name.setText(date.getInvited().get(position).getNickname());
        // rice is a decimal string shown in metres. From 1000 up it is divided by 1000 and rounded
        // half-up to two places: "1534" becomes 1.534, which shows as "1.53km". Below 1000 the raw
        // string is shown, so "800" shows as "800m". An empty value blanks the text, so a recycled
        // row does not show a stale distance.
        if (!TextUtils.isEmpty(date.getInvited().get(position).getRice())) {
            double dd = Double.valueOf(date.getInvited().get(position).getRice());

            if (dd >= 1000) {
                double f1 = BigDecimal.valueOf(dd / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tv_distence.setText(f1 + "km");
            } else {
                holder.tv_distence.setText(date.getInvited().get(position).getRice() + "m");

            }
        } else {
            holder.tv_distence.setText("");
        }

        // The label and colon fill indexes 0 to 2, so a span from index 3 colours the space after
        // the colon and the whole amount. SPAN_EXCLUSIVE_INCLUSIVE would also cover any text
        // appended later at the end.
        SpannableStringBuilder builder2 = new SpannableStringBuilder("报价: " + date.getInvited().get(position).getMoney());
        ForegroundColorSpan orangefontSpan = new ForegroundColorSpan(0xff1b82d2);
        builder2.setSpan(orangefontSpan, 3, builder2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_price.setText(builder2);

        holder.tv_remark.setText("师傅留言: " + date.getInvited().get(position).getRemark());
        try {
            // The remark text, already prefixed with its label, is passed through EmojiUtil with
            // the context. An IOException from it is only printed.
            EmojiUtil.handlerEmojiText(holder.tv_remark,
                    holder.tv_remark.getText().toString(), context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.tv_time.setText("应邀时间: " + date.getInvited().get(position).getAdd_time());
        // A positive coupon adds a note of the deducted amount. The colour starts at the
        // six-character label length plus the pay length, which is where the opening bracket sits.
        // For pay "90" and coupon "10", the red part starts at index 8 and covers "(已抵用10元)".
        // States "2", "3" and "4" rebuild this text below, and state "5" replaces it.
        if (Double.valueOf(date.getInvited().get(position).getCoupon()) > 0) {

            SpannableStringBuilder builder = new SpannableStringBuilder("支付金额: " + date.getInvited().get(position).getPay()
            + "(已抵用" + date.getInvited().get(position).getCoupon() + "元)");
            ForegroundColorSpan cc = new ForegroundColorSpan(0xffcc0000);
            builder.setSpan(cc, 6 + date.getInvited().get(position).getPay().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_pay_money.setText(builder);
        } else {
            holder.tv_pay_money.setText("支付金额: " + date.getInvited().get(position).getPay());
        }

        // If the icon fails to load, the default user image is shown instead.
        Glide.with(context).load(date.getInvited().get(position).getIcon()).error(R.mipmap.user_image).crossFade().into(holder.iv_home_hot_item);

        // bean is captured when the row is bound and used by the chat handlers. The other handlers
        // look up date.getInvited().get(position) again at click time.
        final DemandDetils.DataBean.InvitedBean bean = date.getInvited().get(position);

        holder.iv_home_hot_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the worker's profile, passing the entry's user_id as the "Id" extra.
                context.startActivity(new Intent(context, HisHomePageActivity.class).putExtra("Id", date.getInvited().get(position).getUser_id()));
            }
        });
        // Each certification flag equal to "1" shows the coloured icon, and any other value shows
        // the gray one. Every flag sets its icon on every bind, so recycled rows never keep
        // another worker's badges.
        if (date.getInvited().get(position).getCompany().equals("1")) {

            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply);
        } else {

            holder.iv_xinyu.setImageResource(R.mipmap.certification_comply_gray);
        }

        if (date.getInvited().get(position).getZhifubao().equals("1")) {

            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay);
        } else {

            holder.iv_zhifubao.setImageResource(R.mipmap.certification_alipay_gray);
        }

        if (date.getInvited().get(position).getWechat().equals("1")) {

            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat);
        } else {

            holder.iv_weixin.setImageResource(R.mipmap.certification_wechat_gray);
        }

        if (date.getInvited().get(position).getSkill().equals("1")) {

            holder.iv_flower.setImageResource(R.mipmap.certification_pawer);
        } else {

            holder.iv_flower.setImageResource(R.mipmap.certification_pawer_gray);
        }

        if (date.getInvited().get(position).getPerson().equals("1")) {

            holder.iv_card.setImageResource(R.mipmap.certification_personal);
        } else {

            holder.iv_card.setImageResource(R.mipmap.certification_personal_gray);
        }


        // tv_finish is made visible before the switch because state "2" with condition "1" and
        // state "5" hide it. A state outside "1" to "5" matches no case, so the buttons and areas
        // set inside the switch keep whatever the recycled view last had.
        holder.tv_finish.setVisibility(View.VISIBLE);
        switch (date.getInvited().get(position).getOrder_state()) {

            // State "1": only the first button bar is shown. The money area and second bar are
            // hidden, and tv_finish becomes the pay button.
            case "1":
                holder.tv_demand_state.setText("待接单");
                holder.tv_pay_state.setVisibility(View.GONE);
                holder.rl_money.setVisibility(View.GONE);
                holder.rl_btn_2.setVisibility(View.GONE);
                holder.rl_btn_1.setVisibility(View.VISIBLE);

                holder.tv_send_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat user cache is refreshed with this worker's id, nickname and
                        // icon before the private chat opens, so the chat screen can show a name
                        // and avatar for that id.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));

                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());

                    }
                });

                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The phone number is read from the current list at click time, not when
                        // the row was bound.
                        PhoneCall.Call(date.getInvited().get(position).getPhone());
                    }
                });

                holder.tv_finish.setText("付款");
                // amount is the part before "/" without its last character
                String[] str = bean.getMoney().split("/");
                // For example, a money value of "100x/h" gives str[0] = "100x" and ss = "100".
                String ss = str[0].substring(0, str[0].length() - 1);
                Log.i(StatusBarCompat1.TAG, "getView:ssss " + ss);
                if (chengyi.equals("1")) {

                    holder.tv_tel_phone.setVisibility(View.VISIBLE);
                    holder.tv_send_msg.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_tel_phone.setVisibility(View.GONE);
                    holder.tv_send_msg.setVisibility(View.GONE);

                }
                // The payment screen receives person's needid, this entry's id, the worker's user
                // id, the stripped amount and coupon_id. The amount is recomputed at click time,
                // and person must be set before the click.
                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String[] str = bean.getMoney().split("/");
                        String ss = str[0].substring(0, str[0].length() - 1);
                        context.startActivity(new Intent(context, RechargeActivity.class).putExtra("needId",person.getNeedid())
                                .putExtra("yingyao_id",bean.getId()).putExtra("money",ss)
                                .putExtra("servser_id",bean.getUser_id())
                                .putExtra("coupon",coupon_id));
                    }
                });
                // The refund amount and content views belong to state "5" only, so every other
                // state hides them in case the view was recycled from a refund row.
                holder.tv_return_money.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                break;
            // State "2": the refund-request button, contact buttons and the completion button are
            // wired. The completion button transfers payment only after a confirmation dialog.
            case "2":
                holder.tv_demand_state.setText("进行中");
                holder.rl_btn_2.setVisibility(View.GONE);
                holder.rl_btn_1.setVisibility(View.VISIBLE);
                holder.tv_pay_state.setVisibility(View.VISIBLE);
                holder.tv_pay_state.setText("申请退款");
                holder.tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The refund screen gets the entry's pay value as "money", the entry id as
                        // "yiyao_id" and r_id as "need_id".
                        context.startActivity(new Intent(context, ReturnMoneyActivity.class)
                                .putExtra("money", date.getInvited().get(position).getPay())
                                .putExtra("yiyao_id", date.getInvited().get(position).getId())
                                .putExtra("need_id", date.getInvited().get(position).getR_id()));
                    }
                });
                holder.tv_send_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));

                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PhoneCall.Call(date.getInvited().get(position).getPhone());
                    }
                });
                holder.tv_finish.setText("交易完成");
                // This visibility is overridden straight away by the chengyi check below, which
                // alone decides both contact buttons.
                holder.tv_tel_phone.setVisibility(View.VISIBLE);
                if (chengyi.equals("1")) {

                    holder.tv_send_msg.setVisibility(View.VISIBLE);
                    holder.tv_tel_phone.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_send_msg.setVisibility(View.GONE);
                    holder.tv_tel_phone.setVisibility(View.GONE);
                }

                // A condition of "1" shows the refusal label and hides the completion and refund
                // buttons. Otherwise both are shown again and the label restored, which a recycled
                // refusal row would need.
                if (date.getInvited().get(position).getCondition().equals("1")) {

                    holder.tv_finish.setVisibility(View.GONE);
                    holder.tv_demand_state.setText("拒绝接单");
                    holder.tv_pay_state.setVisibility(View.GONE);
                } else {
                    holder.tv_finish.setVisibility(View.VISIBLE);
                    holder.tv_demand_state.setText("进行中");
                    holder.tv_pay_state.setVisibility(View.VISIBLE);

                }

                // Payment only goes through after the dialog's OK. finishOrder receives the
                // position, not the bean, and reads the entry from date when the request is built.
                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyDialog dialog = new MyDialog();
                        dialog.showDialog(context, "温馨提示", "确认将钱款打给师傅，此操作不可退回？");
                        dialog.setOnDialogListener(new MyDialog.DialogListener() {
                            @Override
                            public void okClick(View view) {
                                finishOrder(position);
                            }
                        });

                    }
                });
                // Unlike state "1", states "2" to "5" show the money area, so the pay text is
                // rebuilt here with the same coupon rule as above.
                holder.rl_money.setVisibility(View.VISIBLE);

                if (Double.valueOf(date.getInvited().get(position).getCoupon()) > 0) {

                    SpannableStringBuilder builder = new SpannableStringBuilder("支付金额: " + date.getInvited().get(position).getPay()
                            + "(已抵用" + date.getInvited().get(position).getCoupon() + "元)");
                    ForegroundColorSpan cc = new ForegroundColorSpan(0xffcc0000);
                    builder.setSpan(cc, 6 + date.getInvited().get(position).getPay().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tv_pay_money.setText(builder);
                } else {
                    holder.tv_pay_money.setText("支付金额: " + date.getInvited().get(position).getPay());
                }
                holder.tv_return_money.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                break;
            // State "3": the evaluate button is shown only while is_evaluate is "0". tv_finish
            // offers a re-invitation.
            case "3":
                holder.tv_demand_state.setText("待评价");
                holder.rl_btn_2.setVisibility(View.GONE);
                holder.rl_btn_1.setVisibility(View.VISIBLE);
                // This visibility is immediately replaced by the is_evaluate check below.
                holder.tv_pay_state.setVisibility(View.VISIBLE);

                if (date.getInvited().get(position).getIs_evaluate().equals("0")) {

                    holder.tv_pay_state.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_pay_state.setVisibility(View.GONE);
                }
                holder.tv_pay_state.setText("评价");
                // The evaluation screen gets the entry id as "yiyao_id" and r_id as "need_id",
                // looked up at click time.
                holder.tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, EvaluateActivity.class)
                                .putExtra("yiyao_id",date.getInvited().get(position).getId())
                                .putExtra("need_id",date.getInvited().get(position).getR_id()));
                    }
                });
                holder.tv_send_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));

                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PhoneCall.Call(date.getInvited().get(position).getPhone());
                    }
                });
                // The two phone visibility calls before the chengyi check do not last; the check
                // sets the final visibility of both contact buttons.
                holder.tv_tel_phone.setVisibility(View.GONE);
                holder.tv_finish.setText("再次邀约");
                holder.tv_tel_phone.setVisibility(View.VISIBLE);
                if (chengyi.equals("1")) {

                    holder.tv_send_msg.setVisibility(View.VISIBLE);
                    holder.tv_tel_phone.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_send_msg.setVisibility(View.GONE);
                    holder.tv_tel_phone.setVisibility(View.GONE);
                }


                holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The worker's content, icon, nickname, quoted money, sex, age and
                        // distance are copied into the shared person object. The unit is blanked.
                        // The skill comes from the demand details, not from the row.
                        DemandDetils.DataBean.InvitedBean bb = date.getInvited().get(position);

                        person.setContent(bb.getContent());
                        person.setIcon(bb.getIcon());
                        person.setNickname(bb.getNickname());
                        person.setPrice(bb.getMoney());
                        person.setSex(bb.getSex());
                        person.setUnit("");
                        person.setAge(bb.getAge());
                        person.setDistance(bb.getRice());
                        person.setSkill_id(date.getDetails().getSkill_id());
                        person.setSkill_name(date.getDetails().getSkill_name());
                        person.setPerson_id(date.getInvited().get(position).getUser_id());

                        // person is attached as the "bean" extra, so the release screen starts
                        // prefilled with this worker as the target.
                        context.startActivity(new Intent(context, ReleasePersonActivity.class).putExtra("bean", person));

                    }
                });
                holder.rl_money.setVisibility(View.VISIBLE);

                if (Double.valueOf(date.getInvited().get(position).getCoupon()) > 0) {

                    SpannableStringBuilder builder = new SpannableStringBuilder("支付金额: " + date.getInvited().get(position).getPay()
                            + "(已抵用" + date.getInvited().get(position).getCoupon() + "元)");
                    ForegroundColorSpan cc = new ForegroundColorSpan(0xffcc0000);
                    builder.setSpan(cc, 6 + date.getInvited().get(position).getPay().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tv_pay_money.setText(builder);
                } else {
                    holder.tv_pay_money.setText("支付金额: " + date.getInvited().get(position).getPay());
                }
                holder.tv_return_money.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                break;
            // State "4": evaluation follows the same is_evaluate rule as state "3". tv_finish
            // offers either after-sales or a re-invitation.
            case "4":
                holder.tv_demand_state.setText("已完成");
                holder.rl_btn_2.setVisibility(View.GONE);
                holder.rl_btn_1.setVisibility(View.VISIBLE);
                holder.tv_pay_state.setVisibility(View.VISIBLE);

                if (date.getInvited().get(position).getIs_evaluate().equals("0")) {

                    holder.tv_pay_state.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_pay_state.setVisibility(View.GONE);
                }
                holder.tv_pay_state.setText("评价");

                // After-sales is offered only when is_service is "0" and is_sale is "1". Any other
                // combination falls back to a re-invitation built the same way as in state "3".
                if (date.getInvited().get(position).getIs_service().equals("0") && date.getInvited().get(position).getIs_sale().equals("1")) {
                    holder.tv_finish.setText("申请售后");
                    holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The arbitration screen is opened with type "1", the entry id as
                            // "in_id" and r_id as "need_id".
                            context.startActivity(new Intent(context, ArbitramentActivity.class).putExtra("type", "1")
                                    .putExtra("in_id",date.getInvited().get(position).getId())
                                    .putExtra("need_id",date.getInvited().get(position).getR_id()));
                        }
                    });
                } else {

                    holder.tv_finish.setText("再次邀约");
                    holder.tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DemandDetils.DataBean.InvitedBean bb = date.getInvited().get(position);

                            person.setContent(bb.getContent());
                            person.setIcon(bb.getIcon());
                            person.setNickname(bb.getNickname());
                            person.setPrice(bb.getMoney());
                            person.setSex(bb.getSex());
                            person.setUnit("");
                            person.setAge(bb.getAge());
                            person.setDistance(bb.getRice());
                            person.setSkill_id(date.getDetails().getSkill_id());
                            person.setPerson_id(date.getInvited().get(position).getUser_id());
                            person.setSkill_name(date.getDetails().getSkill_name());
                            context.startActivity(new Intent(context, ReleasePersonActivity.class).putExtra("bean", person));
                        }
                    });
                }
                // The evaluate listener is set whether or not the button is visible, so it is
                // ready if the view is reused in a state that shows it.
                holder.tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, EvaluateActivity.class)
                                .putExtra("yiyao_id", date.getInvited().get(position).getId())
                                .putExtra("need_id",date.getInvited().get(position).getR_id()));
                    }
                });
                holder.tv_send_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));

                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PhoneCall.Call(date.getInvited().get(position).getPhone());
                    }
                });
                holder.tv_tel_phone.setVisibility(View.GONE);

                holder.tv_tel_phone.setVisibility(View.VISIBLE);
                if (chengyi.equals("1")) {

                    holder.tv_send_msg.setVisibility(View.VISIBLE);
                    holder.tv_tel_phone.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_send_msg.setVisibility(View.GONE);
                    holder.tv_tel_phone.setVisibility(View.GONE);
                }

                holder.rl_money.setVisibility(View.VISIBLE);

                if (Double.valueOf(date.getInvited().get(position).getCoupon()) > 0) {

                    SpannableStringBuilder builder = new SpannableStringBuilder("支付金额: " + date.getInvited().get(position).getPay()
                            + "(已抵用" + date.getInvited().get(position).getCoupon() + "元)");
                    // When pay parses to exactly zero, the note shows real_money instead of
                    // coupon. The colour still starts right after the pay text: for pay "0" it
                    // starts at index 7.
                    if(Double.parseDouble(date.getInvited().get(position).getPay())==0){
                         builder = new SpannableStringBuilder("支付金额: " + date.getInvited().get(position).getPay()
                                + "(已抵用" + date.getInvited().get(position).getReal_money() + "元)");
                    }
                    ForegroundColorSpan cc = new ForegroundColorSpan(0xffcc0000);
                    builder.setSpan(cc, 6 + date.getInvited().get(position).getPay().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.tv_pay_money.setText(builder);
                } else {
                    holder.tv_pay_money.setText("支付金额: " + date.getInvited().get(position).getPay());
                }
                holder.tv_return_money.setVisibility(View.GONE);
                holder.content.setVisibility(View.GONE);
                break;
            // State "5": the refund view replaces the first button bar with the second. It shows
            // the refund amount and content and hides tv_finish. Then the refund sub-state refines
            // the label.
            case "5":
                holder.tv_demand_state.setText("退款中");
                holder.rl_money.setVisibility(View.VISIBLE);
                holder.rl_btn_2.setVisibility(View.VISIBLE);


                // A deposit of zero hides both the deposit text and its chat button, tv_send2.
                // Otherwise both are shown with the deposit amount.
                if (Double.valueOf(bean.getDeposit()) == 0) {
                    holder.tv_other_money.setVisibility(View.GONE);
                    holder.tv_send2.setVisibility(View.GONE);
                } else {
                    holder.tv_other_money.setVisibility(View.VISIBLE);
                    holder.tv_send2.setVisibility(View.VISIBLE);
                    holder.tv_other_money.setText("支付诚意金:" + bean.getDeposit() + "元");
                }
                // With the first bar hidden, chat is reachable only through tv_send2, and the
                // phone button is hidden as well.
                holder.rl_btn_1.setVisibility(View.GONE);
                holder.tv_pay_state.setText("");
                holder.tv_send2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getUser_id(), bean.getNickname(), Uri.parse(bean.getIcon())));

                        RongIM.getInstance().startPrivateChat(context, String.valueOf(bean.getUser_id()), bean.getNickname());
                    }
                });
                holder.tv_tel_phone.setVisibility(View.GONE);
                holder.tv_tel_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PhoneCall.Call(date.getInvited().get(position).getPhone());
                    }
                });
                // The pay text set above is replaced by the remaining-balance wording, so the
                // coupon note never appears in this state.
                holder.tv_pay_money.setText("支付余款: " + date.getInvited().get(position).getPay() + "元");
                holder.tv_finish.setText("再次邀约");
                holder.tv_pay_state.setText("");
                holder.tv_pay_state.setVisibility(View.GONE);
                // The arbitration listener is attached while the button is hidden. Only refund
                // sub-state "3" below shows it. Unlike state "4", no "type" extra is passed.
                holder.tv_pay_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        context.startActivity(new Intent(context, ArbitramentActivity.class)
                                .putExtra("in_id",date.getInvited().get(position).getId())
                        .putExtra("need_id",date.getInvited().get(position).getR_id()));
                    }
                });
                holder.tv_return_money.setText("申请退款" + date.getInvited().get(position).getRefund_money() + "元");
                holder.tv_return_money.setVisibility(View.VISIBLE);
                holder.content.setVisibility(View.VISIBLE);
                holder.tv_finish.setVisibility(View.GONE);
                // Refund "2" changes only the label. Refund "3" changes the label and reveals the
                // arbitration button. Any other value keeps the refund-in-progress label with the
                // button hidden.
                switch (date.getInvited().get(position).getRefund()) {
                    case "2":

                        holder.tv_demand_state.setText("退款完成");

                        break;
                    case "3":
                        holder.tv_demand_state.setText("拒绝退款");
                        holder.tv_pay_state.setText("申请仲裁");
                        holder.tv_pay_state.setVisibility(View.VISIBLE);

                        break;
                }


                break;
        }

        return convertView;
    }

    /**
     * Sends the completion request for one entry. The body is a JSON object holding the entry's
     * r_id as "needId" and its id as "in_Id". On a success code, the adapter moves the entry to
     * state "3" and redraws.
     */
    private void finishOrder(final int position) {

        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("needId", date.getInvited().get(position).getR_id());
            obj.put("in_Id", date.getInvited().get(position).getId());

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.i(StatusBarCompat1.TAG, "finishOrder: " + obj.toString());

        // The account is read once, before the request starts, so the id and token sent are those
        // stored at the time of the call.
        final Account acc = UserUtils.getInstance(context);

        final JSONObject finalObj = obj;
        // The server time is fetched first, and flatMap feeds its timestamp, with the account id,
        // token and JSON string, into FinishOrder. Both requests run on the io scheduler, and
        // results are delivered on the main thread, where the views and the adapter can be
        // changed.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).
                        FinishOrder(s.getData().getTimestamp() + "", acc.getId(), acc.getAccess_token(), finalObj.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged: the entry stays in state "2" and the user sees
                        // no message.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // On code 240, the entry's state is set to "3" locally, the web page for
                        // its order_id is opened, and notifyDataSetChanged redraws that row as
                        // state "3" without reloading the demand. Any other code shows the
                        // server's message as a toast.
                        if (bean.getCode() == 240) {

                            date.getInvited().get(position).setOrder_state("3");
                            context.startActivity(new Intent(context, CouponWebActivity.class)
                                    .putExtra("url", "http://admin.service.example/app/index?order_id=" + date.getInvited().get(position).getOrder_id()));
                            notifyDataSetChanged();
                        } else {

                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Caches the views of one inflated row so recycled rows skip the findViewById lookups. One
     * instance exists per inflated view.
     */
    class ViewHolder {
        private ImageView iv_sex, iv_xinyu, iv_flower, iv_card, iv_weixin, iv_zhifubao;
        private TextView tv_year, home_hot_name, tv_distence, tv_price, content, tv_time, tv_remark;
        private TextView tv_send_msg, tv_tel_phone, tv_finish, tv_return_money, tv_pay_money, tv_pay_state;
        private TextView tv_demand_state, tv_send2, tv_other_money;
        private RelativeLayout rl_btn_1, rl_btn_2, rl_money;
        private ImageView iv_home_hot_item, iv_phone;

        public ViewHolder(View convertView) {
            this.home_hot_name = (TextView) convertView.findViewById(R.id.home_hot_name);
            this.tv_send2 = (TextView) convertView.findViewById(R.id.tv_send2);
            this.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            this.tv_demand_state = (TextView) convertView.findViewById(R.id.tv_demand_state);
            this.tv_tel_phone = (TextView) convertView.findViewById(R.id.tv_tel_phone);
            this.content = (TextView) convertView.findViewById(R.id.content);
            this.tv_other_money = (TextView) convertView.findViewById(R.id.tv_other_money);
            this.tv_return_money = (TextView) convertView.findViewById(R.id.tv_return_money);
            this.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            this.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            this.tv_pay_state = (TextView) convertView.findViewById(R.id.tv_pay_state);
            this.tv_send_msg = (TextView) convertView.findViewById(R.id.tv_send_msg);
            this.tv_pay_money = (TextView) convertView.findViewById(R.id.tv_pay_money);
            this.tv_distence = (TextView) convertView.findViewById(R.id.tv_distence);
            this.tv_year = (TextView) convertView.findViewById(R.id.tv_year);
            this.tv_finish = (TextView) convertView.findViewById(R.id.tv_finish);
            this.iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            this.iv_xinyu = (ImageView) convertView.findViewById(R.id.iv_xinyu);
            this.iv_flower = (ImageView) convertView.findViewById(R.id.iv_flower);
            this.iv_card = (ImageView) convertView.findViewById(R.id.iv_card);
            this.iv_weixin = (ImageView) convertView.findViewById(R.id.iv_weixin);
            this.iv_zhifubao = (ImageView) convertView.findViewById(R.id.iv_zhifubao);
            this.iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
            this.iv_home_hot_item = (ImageView) convertView.findViewById(R.id.iv_home_hot_item);
            rl_btn_1 = (RelativeLayout) convertView.findViewById(R.id.rl_btn_1);
            rl_btn_2 = (RelativeLayout) convertView.findViewById(R.id.rl_btn_2);
            rl_money = (RelativeLayout) convertView.findViewById(R.id.rl_money);
            // Storing the holder as the view's tag lets getView get it back from convertView when
            // the row is recycled.
            convertView.setTag(this);
        }
    }
}
