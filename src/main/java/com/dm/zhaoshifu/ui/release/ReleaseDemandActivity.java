/*
 * Collects a service request on one screen and posts it to the server as a single JSON string:
 * category, description with emoji, appointment time, preferred sex, address, earnest amount,
 * validity days and an optional voice note. initView binds the views and registers for EventBus.
 * It also sets up voice recording and starts loading the earnest and validity options. initEvent
 * wires the clicks and loads the default address. Field values arrive through separate callbacks:
 * getSkillId for the category, onActivityResult or the address listener for the address,
 * BackViewData for the time, and ImageBack for the uploaded voice path. Tapping the publish button
 * checks the fields in a fixed order, then SendDemand works out the coupon, fetches a server
 * timestamp and submits the request.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.czt.mp3recorder.MP3Recorder;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.MoneyAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.ChooseDataBean;
import com.dm.zhaoshifu.bean.CouponBean;
import com.dm.zhaoshifu.bean.MoneyTimeBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.ui.Home.TotalClassificationActivity;
import com.dm.zhaoshifu.ui.mine.PayMoneyActivity;
import com.dm.zhaoshifu.utils.AddressUtils;
import com.dm.zhaoshifu.utils.Emoji;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.FaceFragment;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.DemandTextView;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.NoScrollGridView;
import com.dm.zhaoshifu.widgets.wheel.MineDataPickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the date picker listener (BackViewData), the emoji panel listener (onEmojiClick and
 * onEmojiDelete) and the upload listener (ImageBack, ImageCompleted and ImageOnError).
 */
public class ReleaseDemandActivity extends BaseActivity implements MineDataPickerView.PickerViewListener,FaceFragment.OnEmojiClickListener ,UpLodeImage.ImageBackListener{

    private RelativeLayout rl_time,rl_screen,rl_location;
    private TextView tv_time,tv_title,tv_right,tv_skill,tv_address;
    private ImageView iv_back,iv_emj;
    private NoScrollGridView lv_gv_custommade, lv_gv_custommade1;
    private DemandTextView tv_sex1,tv_sex2,tv_sex3;
    private EditText edt_detail;
    /**
     * True while the emoji panel fl_container is shown; iv_emj toggles it, and tapping the text
     * field clears it.
     */
    private boolean isShow = false;
    private FrameLayout fl_container;

    /**
     * Form values that SendDemand sends, where an empty string means unset; publishing is refused
     * while skill_id, time, sex or city_id is empty. address, city_id and point are always set
     * together and are cleared together by BusMethod.
     */
    private String address = "",time = "", sex = "", skill_id = "", city_id = "";
    private MineDataPickerView pickerView;
    private List<String> list;
    /**
     * Coordinates sent as lng and lat; null means no address is chosen, and publishing is then
     * refused.
     */
    private LatLonPoint point;

    private MoneyAdapter adapterMoney,adapterDate;
    /**
     * Options shown in the earnest grid and the validity grid, filled by getOverDate; after a tap
     * exactly one entry is checked.
     */
    private List<ChooseDataBean> list_chengyi = new ArrayList<>();
    private List<ChooseDataBean> list_date = new ArrayList<>();

