/*
 * Shows one provider's skill page for a given other user and skill. On data load it fetches a
 * timestamp, uses it to request the skill details, and fills the bound views with price, weekday
 * availability, order count, description, star grades, up to three photos, a playable voice clip
 * and a comment list. Views are bound in initView before the request starts. The response callback
 * runs on the main thread and writes to those views and to the shared fields img and p. Tapping a
 * photo opens a full-screen viewer over img, and onDestroy cancels the pending request and
 * releases the player.
 */
package com.dm.zhaoshifu.ui.fragment.HisHomePageFragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.HisHomePageFragmentAdapter;
import com.dm.zhaoshifu.base.BaseFragment;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HisSkillBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.ui.Home.ImageActivity;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HisHomePageFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.his_fragment_price)
    TextView his_fragment_price;
    @BindView(R.id.tv_home_hot_vioce)
    TextView tv_home_hot_vioce;
    @BindView(R.id.his_fragment_count)
    TextView his_fragment_count;
    @BindView(R.id.his_fragment_service_time)
    TextView his_fragment_service_time;
    @BindView(R.id.his_fragment_service_info)
    TextView his_fragment_service_info;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_skill)
    TextView tv_skill;
    @BindView(R.id.tv_accuracy)
    TextView tv_accuracy;
    @BindView(R.id.tv_attitude)
    TextView tv_attitude;
    @BindView(R.id.tv_no_comment)
    TextView tv_no_comment;
    @BindView(R.id.rb_sum)
    RatingBar rb_sum;
    @BindView(R.id.rb_skill)
    RatingBar rb_skill;
    @BindView(R.id.rb_accuracy)
    RatingBar rb_accuracy;
    @BindView(R.id.rb_attitude)
    RatingBar rb_attitude;
    @BindView(R.id.iv_home_hot_vioce_img)
    ImageView iv_home_hot_vioce_img;
    @BindView(R.id.vioce_layout)
    LinearLayout vioce_layout;
    @BindView(R.id.iv_skill_1)
    ImageView iv_skill_1;
    @BindView(R.id.iv_skill_2)
    ImageView iv_skill_2;
    @BindView(R.id.iv_skill_3)
    ImageView iv_skill_3;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.lv_fragment_home_page)
    NoScrollListView lv_fragment_home_page;

    /**
     * OtherId and SkillId come from the fragment's arguments and default to an empty string when
     * the key is absent; both are sent with the request, and OtherId is also handed to the
     * adapter.
     */
    private String OtherId,SkillId;
    private HisHomePageFragmentAdapter adapter;
    private Account user;
    /**
     * p is created in the response callback when the skill has a voice URL, reused across taps by
     * resetting it between plays, and released in onDestroy.
     */
    private MediaPlayer p,p1;

    /**
     * Photo URLs from the last successful response; onClick reads them to build the viewer list,
     * so this stays null until a response with images has arrived.
     */
    private List<String> img;

    /**
     * Handle on the in-flight request, kept so onDestroy can cancel it and stop the callback from
     * touching views after teardown.
     */
    private Subscription subscription;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hishomepage,container,false);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle; missing keys fall back to "".
        SkillId=getArguments().getString("SkillId","");
        OtherId=getArguments().getString("OtherId","");
        // Binding has to happen before the request callback runs, since onNext writes to these
        // fields.
        initView(view);
        return view;
    }

    @Override
    public void initData() {
        GetmData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view){
        ButterKnife.bind(this,view);
        adapter = new HisHomePageFragmentAdapter(getActivity());
        // The adapter receives OtherId before any data arrives; comments are pushed into it later
        // with SetData.
        adapter.setId(OtherId);
        lv_fragment_home_page.setAdapter(adapter);
        iv_skill_1.setOnClickListener(this);
        iv_skill_2.setOnClickListener(this);
        iv_skill_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rebuilds the viewer list on every tap from img, wrapping each URL as the path of an
        // ImageItem.
        ArrayList<ImageItem> list = new ArrayList<>();
        for (int i = 0; i <img.size() ; i++) {
            ImageItem bean = new ImageItem();
            bean.path=img.get(i);
            list.add(bean);
        }
        Intent intent = new Intent(getActivity(),ImageActivity.class);
        intent.putExtra("images", list);
        // The ID extra is the index of the tapped slot (0, 1 or 2), matching the order in which
        // the response loads img into iv_skill_1 to iv_skill_3; a click from any other view builds
        // the intent but starts nothing.
        switch (v.getId()){
            case R.id.iv_skill_1:
                intent.putExtra("ID",0);
                startActivity(intent);
                break;
            case R.id.iv_skill_2:
                intent.putExtra("ID",1);
                startActivity(intent);
                break;
            case R.id.iv_skill_3:
                intent.putExtra("ID",2);
                startActivity(intent);
                break;
        }
    }

    private void GetmData(){
        /**
         * 获取user对象
         */
        try {
            // The stored account is read back from its serialized form; if nothing is stored or
            // deserialization fails, user keeps its previous value, and the request below still
            // reads its access token.
            String path = MySerialize.getObject("account",getActivity().getApplicationContext());
            if (path!=null){
                user = (Account) MySerialize.deSerialization(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            // Requests the first page only, sending the page as the string "0" rather than a
            // number.
            json.put("page","0");   //page字段
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp", "json = "+json.toString());
        // Two-step chain: the timestamp request runs first, and flatMap feeds its timestamp,
        // turned into a string, into the skill request together with OtherId, SkillId, the access
        // token and the JSON body. Both requests run on the io scheduler, and results are
        // delivered on the main thread so onNext can update views directly.
        subscription = RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<HisSkillBean>>() {
            @Override
            public Observable<HisSkillBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).GetHisHomepageFragmentInfo(""+s.getData().getTimestamp(),
                        OtherId,SkillId,user.getAccess_token(),json.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HisSkillBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e){    //响应失败
                        // Failures are only logged; the views keep their layout defaults and no
                        // retry is made.
                        Log.d("findmaster", "Throwable = "+e.toString());
                    }

                    @Override
                    public void onNext(final HisSkillBean hisSkillBean) {
                        // Only a response whose code is 180 is rendered; any other code is logged
                        // with its message and leaves the views untouched.
                        if (hisSkillBean.getCode()==180){
                            Log.d("findmaster", "onNext0 = "+hisSkillBean.getMessage());
                            // The voice row is shown only for a non-empty voice URL; its label
                            // shows the clip length followed by two apostrophes, so 15 seconds
                            // reads 15''.
                            if (!TextUtils.isEmpty(hisSkillBean.getData().getSkill().getVoice())){
                                vioce_layout.setVisibility(View.VISIBLE);
                                tv_home_hot_vioce.setText(hisSkillBean.getData().getSkill().getSeconds()+"''");
                                // A fresh player is created for each response, and the click
                                // handler below captures this response's voice URL.
                                p = new MediaPlayer();
                                vioce_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The animated icon is set and started on every tap, then
                                        // stopped again straight away if the tap is meant to stop
                                        // playback.
                                        iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.vioce_anim));
                                        final AnimationDrawable animationDrawable = (AnimationDrawable) iv_home_hot_vioce_img.getDrawable();
                                        animationDrawable.start();
                                        // A tap while playing stops and resets the player,
                                        // returning it to the idle state so the next tap can set
                                        // the data source again.
                                        if (p.isPlaying()){
                                            p.stop();
                                            p.reset();
                                            animationDrawable.stop();
                                            iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                        }else {
                                            try {
                                                // setDataSource is only legal on an idle player,
                                                // which is why every exit path below (failure, error
                                                // callback, completion) calls reset.
                                                p.setDataSource(hisSkillBean.getData().getSkill().getVoice());
                                            } catch (IOException | IllegalStateException e) {
                                                e.printStackTrace();
                                                p.reset();
                                                animationDrawable.stop();
                                                iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                                return;
                                            }
                                            // Returning true marks the error as handled, so the
                                            // player does not also fire its completion callback;
                                            // the reset restores the idle state for the next tap.
                                            p.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                                @Override
                                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                                    p.reset();
                                                    animationDrawable.stop();
                                                    iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                                    return true;
                                                }
                                            });
                                            // Playback starts only once asynchronous preparation
                                            // finishes, so the main thread is not blocked while
                                            // the remote audio is fetched.
                                            p.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mp) {
                                                    mp.start();
                                                    animationDrawable.start();
                                                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            // After the clip ends the player is reset to idle
                                                            // and the static icon restored, ready for a replay.
                                                            p.reset();
                                                            animationDrawable.stop();
                                                            iv_home_hot_vioce_img.setImageDrawable(getResources().getDrawable(R.drawable.his_home_page_fragment_1));
                                                        }
                                                    });
                                                }
                                            });
                                            p.prepareAsync();
                                        }
                                    }
                                });
                            }else {
                                vioce_layout.setVisibility(View.GONE);
                            }
                            // A null image list leaves both the photo row and img as they were.
                            // One to three URLs fill the slots in order, while an empty list or
                            // more than three hides the whole row; four URLs, for example, show no
                            // photos even though img keeps all four.
                            if (hisSkillBean.getData().getSkill().getImages()!=null){
                                img=hisSkillBean.getData().getSkill().getImages();
                                ll_photo.setVisibility(View.VISIBLE);
                                if (img.size()==1){
                                    Glide.with(getActivity()).load(img.get(0)).crossFade().placeholder(R.mipmap.default_icon).into(iv_skill_1);
                                }else if (img.size()==2){
                                    Glide.with(getActivity()).load(img.get(0)).crossFade().placeholder(R.mipmap.default_icon).into(iv_skill_1);
                                    Glide.with(getActivity()).load(img.get(1)).crossFade().placeholder(R.mipmap.default_icon).into(iv_skill_2);
                                }else if (img.size()==3){
                                    Glide.with(getActivity()).load(img.get(0)).crossFade().placeholder(R.mipmap.default_icon).into(iv_skill_1);
                                    Glide.with(getActivity()).load(img.get(1)).crossFade().placeholder(R.mipmap.default_icon).into(iv_skill_2);
                                    Glide.with(getActivity()).load(img.get(2)).crossFade().placeholder(R.mipmap.default_icon).into(iv_skill_3);
                                }else {
                                    ll_photo.setVisibility(View.GONE);
                                }
                            }
                            // The price label joins the money value, the literal 元/ and the unit
                            // as plain text.
                            his_fragment_price.setText(hisSkillBean.getData().getSkill().getMoney()+"元/"+hisSkillBean.getData().getSkill().getUnit());  //价格 单位
                            StringBuilder sb = new StringBuilder("");
                            // Each entry of the time list is a code from "1" to "7", mapped to a
                            // weekday label from Monday to Sunday and followed by a space. Unknown
                            // codes are skipped, so ["1","3","9"] yields only the Monday and
                            // Wednesday labels.
                            for (int i = 0; i < hisSkillBean.getData().getSkill().getTime().size(); i++) {
                                if (hisSkillBean.getData().getSkill().getTime().get(i).equals("1")){
                                    sb.append("周一 ");
                                }else if (hisSkillBean.getData().getSkill().getTime().get(i).equals("2")){
                                    sb.append("周二 ");
                                }else if (hisSkillBean.getData().getSkill().getTime().get(i).equals("3")){
                                    sb.append("周三 ");
                                }else if (hisSkillBean.getData().getSkill().getTime().get(i).equals("4")){
                                    sb.append("周四 ");
                                }else if (hisSkillBean.getData().getSkill().getTime().get(i).equals("5")){
                                    sb.append("周五 ");
                                }else if (hisSkillBean.getData().getSkill().getTime().get(i).equals("6")){
                                    sb.append("周六 ");
                                }else if (hisSkillBean.getData().getSkill().getTime().get(i).equals("7")){
                                    sb.append("周日 ");
                                }
                            }
                            his_fragment_service_time.setText(sb.toString());    //服务时间
                            his_fragment_count.setText("接单数："+hisSkillBean.getData().getSkill().getConfirm());   //接单数
                            his_fragment_service_info.setText(hisSkillBean.getData().getSkill().getContent());   //服务文字描述
                            try {
                                // Runs after setText so that the same text is rendered again with
                                // emoji handling; if it throws IOException the plain text stays in
                                // place.
                                EmojiUtil.handlerEmojiText(his_fragment_service_info,his_fragment_service_info.getText().toString(),getActivity());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The pattern rounds to one decimal using US symbols, so the separator
                            // is a dot whatever the device locale, and Double.parseDouble trims
                            // the pattern's trailing space. A sum of 4.36, for example, formats as
                            // "4.4 " and parses to 4.4, which then drives both the label and the
                            // bar.
                            NumberFormat nf = new DecimalFormat ("0.0 ", DecimalFormatSymbols.getInstance(Locale.US));
                            Double dou=Double.parseDouble (nf.format(hisSkillBean.getData().getGrade().getSum()));
                            tv_sum.setText(""+dou);   //综合星数
                            MLogUtil.d("findmaster","dou = "+dou+"rating= "+Float.valueOf(dou.toString()));
                            rb_sum.setRating(Float.valueOf(dou.toString()));
                            // The three sub-grade labels get the same rounding, but their rating
                            // bars below are set from the unrounded values.
                            tv_skill.setText(""+Double.parseDouble(nf.format(hisSkillBean.getData().getGrade().getSkill())));  //技能星数
                            tv_accuracy.setText(""+Double.parseDouble (nf.format(hisSkillBean.getData().getGrade().getAccuracy())));  //准时星数
                            tv_attitude.setText(""+Double.parseDouble(nf.format(hisSkillBean.getData().getGrade().getAttitude())));  //态度星数

                            rb_skill.setRating(Float.valueOf(hisSkillBean.getData().getGrade().getSkill()));  //技能星数
                            rb_accuracy.setRating(Float.valueOf(hisSkillBean.getData().getGrade().getAccuracy()));  //准时星数
                            rb_attitude.setRating(Float.valueOf(hisSkillBean.getData().getGrade().getAttitude()));  //态度星数
                            // A non-empty comment list hides the empty-state text and shows the
                            // list filled through the adapter; an empty one does the reverse.
                            if (hisSkillBean.getData().getComment().size()>0){
                                tv_no_comment.setVisibility(View.GONE);
                                lv_fragment_home_page.setVisibility(View.VISIBLE);
                                adapter.SetData(hisSkillBean.getData().getComment());
                            }else {
                                tv_no_comment.setVisibility(View.VISIBLE);
                                lv_fragment_home_page.setVisibility(View.GONE);
                            }
                        }else {
                            Log.d("findmaster", "onNext1 = "+hisSkillBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 根据音频地址创建播放器，失败时返回null
     */
    public MediaPlayer createNetMp3(String mp3url) {
        // The returned player only has its data source set, so the caller must still prepare it
        // and later release it; on failure the half-built player is released before null is
        // returned.
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(mp3url);
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            mp.release();
            mp = null;
        }
        return mp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onNext from writing to the views of a destroyed fragment.
        if (subscription!=null){
            subscription.unsubscribe();
        }
        // A playing player is stopped first; in both branches it is then released to free its
        // native resources and the field is cleared.
        if (p!=null){
            if (p.isPlaying()){
                p.stop();
                p.release();
                p=null;
            }else {
                p.release();
                p=null;
            }
        }
    }
}
