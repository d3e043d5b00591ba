/*
 * Shows a list of user rows, each with avatar, skill, name, sex and age, distance, price,
 * signature with emoji, certification badges, up to three images, praise and comment counts and an
 * optional voice clip. SetData fills the shared list page by page, and getView binds one row at a
 * time through a ViewHolderInfor kept as the row view's tag. Taps on a row send a praise request
 * that updates the list on success, play a voice clip, or open a booking or profile screen. All
 * rows share one MediaPlayer, and the animation and image fields track the row that last started
 * playback.
 */
package com.dm.zhaoshifu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HomeBean;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.Home.HisHomePageActivity;
import com.dm.zhaoshifu.ui.release.ReleasePersonActivity;
import com.dm.zhaoshifu.utils.ConnUtils;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.RoundImageView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeHotAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until SetData runs; every click handler reads rows from
     * this list by position.
     */
    private List<HomeBean.DataBean.ListBean> mData = new ArrayList<>();
    private Context context;
    /**
     * One player for the whole adapter, so starting a clip in one row always ends up resetting
     * whatever was playing before.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Animation of the row whose clip was last started, used to stop it from any other row's tap.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Image view of the row that last started playback, so a stop tap from another row can restore
     * that row's static icon.
     */
    private ImageView playingVoiceImg;
    private HomeBean homeBean;

    public HomeHotAdapter(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Page 0 replaces the list with the bean's list; any other page appends to it. The network
     * check applies only to later pages: when offline it shows a toast and returns without
     * appending or refreshing.
     */
    public void SetData(HomeBean homeBean, int page) {

        if (page == 0) {
            this.mData = homeBean.getData().getList();
        } else {
            if (!ConnUtils.isNetworkConnected(context)) {
                MakeToast.showToast(context, "网络不可用");
                return;
            }
            this.mData.addAll(homeBean.getData().getList());
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view builds its ViewHolderInfor, whose constructor stores itself as the tag that
        // getTag reads below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_hot_layout, null);
            new ViewHolderInfor(convertView);
        }
        ViewHolderInfor holder = (ViewHolderInfor) convertView.getTag();
        //用户头像
        Glided.MakeRImage(context, mData.get(position).getIcon(), holder.iv_home_hot_item);
        //用户技能
        holder.home_hot_SkillName.setText(mData.get(position).getSkill_name());
        //用户姓名
        holder.tv_home_hot_nickname.setText(mData.get(position).getNickname());
        //用户性别（0未知 1男)
        if (mData.get(position).getSex().equals("0")) {
            holder.iv_home_hot_sex.setVisibility(View.GONE);
            holder.tv_home_hot_sex.setVisibility(View.GONE);
        } else if (mData.get(position).getSex().equals("1")) {
            holder.iv_home_hot_sex.setVisibility(View.VISIBLE);
            holder.tv_home_hot_sex.setVisibility(View.VISIBLE);
            holder.iv_home_hot_sex.setImageResource(R.mipmap.boy);

        } else {
            holder.iv_home_hot_sex.setVisibility(View.VISIBLE);
            holder.tv_home_hot_sex.setVisibility(View.VISIBLE);
            holder.iv_home_hot_sex.setImageResource(R.mipmap.gril);
        }
        //用户年龄
        holder.tv_home_hot_sex.setText(mData.get(position).getAge());
        //用户距离
        if (Integer.valueOf(mData.get(position).getRice()) >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat(".00");
            String USA = decimalFormat.format(Double.valueOf(Integer.valueOf(mData.get(position).getRice())) / 1000);
            holder.tv_home_hot_rice.setText(USA + " km");
        } else {
            holder.tv_home_hot_rice.setText(Integer.valueOf(mData.get(position).getRice()) + " m");
        }
        //线下报价
        holder.tv_home_hot_price.setText("线下服务：" + mData.get(position).getMoney() + "元" + "/" + mData.get(position).getUnit());
        //个性签名
        holder.tv_home_hot_content.setText(mData.get(position).getContent());
        // Reads back the text just set so emoji in the signature are rendered in the same view; an
        // IOException is only logged and the plain text stays.
        try {
            EmojiUtil.handlerEmojiText(holder.tv_home_hot_content, holder.tv_home_hot_content.getText().toString(), context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //企业认证
        if (mData.get(position).getCompany().equals("1"))
            holder.iv_certification_comply.setImageResource(R.mipmap.certification_comply);
        else
            holder.iv_certification_comply.setImageResource(R.mipmap.certification_comply_gray);
        //个人认证
        if (mData.get(position).getPerson().equals("1"))
            holder.iv_certification_personal.setImageResource(R.mipmap.certification_personal);
        else
            holder.iv_certification_personal.setImageResource(R.mipmap.certification_personal_gray);
        //微信认证
        if (mData.get(position).getWechat().equals("1"))
            holder.iv_certification_wechat.setImageResource(R.mipmap.certification_wechat);
        else
            holder.iv_certification_wechat.setImageResource(R.mipmap.certification_wechat_gray);
        //支付宝认证
        if (mData.get(position).getZhifubao().equals("1"))
            holder.iv_certification_alipay.setImageResource(R.mipmap.certification_alipay);
        else
            holder.iv_certification_alipay.setImageResource(R.mipmap.certification_alipay_gray);
        //技能认证
        if (mData.get(position).getSkill().equals("1"))
            holder.iv_certification_pawer.setImageResource(R.mipmap.certification_pawer);
        else
            holder.iv_certification_pawer.setImageResource(R.mipmap.certification_pawer_gray);
        //动态图片
        if (mData.get(position).getImages().size() >= 3) {
            holder.im_left.setVisibility(View.VISIBLE);
            holder.im_midle.setVisibility(View.VISIBLE);
            holder.im_right.setVisibility(View.VISIBLE);
            Glided.MakeImage(context, mData.get(position).getImages().get(0), holder.im_left);
            Glided.MakeImage(context, mData.get(position).getImages().get(1), holder.im_midle);
            Glided.MakeImage(context, mData.get(position).getImages().get(2), holder.im_right);
        } else if (mData.get(position).getImages().size() == 2) {
            holder.im_left.setVisibility(View.VISIBLE);
            holder.im_midle.setVisibility(View.VISIBLE);
            holder.im_right.setVisibility(View.GONE);
            Glided.MakeImage(context, mData.get(position).getImages().get(0), holder.im_left);
            Glided.MakeImage(context, mData.get(position).getImages().get(1), holder.im_midle);

        } else if (mData.get(position).getImages().size() == 1) {
            holder.im_left.setVisibility(View.VISIBLE);
            holder.im_midle.setVisibility(View.GONE);
            holder.im_right.setVisibility(View.GONE);
            if (mData.get(position).getImages().size() > 0) {
                Glided.MakeImage(context, mData.get(position).getImages().get(0), holder.im_left);
            }
        } else {
            holder.im_left.setVisibility(View.GONE);
            holder.im_midle.setVisibility(View.GONE);
            holder.im_right.setVisibility(View.GONE);

        }

        //点赞数量
        holder.tv_home_hot_praise_number.setText(mData.get(position).getPraise());
        //评论数量
        holder.tv_home_hot_comment_number.setText(mData.get(position).getCount());
        //是否点赞
        if (mData.get(position).getIs_praise().equals("1")) {
            holder.iv_home_hot_ispraise.setImageResource(R.mipmap.his_home_page_good);
            holder.iv_home_hot_ispraise.setOnClickListener(null);
        } else {
            //点赞
            holder.iv_home_hot_ispraise.setImageResource(R.mipmap.home_good);
            holder.iv_home_hot_ispraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound and is read again when the server
                    // answers, to update that entry.
                    Prise(mData.get(position).getUser_id(), position);
                }
            });
        }

        // Rows without a voice URL hide the whole voice area; otherwise the seconds are shown with
        // a trailing double quote, e.g. 12 gives "12''".
        if (!TextUtils.isEmpty(mData.get(position).getVoice())) {
            holder.vioce_layout.setVisibility(View.VISIBLE);
            holder.tv_home_hot_vioce.setText(mData.get(position).getSeconds() + "''");
            holder.vioce_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The animation field is shared and replaced on every tap that starts playback,
                    // so stop always acts on the drawable of the row that is playing.
                    try {
                        Log.i("1111", "onClick: " + mediaPlayer.isPlaying());
                        // A tap while anything is playing only stops playback, even if it is a
                        // different row, and resets the icon of the row recorded in
                        // playingVoiceImg.
                        if (mediaPlayer.isPlaying()) {

                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            animationDrawable.stop();
                            playingVoiceImg.setImageDrawable(context.getResources().getDrawable(R.drawable.his_home_page_fragment_1));

                        } else {
                            // Loading the animated drawable first lets the AnimationDrawable be
                            // taken from the view and stored in the shared field before playback
                            // begins.
                            holder.iv_home_hot_vioce_img.setImageResource(R.drawable.vioce_anim);
                            animationDrawable = (AnimationDrawable) holder.iv_home_hot_vioce_img.getDrawable();
                            playingVoiceImg = holder.iv_home_hot_vioce_img;
                            // reset returns the shared player to its idle state so a new data
                            // source can be set after an earlier clip finished or was stopped.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mData.get(position).getVoice());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                    animationDrawable.start();

                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            mediaPlayer.reset();
                                            animationDrawable.stop();
                                            holder.iv_home_hot_vioce_img.setImageDrawable(context.getResources().getDrawable(R.drawable.his_home_page_fragment_1));

                                        }
                                    });
                                }
                            });

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });

        } else {
            holder.vioce_layout.setVisibility(View.GONE);
        }

        // The booking tap refuses the signed-in user's own row by comparing account id and row
        // user id; otherwise it copies the row's fields into a ReleasePerson and passes it as the
        // "bean" extra, so that class must be Serializable or Parcelable.
        holder.ll_yueta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && mData.size() != 0) {
                    Account account = UserUtils.getInstance(context);
                    Log.i("1111", "onClick: " + mData.get(position).getUser_id());
                    Log.i("1111", "onClick: " + account.getId());
                    if (account.getId().equals(mData.get(position).getUser_id())) {
                        MakeToast.showToast(context, "不能约自己");
                    } else {
                        ReleasePerson releasePerson = new ReleasePerson();
                        releasePerson.setContent(mData.get(position).getContent());
                        releasePerson.setIcon(mData.get(position).getIcon());
                        releasePerson.setNickname(mData.get(position).getNickname());
                        releasePerson.setPrice(mData.get(position).getMoney());
                        releasePerson.setSex(mData.get(position).getSex());
                        releasePerson.setAge(mData.get(position).getAge());
                        releasePerson.setDistance(mData.get(position).getRice());
                        releasePerson.setSkill_name(mData.get(position).getSkill_name());
                        releasePerson.setSkill_id(mData.get(position).getSkill_id());
                        Log.i("111112", "onClick: " + mData.get(position).getSkill_id());
                        releasePerson.setUnit(mData.get(position).getUnit());
                        releasePerson.setDistance(mData.get(position).getRice());
                        releasePerson.setPerson_id(mData.get(position).getUser_id());
                        context.startActivity(new Intent(context, ReleasePersonActivity.class).putExtra("bean", releasePerson));

                    }


                }
            }
        });

        // Tapping anywhere else on the row opens the profile screen with the row's user id as the
        // "Id" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && mData.size() != 0) {
                    context.startActivity(new Intent(context, HisHomePageActivity.class).putExtra("Id", mData.get(position).getUser_id()));

                }

            }
        });
        return convertView;
    }

    /**
     * Splits the input into hour, minute and second parts, then carries any overflow upward, e.g.
     * 75 seconds becomes one more minute and 15 seconds, and 60 or more minutes carry into hours
     * the same way.
     */
    private String calculatTime(long milliSecondTime) {
        int hour = (int) milliSecondTime / (60 * 60 * 100000000);
        int minute = (int) (milliSecondTime - (hour * 60 * 60 * 100000000)) / (60 * 100000000);
        int seconds = (int) (milliSecondTime - (hour * 60 * 60 * 100000000) - (minute * 60 * 100000000)) / 100000000;
        if (seconds >= 60) {
            int second = seconds % 60;
            int min = seconds / 60;
            minute += min;
            seconds = second;
        }
        if (minute >= 60) {
            int minute_ = minute % 60;
            int hour_ = minute / 60;
            hour += hour_;
            minute = minute_;
        }

        String sh = null;
        String sm = null;
        String ss = null;
        // Each part is padded to two digits, e.g. hour 5 gives "05" and 12 stays "12", so the
        // result has the form hh:mm:ss.
        if (hour < 10) {
            sh = "0" + String.valueOf(hour);
        } else {
            sh = String.valueOf(hour);
        }
        if (minute < 10) {
            sm = "0" + String.valueOf(minute);
        } else {
            sm = String.valueOf(minute);
        }
        if (seconds < 10) {
            ss = "0" + String.valueOf(seconds);
        } else {
            ss = String.valueOf(seconds);
        }
        return sh + ":" + sm + ":" + ss;
    }

    /**
     * Builds a separate player with only its data source set; the caller still has to prepare,
     * start and release it.
     */
    public MediaPlayer createNetMp3(String mp3url) {
        MediaPlayer meidaPlayer = new MediaPlayer();

        try {
            meidaPlayer.setDataSource(mp3url);

        } catch (IllegalArgumentException e) {
            // Any failure to set the source releases the new player and makes the method return
            // null, so callers must check for null.
            meidaPlayer.release();
            meidaPlayer = null;
        } catch (IllegalStateException e) {
            meidaPlayer.release();
            meidaPlayer = null;
        } catch (IOException e) {
            meidaPlayer.release();
            meidaPlayer = null;
        }

        return meidaPlayer;
    }

    /**
     * Two chained requests: first the server timestamp, then the praise call signed with that
     * timestamp, the signed-in user's id and token, and the target user's id.
     */
    private void Prise(final String id, final int pos) {
        final Account account = com.dm.zhaoshifu.utils.UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, rx.Observable<StringDataBean>>() {
            @Override
            public rx.Observable<StringDataBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class)
                        .HisHomePagePraise(s.getData().getTimestamp() + "", account.getId(),
                                id, account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StringDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged; the row stays unpraised and the user
                        // sees nothing.
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(StringDataBean stringDataBean) {
                        // Code 170 marks success: the row is flagged praised and its count goes up
                        // by one, e.g. "12" becomes "13", and the list is refreshed so the icon
                        // changes and its listener is removed.
                        if (stringDataBean.getCode() == 170) { //点赞成功
                            Log.d("findmaster", "onNext0 = " + stringDataBean.getMessage());
                            mData.get(pos).setIs_praise("1");
                            int n = Integer.valueOf(mData.get(pos).getPraise());
                            n += 1;
                            mData.get(pos).setPraise(n + "");
                            notifyDataSetChanged();
                            MToastUtil.show(context, stringDataBean.getMessage());
                        } else {  //点赞失败
                            Log.d("findmaster", "onNext1 = " + stringDataBean.getMessage());
                            MToastUtil.show(context, stringDataBean.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds the row's child views, looked up once, so getView does not repeat findViewById for a
     * recycled row.
     */
    class ViewHolderInfor {
        //用户头像
        private RoundImageView iv_home_hot_item;
        //用户技能
        private TextView home_hot_SkillName;
        //用户姓名
        private TextView tv_home_hot_nickname;
        //性别年龄
        private ImageView iv_home_hot_sex;
        //性别年龄
        private TextView tv_home_hot_sex;
        //距离
        private TextView tv_home_hot_rice;
        //线下报价
        private TextView tv_home_hot_price;
        //个性签名
        private TextView tv_home_hot_content;
        //  录音
        private TextView tv_home_hot_vioce;
        //录音图片
        private ImageView iv_home_hot_vioce_img;
        //认证
        private ImageView iv_certification_phone;
        private ImageView iv_certification_personal;
        private ImageView iv_certification_pawer;
        private ImageView iv_certification_wechat;
        private ImageView iv_certification_alipay;
        private ImageView iv_certification_comply;
        private ImageView im_left, im_midle, im_right;
        //点赞数量
        private TextView tv_home_hot_praise_number;
        //        是否点赞图片
        private ImageView iv_home_hot_ispraise;
        //评论数量
        private TextView tv_home_hot_comment_number;
        //语音
        private LinearLayout vioce_layout;
        //约他
        private LinearLayout ll_yueta;

        public ViewHolderInfor(View convertView) {
            iv_home_hot_item = (RoundImageView) convertView.findViewById(R.id.iv_home_hot_item);
            home_hot_SkillName = (TextView) convertView.findViewById(R.id.home_hot_SkillName);
            tv_home_hot_nickname = (TextView) convertView.findViewById(R.id.tv_home_hot_nickname);
            tv_home_hot_sex = (TextView) convertView.findViewById(R.id.tv_home_hot_sex);
            tv_home_hot_rice = (TextView) convertView.findViewById(R.id.tv_home_hot_rice);
            tv_home_hot_price = (TextView) convertView.findViewById(R.id.tv_home_hot_price);
            tv_home_hot_content = (TextView) convertView.findViewById(R.id.tv_home_hot_content);
            tv_home_hot_vioce = (TextView) convertView.findViewById(R.id.tv_home_hot_vioce);
            tv_home_hot_praise_number = (TextView) convertView.findViewById(R.id.tv_home_hot_praise_number);
            tv_home_hot_comment_number = (TextView) convertView.findViewById(R.id.tv_home_hot_comment_number);
            iv_home_hot_sex = (ImageView) convertView.findViewById(R.id.iv_home_hot_sex);
            iv_certification_phone = (ImageView) convertView.findViewById(R.id.iv_certification_phone);
            iv_certification_personal = (ImageView) convertView.findViewById(R.id.iv_certification_personal);
            iv_certification_pawer = (ImageView) convertView.findViewById(R.id.iv_certification_pawer);
            iv_certification_wechat = (ImageView) convertView.findViewById(R.id.iv_certification_wechat);
            iv_certification_alipay = (ImageView) convertView.findViewById(R.id.iv_certification_alipay);
            iv_certification_comply = (ImageView) convertView.findViewById(R.id.iv_certification_comply);
            im_left = (ImageView) convertView.findViewById(R.id.im_left);
            im_midle = (ImageView) convertView.findViewById(R.id.im_midle);
            im_right = (ImageView) convertView.findViewById(R.id.im_right);
            iv_home_hot_ispraise = (ImageView) convertView.findViewById(R.id.iv_home_hot_ispraise);
            iv_home_hot_vioce_img = (ImageView) convertView.findViewById(R.id.iv_home_hot_vioce_img);
            vioce_layout = (LinearLayout) convertView.findViewById(R.id.vioce_layout);
            ll_yueta = (LinearLayout) convertView.findViewById(R.id.ll_yueta);
            // Storing the holder as the tag is what lets getView cast getTag back to a
            // ViewHolderInfor for both new and recycled views.
            convertView.setTag(this);
        }
    }

}