    /**
     * Numeric strings taken from the selected option titles, "0" until the options load; money
     * must parse as a double in SendDemand.
     */
    private String money = "0",date = "0";
    /**
     * Never null after getLayoutID; an empty DataBean stands for no coupon, and SendDemand treats
     * its empty threshold as 0.
     */
    private CouponBean.DataBean coupon;//所选择的优惠券
    //录音相关定义
    private Chronometer ch_record;
    private TextView tv_delete,tv_second;//删除音频文件
    private  FrameLayout fragment;
    private ImageView iv_record,iv_voice_anim;//点击录音
    private File recordFile;
    private MP3Recorder mp3Recorder;
    /**
     * Server path of the uploaded recording, set by ImageBack and sent as "voice"; it is cleared
     * by delete or by an upload error, so an empty value means no voice note.
     */
    private String recordFilePath = "";
    private MediaPlayer mediaPlayer;//播放音频录音
    private LinearLayout ll_record;//放录音
    private RelativeLayout rl_player;//播放
    /**
     * Recording length in whole seconds as a string, capped at 60, sent as "seconds".
     */
    private String seconds = "0";
    private AnimationDrawable anim;
    /**
     * Seconds part of the chronometer text, refreshed on every tick and used for the 60-second
     * cap.
     */
    private double RecordTime = 0;
    /**
     * Wall-clock milliseconds at touch down and touch up; their difference gives the recording
     * length.
     */
    private long startTime;
    private long endTime;
    /**
     * True only when mp3Recorder.start() did not throw, so touch up skips length and upload after
     * a failed start.
     */
    private boolean recordStarted = false;

    private UpLodeImage upLodeImage;
    /**
     * When non-empty, playback reads this path instead of recordFile.
     */
    private String voice = "";
    @Override
    public int getLayoutID() {
        // Reads the optional coupon extra "bean" and falls back to an empty DataBean, so
        // SendDemand can call its getters without a null check.
        coupon = (CouponBean.DataBean) getIntent().getSerializableExtra("bean");
        if(coupon==null){
            coupon = new CouponBean.DataBean();
        }
        return R.layout.activity_release_demand;
    }

    @Override
    public void initView() {
        // Must exist before record() registers this activity as its listener further down.
        upLodeImage = new UpLodeImage();
        // Subscribes getSkillId and BusMethod by their tags; onDestroy unregisters.
        EventBus.getDefault().register(this);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        rl_screen = (RelativeLayout) findViewById(R.id.rl_screen);
        rl_location = (RelativeLayout) findViewById(R.id.rl_location);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_skill = (TextView) findViewById(R.id.tv_skill);
        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_emj = (ImageView) findViewById(R.id.iv_emj);
        lv_gv_custommade = (NoScrollGridView) findViewById(R.id.lv_gv_custommade);
        lv_gv_custommade1 = (NoScrollGridView) findViewById(R.id.lv_gv_custommade1);
        tv_sex1 = (DemandTextView) findViewById(R.id.tv_sex1);
        tv_sex2 = (DemandTextView) findViewById(R.id.tv_sex2);
        tv_sex3 = (DemandTextView) findViewById(R.id.tv_sex3);
        edt_detail = (EditText) findViewById(R.id.edt_detail);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        // Hosts the emoji panel inside fl_container, which starts out in whatever visibility the
        // layout gives it and is then toggled by iv_emj.
        FaceFragment faceFragment = FaceFragment.Instance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, faceFragment).commit();
        tv_title.setText("发布需求");
        tv_right.setText("发布");
        tv_right.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        pickerView = new MineDataPickerView(this);
        pickerView.setPickerViewListener(this);
        adapterMoney = new MoneyAdapter(this);
        adapterDate = new MoneyAdapter(this);
        lv_gv_custommade.setAdapter(adapterMoney);
        lv_gv_custommade1.setAdapter(adapterDate);

        // Defaults to sex "0" with the first button checked, so sex is never empty at publish
        // time.
        sex = "0";
        tv_sex1.setCheck(true);
        tv_sex2.setCheck(false);
        tv_sex3.setCheck(false);
        // record() binds the voice views and needs upLodeImage; getOverDate fills the adapters
        // asynchronously after they are attached to the grids.
        record();
        getOverDate();
    }
    /**
     * 获取需求分类直接转发
     */
    @Subscriber(tag = "ChooseClassifcation")
    private void getSkillId(String skill) {

        // Expects "id,name", e.g. "5,Cleaning" gives skill_id "5" and the label "Cleaning";
        // skill_id is set nowhere else.
        String[] str = skill.split(",");
        tv_skill.setText(str[1]);
        skill_id = str[0];

    }

    /**
     * Clears all address state, so the next publish asks for an address again.
     */
    @Subscriber(tag = "addressDelete")
    public void BusMethod(String message) {
        point = null;
        address = "";
        city_id = "";
        tv_address.setText("");
    }

    @Override
    public void initEvent() {
        rl_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_emj.setOnClickListener(this);
        edt_detail.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        rl_location.setOnClickListener(this);
        rl_screen.setOnClickListener(this);
        tv_sex1.setOnClickListener(this);
        tv_sex2.setOnClickListener(this);
        tv_sex3.setOnClickListener(this);
        // Single choice: every entry is unchecked, the tapped one is checked and the list is
        // pushed back to the adapter. The title "无" maps to money "0"; otherwise "元" is stripped,
        // e.g. "50元" gives "50".
        lv_gv_custommade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(StatusBarCompat1.TAG, "onItemClick: "+position);
                for(int i = 0;i<list_chengyi.size();i++){
                    list_chengyi.get(i).setCheck(false);
                }
                list_chengyi.get(position).setCheck(true);
                adapterMoney.SetData(list_chengyi);
                adapterMoney.notifyDataSetChanged();
                if(list_chengyi.get(position).getTitle().equals("无")){
                    money = "0";
                }else {
                    money = list_chengyi.get(position).getTitle().replace("元", "");
                }
            }
        });
        // Same single-choice handling for validity; "7天" gives date "7".
        lv_gv_custommade1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(StatusBarCompat1.TAG, "onItemClick: "+position);
                for(int i = 0;i<list_date.size();i++){
                    list_date.get(i).setCheck(false);
                }
                list_date.get(position).setCheck(true);
                adapterDate.SetData(list_date);
                adapterDate.notifyDataSetChanged();
                date = list_date.get(position).getTitle().replace("天","");
            }
        });
        AddressUtils.getIntense().getList(this);
        // Uses the first address whose is_default is "1"; with none, the address fields stay as
        // they are.
        AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
            @Override
            public void AraeListener(AddressListBean bean) {
                if (bean != null) {
                    AddressListBean.DataBean bb = null;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getIs_default().equals("1")) {
                            bb = bean.getData().get(i);
                            break;
                        }
                    }
                    // no default address in the list
                    if (bb == null) {
                        return;
                    }
                    String lat = bb.getLat() , lng = bb.getLng();
                    // An empty lat or lng becomes "0" so Double.valueOf does not throw on an empty
                    // string.
                    point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(lat)? "0":lat), Double.valueOf(TextUtils.isEmpty(lng)? "0":lng));
                    address = bb.getCity() + bb.getArea() + bb.getAddress();
                    city_id = bb.getCity_id();
                    tv_address.setText(bb.getCity() + bb.getArea() + bb.getAddress());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_location:
                //定位
                startActivityForResult(new Intent(this, AddressListActivity.class), 1);
                break;

            case R.id.rl_screen:
                // Opens category selection with type "1".
                startActivity(new Intent(this, TotalClassificationActivity.class).putExtra("type", "1"));
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_right:
                // Checks category, description, time, sex and city in that order; the first
                // failure shows a toast and stops the publish.
                String detail = edt_detail.getText().toString().trim();
                if(TextUtils.isEmpty(skill_id)){
                    MakeToast.showToast(this,"请选择分类");
                    return;
                }else if(TextUtils.isEmpty(detail)){
                    MakeToast.showToast(this,"请完善需求信息");
                    return;
                } else if(TextUtils.isEmpty(time)){
                    MakeToast.showToast(this,"请选择预约时间");
                    return;
                }else if(TextUtils.isEmpty(sex)){
                    MakeToast.showToast(this,"请选择性别");
                    return;
                }else if(TextUtils.isEmpty(city_id)){
                    MakeToast.showToast(this,"请选择地址");
                    return;
                }else if(money.equals("无") ||TextUtils.isEmpty(money)){
                    money = "0";
                }if(point==null){
                    MakeToast.showToast(this,"请选择地址");
                    return;
                }

                SendDemand(detail);
                break;
            case R.id.rl_time:
                //时间
                closeKeyboard();
                pickerView.getDate1();
                break;
            case R.id.edt_detail:
                // Tapping the text field hides the emoji panel so the keyboard and the panel are
                // not both shown.
                fl_container.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.iv_emj:
                if (isShow) {
                    fl_container.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    // Hides the soft keyboard before showing the emoji panel in its place.
                    InputMethodManager systemService = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    systemService.hideSoftInputFromWindow(edt_detail.getWindowToken(), 0);//关闭软键盘
                    isShow = true;
                    fl_container.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_sex1:
                // Sex codes "0", "1" and "2" map to the three buttons, and only the tapped button
                // stays checked.
                sex = "0";
                tv_sex1.setCheck(true);
                tv_sex2.setCheck(false);
                tv_sex3.setCheck(false);
                break;
            case R.id.tv_sex2:
                sex = "1";
                tv_sex2.setCheck(true);
                tv_sex1.setCheck(false);
                tv_sex3.setCheck(false);
                break;
            case R.id.tv_sex3:
                sex = "2";
                tv_sex3.setCheck(true);
                tv_sex2.setCheck(false);
                tv_sex1.setCheck(false);
                break;
            case R.id.tv_delete:
                // Resets the timer, shows the record row again, stops any playback and clears
                // recordFilePath, so SendDemand sends an empty voice.
                ch_record.setBase(SystemClock.elapsedRealtime());
                ll_record.setVisibility(View.VISIBLE);
                rl_player.setVisibility(View.GONE);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                recordFilePath = "";
                break;
            case R.id.fragment:
                Log.i(StatusBarCompat1.TAG, "onClick: "+recordFile);
                Log.i(StatusBarCompat1.TAG, "onClick: "+voice);
                // Tapping the player toggles playback. While playing, it stops, resets the player
                // and restores the static icon. Otherwise it loads voice or recordFile, prepares
                // synchronously, starts playing and restores the icon when playback completes.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    anim.stop();
                    iv_voice_anim.setBackgroundResource(R.drawable.sound);
                } else {
                    if(!TextUtils.isEmpty(voice)){
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(voice);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            anim.stop();
                                            iv_voice_anim.setBackgroundResource(R.drawable.sound);
                                        }
                                    });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else if(recordFile!=null){
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(recordFile.getAbsolutePath());
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            anim.stop();
                                            iv_voice_anim.setBackgroundResource(R.drawable.sound);
                                        }
                                    });
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    // Starts the wave animation; anim is kept in a field so the stop branch and
                    // the completion listener can stop it later.
                    iv_voice_anim.setBackgroundResource(R.drawable.voice);
                    anim = (AnimationDrawable) iv_voice_anim.getBackground();
                    anim.start();
                }
                break;

        }
    }

    @Override
    public void BackViewData(String data, int code) {
        // Date picker callback; the code argument is ignored and the text is stored and sent as it
        // is.
        tv_time.setText(data);
        time = data;
    }

    /**
     * Caret position captured at the last emoji insert; displayTextView uses it to place the caret
     * after the inserted text.
     */
    private int indexof;


    @Override
    public void onEmojiDelete() {
        // Works only on the text before the caret. If that text ends with "]", everything back to
        // the last "[" is removed as one token; e.g. "hi[smile]" with the caret at the end deletes
        // indexes 2 to 9, leaving "hi" with the caret at 2. Otherwise a DEL key event removes one
        // character.
        String text = edt_detail.getText().toString().substring(0, edt_detail.getSelectionStart());
        if (!text.isEmpty()) {
            if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                int index = text.lastIndexOf("[");
                if (index == -1) {
                    // No "[" before the "]", so it falls back to a plain one-character backspace.
                    int action = KeyEvent.ACTION_DOWN;
                    int code = KeyEvent.KEYCODE_DEL;
                    KeyEvent event = new KeyEvent(action, code);
                    edt_detail.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    disDeleteTextView(text.length() - 1);
                    return;
                }
                edt_detail.getText().delete(index, text.length());
                disDeleteTextView(index);
            } else {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                edt_detail.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                disDeleteTextView(text.length() - 1);
            }
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji){
        if (emoji != null) {
            // A negative selection start means no caret, so the emoji text is appended; otherwise
            // it is inserted at the caret.
            indexof = edt_detail.getSelectionStart();
            Editable editable = edt_detail.getEditableText();
            if (indexof < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(indexof, emoji.getContent());
            }
        }
        // Keeps the inserted text so its length can move the caret; e.g. caret 3 plus "[smile]" (7
        // characters) puts the caret at 10.
        emojiLength = emoji.getContent();
        displayTextView();
    }

    /**
     * Re-renders emoji images over the whole text, then sets the caret; on IOException the caret
     * is left as it is.
     */
    private void disDeleteTextView(int indexOFis) {
        try {
            EmojiUtil.handlerEmojiText(edt_detail,edt_detail.getText().toString(), this);
            edt_detail.setSelection(indexOFis);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same re-render as disDeleteTextView, but the caret goes to indexof plus the inserted text's
     * length.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(edt_detail,edt_detail.getText().toString(), this);
            edt_detail.setSelection(indexof + emojiLength.length());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the inserted emoji text itself; displayTextView reads its length.
     */
    private String emojiLength;

    /**
     * 发布需求
     */
    private void SendDemand(String detail) {
        // A coupon applies only when money is above 0. Its threshold is full, with empty treated
        // as 0. E.g. full "100" and reduce "10": money "50" gives coupon "0", while money "150"
        // gives coupon "10" with the coupon's id. An empty reduce always gives "0".
        String coupon_money = "0", coupon_id = "0";
        if (Double.parseDouble(money) > 0) {
            if (Double.parseDouble(money) >= Double.parseDouble(TextUtils.isEmpty(coupon.getFull()) ? "0" : coupon.getFull())) {
                if (TextUtils.isEmpty(coupon.getReduce())) {
                    coupon_money = "0";

                } else {
                    coupon_money = coupon.getReduce();
                    coupon_id = coupon.getId();
                }
            } else {
                if (Double.parseDouble(TextUtils.isEmpty(coupon.getFull()) ? "0" : coupon.getFull()) == 0) {
                    if (TextUtils.isEmpty(coupon.getReduce())) {
                        coupon_money = "0";
                    } else {
                        coupon_money = coupon.getReduce();
                        coupon_id = coupon.getId();
                    }
                }
            }

        }
        // An empty or null id from the coupon becomes "0".
        if (TextUtils.isEmpty(coupon_id)) {
            coupon_id = "0";
        }
        // finalObj is final so the anonymous Func1 below can capture it.
        final JSONObject finalObj;
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("skill_id", skill_id);
            obj.put("city_id", city_id);
            obj.put("time", time);
            obj.put("sex", sex);
            obj.put("address", address);
            obj.put("date",date);
            obj.put("content", detail);
            obj.put("groom", "0");
            // point is non-null here because publishing is blocked without it.
            obj.put("lng", point.getLongitude() + "");
            obj.put("lat", point.getLatitude() + "");
            obj.put("money", money);
            obj.put("voice", recordFilePath);
            obj.put("seconds", seconds);
            obj.put("otherId", "");
            obj.put("coupon_id", coupon_id);
            obj.put("coupon", coupon_money);
            Log.i(StatusBarCompat1.TAG, "SendDemand: " + obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        finalObj = obj;
        // Dismissed in onError or onNext of the request below.
        showProgressDialog("正在上传..");

        final Account account = UserUtils.getInstance(this);
        // Two steps: first fetch the server timestamp, then call AddDemand with it, the user id,
        // the access token and the JSON string. The network work runs on the io scheduler and the
        // results arrive on the main thread.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .AddDemand(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        dismissProgressDialog();
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // Code 123 closes the screen. Code 207 shows a dialog whose OK opens the
                        // payment screen with the earnest money. Any other code shows the server
                        // message.
                        if (bean.getCode() == 123) {
                            finish();
                        }else if(bean.getCode()==207){
                            MyDialog myDialog = new MyDialog();
                            myDialog.showDialog(ReleaseDemandActivity.this);
                            myDialog.setOnDialogListener(new MyDialog.DialogListener() {
                                @Override
                                public void okClick(View view) {
                                    startActivity(new Intent(ReleaseDemandActivity.this, PayMoneyActivity.class)
                                            .putExtra("money",money));
                                }
                            });
                        } else {
                            MakeToast.showToast(ReleaseDemandActivity.this, bean.getMessage());
                        }

                    }
                });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the current address unchanged.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // The result carries a Bundle under "key" that holds the DataBean "bean"; it
                    // is converted the same way as the default address.
                    AddressListBean.DataBean bean = (AddressListBean.DataBean) data.getBundleExtra("key").getSerializable("bean");
                    String lat = bean.getLat() , lng = bean.getLng();
                    point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(lat)? "0":lat), Double.valueOf(TextUtils.isEmpty(lng)? "0":lng));
                    address = bean.getCity() + bean.getArea() + bean.getAddress();
                    city_id = bean.getCity_id();
                    tv_address.setText(bean.getCity() + bean.getArea() + bean.getAddress());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; the player is released and set to null.
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * 关闭软键盘
     */
    private void closeKeyboard() {
        // 得到InputMethodManager的实例
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Fetches a timestamp, then the earnest and validity options. On code 130 the first entry of
     * each list is checked and seeds money and date. E.g. earnest ["0","20","50"] gives titles 无,
     * 20元 and 50元 with money "0"; validity ["3","7"] gives 3天 and 7天 with date "3". Any other code
     * shows the server message.
     */
    private void getOverDate(){
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<MoneyTimeBean>>() {
                    @Override
                    public Observable<MoneyTimeBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .getOverDate(s.getData().getTimestamp() + "");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<MoneyTimeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(MoneyTimeBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        if(bean.getCode() == 130){
                            for(int i = 0;i<bean.getData().getEarnest().size();i++){
                                ChooseDataBean dataBean = new ChooseDataBean();
                                if(i==0){
                                    dataBean.setCheck(true);
                                    money = bean.getData().getEarnest().get(i);
                                }
                                if(Double.valueOf(bean.getData().getEarnest().get(i))==0){
                                    dataBean.setTitle("无");
                                    if(i==0){
                                        money = "0";
                                    }
                                }else {
                                    dataBean.setTitle(bean.getData().getEarnest().get(i) + "元");
                                }
                                list_chengyi.add(dataBean);
                            }
                            for(int i = 0;i<bean.getData().getValidity().size();i++){
                                ChooseDataBean dataBean = new ChooseDataBean();
                                if(i==0){
                                    dataBean.setCheck(true);
                                    date = bean.getData().getValidity().get(i);
                                }
                                dataBean.setTitle(bean.getData().getValidity().get(i) + "天");
                                list_date.add(dataBean);
                            }
                            adapterMoney.SetData(list_chengyi);
                            adapterDate.SetData(list_date);
                        }else {
                            MakeToast.showToast(ReleaseDemandActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Binds the voice views, creates one player, and points the recorder at the fixed file
     * chugong.mp3 in the external storage root, so every recording uses the same path.
     */
    private void record(){
        ch_record = (Chronometer) findViewById(R.id.ch_record);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_second = (TextView) findViewById(R.id.tv_second);
        fragment = (FrameLayout) findViewById(R.id.fragment);
        iv_record = (ImageView) findViewById(R.id.iv_record);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        iv_voice_anim = (ImageView) findViewById(R.id.iv_voice_anim);
        rl_player = (RelativeLayout) findViewById(R.id.rl_player);

        upLodeImage.setImageBackListener(this);
        mediaPlayer = new MediaPlayer();
        recordFile = new File(Environment.getExternalStorageDirectory(), "chugong.mp3");
        mp3Recorder = new MP3Recorder(recordFile);
        fragment.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_voice_anim.setBackgroundResource(R.drawable.sound);
        /*
         *	注册计时事件
         */
        ch_record.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The chronometer text is split on ":" and the second field is read, e.g. "00:42"
                // gives 42. At 59 or more the recorder and timer stop and the length is set to 60;
                // the toast shows only while the record row is visible.
                String[] str = chronometer.getText().toString().split(":");
                RecordTime = Double.valueOf(str[1]);
                if ((RecordTime >= 59)) {
                    if (ll_record.getVisibility() == View.VISIBLE) {
                        MakeToast.showToast(ReleaseDemandActivity.this, "最多录音60秒");
                    }
                    ch_record.setVisibility(View.INVISIBLE);
                    mp3Recorder.stop();
                    ch_record.stop();
                    RecordTime = 0;
                    tv_second.setText("60''");
                    voice = "";
                    seconds = "60";
                }
            }
        });
        iv_record.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Pressing starts the recorder and the timer. Releasing stops them,
                        // measures the time held and uploads the file if it lasted at least one
                        // second. A cancel stops and resets the timer without uploading.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                recordStarted = false;
                                try {
                                    mp3Recorder.start();
                                    recordStarted = true;
                                    ch_record.setBase(SystemClock.elapsedRealtime());
                                    ch_record.start();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ch_record.setVisibility(View.VISIBLE);
                                break;
                            case MotionEvent.ACTION_UP:
                                ch_record.setVisibility(View.INVISIBLE);
                                mp3Recorder.stop();
                                ch_record.stop();
                                if (!recordStarted) {
                                    break;
                                }
                                int time = (int) RecordTime;
                                endTime = System.currentTimeMillis();
                                // Integer division of milliseconds, e.g. 2500 ms gives "2''" and
                                // seconds "2"; anything longer than 60 s is shown and sent as 60.
                                if ((endTime - startTime) / 1000 > 60) {
                                    tv_second.setText("60''");
                                    seconds = "60";
                                } else {
                                    tv_second.setText((endTime - startTime) / 1000 + "''");
                                    seconds = String.valueOf((endTime - startTime) / 1000);
                                }

                                // Under 1000 ms only a warning is shown; the record row stays and
                                // nothing is uploaded.
                                if ((endTime - startTime) < 1000) {
                                    MakeToast.showToast(ReleaseDemandActivity.this, "录音不足1秒");
                                    break;
                                }else {
                                    voice = "";
                                    ll_record.setVisibility(View.GONE);
                                    rl_player.setVisibility(View.VISIBLE);
                                    showProgressDialog();
                                    // Uploads the local file while the progress dialog shows;
                                    // ImageBack or ImageOnError dismisses the dialog.
                                    upLodeImage.Image(recordFile.getPath(),"");
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                mp3Recorder.stop();
                                ch_record.stop();
                                ch_record.setBase(SystemClock.elapsedRealtime());
                                break;
                        }
                        return true;
                    }
                }
        );
    }

    @Override
    public void ImageCompleted() {

    }

    @Override
    public void ImageBack(String path) {
        dismissProgressDialog();
        recordFilePath = path;
        Log.i(StatusBarCompat1.TAG, "ImageBack: "+path);
    }

    @Override
    public void ImageOnError(String Error) {
        dismissProgressDialog();
        recordFilePath = "";
        ll_record.setVisibility(View.VISIBLE);
        rl_player.setVisibility(View.GONE);
    }
}
