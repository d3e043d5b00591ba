/*
 * Screen for posting a service demand aimed at one provider, whose ReleasePerson arrives as the
 * intent extra "bean". initView fills the provider card and starts getOverDate, which loads the
 * deposit and validity options into two grids. initEvent wires the clicks and loads the default
 * address. record sets up a hold-to-record MP3 voice note, which is uploaded through UpLodeImage.
 * Listeners, callbacks and the addressDelete event fill shared fields (money, date, time, point,
 * address, city_id, recordFilePath, seconds), and SendDemand reads them when it validates and
 * posts the demand.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.MoneyAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.ChooseDataBean;
import com.dm.zhaoshifu.bean.MoneyTimeBean;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.TimeBean;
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
import com.dm.zhaoshifu.widgets.CircleImageView;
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
 * Acts as the emoji panel's listener (onEmojiClick/onEmojiDelete), the time picker's listener
 * (BackViewData) and the upload listener (ImageBack/ImageOnError/ImageCompleted), so all three
 * components report back into this activity's fields.
 */
public class ReleasePersonActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener,MineDataPickerView.PickerViewListener, UpLodeImage.ImageBackListener {
    private ImageView iv_emj;
    private FrameLayout fl_container;
    /**
     * Tracks whether the emoji panel fl_container is showing. The iv_emj button toggles it, and
     * tapping the text field clears it.
     */
    private boolean isShow = false;
    private EditText edt_detail;
    private ImageView iv_back;
    private CircleImageView iv_user_image;
    private TextView tv_title,tv_sex;
    private TextView tv_content,tv_destens;
    private TextView tv_price, tv_name, tv_time, tv_location, tv_demand;
    private Switch sw_switch;
    private NoScrollGridView lv_gv_custommade, lv_gv_custommade1;                                //选择大框
    private LinearLayout ll_record;                                //录音大框
    private RelativeLayout rl_location, rl_time;                //点击地址、时间大框
    private MP3Recorder mp3Recorder;
    private Chronometer ch_record;
    private TextView tv_delete, tv_second;
    private File recordFile;
    private FrameLayout fragment;
    private RelativeLayout rl_player;
    private ImageView iv_record;
    private MoneyAdapter adapterMoney, adapterDate;
    private MineDataPickerView pickerView;                                        //选择时间
    /**
     * Mirrors sw_switch. SendDemand sends it inverted as "groom": "0" when the switch is on and
     * "1" when it is off.
     */
    private boolean isCheck = true;

    /**
     * Wall-clock milliseconds at press and release of the record button; their difference decides
     * the recorded length and whether the clip is uploaded.
     */
    private long startTime;
    private long endTime;
    /**
     * Text of the last inserted emoji. displayTextView adds its length to indexof to put the
     * cursor just after it.
     */
    private String emojiLength;
    private int indexof;
    private ImageView iv_voice_anim;
    private AnimationDrawable anim;

    /**
     * Set from the default address or from an address picked in AddressListActivity, and set back
     * to null by the addressDelete event. SendDemand will not submit while it is null.
     */
    private LatLonPoint point;
    private String address = "", city = "", time = "";
    private String sex = "", skill_id = "", city_id = "";
    /**
     * Deposit amount without the "元" suffix, so it goes to the server as a bare number; the "无"
     * option maps to "0".
     */
    private String money = "0";    //定金
    /**
     * Validity in days without the "天" suffix, seeded from the first server option in getOverDate.
     */
    private String date = "0";    //有效期
    private UpLodeImage upLodeImage;
    private List<String> list;
    private List<ChooseDataBean> list_chengyi = new ArrayList<>();        //承诺定金大框集合
    private List<ChooseDataBean> list_date = new ArrayList<>();            //有效期大框集合
    /**
     * Server path returned by a finished upload. It is empty when no clip has been uploaded or the
     * clip was deleted, and it is sent as "voice".
     */
    private String recordFilePath = "";
    /**
     * Recorded length in whole seconds as text, set when the finger is lifted or when the
     * 59-second tick cap fires.
     */
    private String seconds = "0";
    /**
     * Seconds field of the chronometer's "MM:SS" text, refreshed on every tick.
     */
    private double RecordTime = 0.0;
    private TextView tv_commit;
    private MediaPlayer mediaPlayer;
    private ReleasePerson person;
    /**
     * Checked first by the playback click. In this class it is only ever assigned the empty
     * string, so playback uses recordFile.
     */
    private String voice="";
    /**
     * Becomes true only when mp3Recorder.start() returned without an IOException, which lets
     * ACTION_UP tell a failed start apart from a short press.
     */
    private boolean recordStarted = false;

    @Override
    public int getLayoutID() {
        // person is assigned here and nowhere else. initView dereferences it without a null check,
        // so the "bean" extra must be present before initView runs.
        person= (ReleasePerson) getIntent().getSerializableExtra("bean");
        return R.layout.activity_release_penson;
    }

    @Override
    public void initView() {
        // Registration lets BusMethod receive "addressDelete" events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        iv_emj = (ImageView) findViewById(R.id.iv_emj);
        edt_detail = (EditText) findViewById(R.id.edt_detail);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_price = (TextView) findViewById(R.id.tv_price);
        sw_switch = (Switch) findViewById(R.id.sw_switch);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_time = (TextView) findViewById(R.id.tv_time);
        lv_gv_custommade1 = (NoScrollGridView) findViewById(R.id.lv_gv_custommade1);
        lv_gv_custommade = (NoScrollGridView) findViewById(R.id.lv_gv_custommade);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_demand = (TextView) findViewById(R.id.tv_demand);
        rl_location = (RelativeLayout) findViewById(R.id.rl_location);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        tv_destens = (TextView) findViewById(R.id.tv_destens);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_title.setText("发布需求");
        // Two separate MoneyAdapter instances, one for the deposit grid and one for the validity
        // grid. Both stay empty until getOverDate delivers the options.
        adapterMoney = new MoneyAdapter(this);
        adapterDate = new MoneyAdapter(this);
        lv_gv_custommade1.setAdapter(adapterDate);
        lv_gv_custommade.setAdapter(adapterMoney);
        pickerView = new MineDataPickerView(this);
        pickerView.setPickerViewListener(this);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_user_image = (CircleImageView) findViewById(R.id.iv_user_image);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        // Emoji picker hosted in fl_container; its picks and deletes come back through
        // onEmojiClick and onEmojiDelete.
        FaceFragment faceFragment = FaceFragment.Instance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, faceFragment).commit();

        tv_content.setText("服务介绍: "+person.getContent());
        try {
            // Re-renders bracketed emoji codes in the service description as images. An
            // IOException is only logged, and the plain text stays.
            EmojiUtil.handlerEmojiText(tv_content,tv_content.getText().toString(),this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        tv_name.setText(person.getNickname());
        // With a unit, the price reads like "服务报价: 50元/次" for price 50 and unit 次. Without one,
        // the raw price is shown with no currency.
        if(!TextUtils.isEmpty(person.getUnit())){
            tv_price.setText("服务报价: "+person.getPrice()+"元/"+person.getUnit());
        }else{
            tv_price.setText("服务报价: "+person.getPrice());
        }
        tv_demand.setText("需求品类: "+person.getSkill_name());
        // "1" shows the boy icon and "2" the girl icon. Any other value hides tv_sex entirely, so
        // the age set below is not visible either.
        if(person.getSex().equals("1")){
            Drawable drawavle = getResources().getDrawable(R.mipmap.boy);
            /// 这一步必须要做,否则不会显示.
            drawavle.setBounds(0, 0, drawavle.getMinimumWidth(), drawavle.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawavle, null, null, null);
        }else if(person.getSex().equals("2")){
            Drawable drawavle = getResources().getDrawable(R.mipmap.gril);
            /// 这一步必须要做,否则不会显示.
            drawavle.setBounds(0, 0, drawavle.getMinimumWidth(), drawavle.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawavle, null, null, null);
        }else{
            tv_sex.setVisibility(View.GONE);
        }
        // Gap in pixels between the sex icon and the age text.
        tv_sex.setCompoundDrawablePadding(10);
        tv_sex.setText(person.getAge());

        // Distance is treated as metres. "2500" shows "2.5km" and "1000" shows "1.0km" because of
        // double division; "800" shows "800m" from the raw string. Text that is not numeric makes
        // Double.valueOf throw.
        if(!TextUtils.isEmpty(person.getDistance())){
            double dd=Double.valueOf(person.getDistance());
            if(dd>=1000){
                tv_destens.setText(dd/1000+"km");
            }else{
                tv_destens.setText(person.getDistance()+"m");
            }
        }
        // Copied so SendDemand can send the provider's skill category.
        skill_id=person.getSkill_id();
        Log.i(StatusBarCompat1.TAG, "initView: "+skill_id);


        Glide.with(ReleasePersonActivity.this)
                .load(person.getIcon())
                .error(R.mipmap.user_image)
                .crossFade()
                .into(iv_user_image);


        list = new ArrayList<>();

        // The listener is attached before setChecked(true), so a switch that starts off still
        // reports the change into isCheck.
        sw_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
        sw_switch.setChecked(true);

        // record binds the voice-note views and listeners. getOverDate then fetches the option
        // lists asynchronously, so the grids fill in later.
        record();
        getOverDate();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        iv_emj.setOnClickListener(this);
        rl_location.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        edt_detail.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        // Single selection for the deposit grid: every item is unchecked, the tapped one is
        // checked, and the adapter is redrawn. A title "无" sets money to "0", and "20元" sets it to
        // "20".
        lv_gv_custommade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(StatusBarCompat1.TAG, "onItemClick: " + position);
                for (int i = 0; i < list_chengyi.size(); i++) {
                    list_chengyi.get(i).setCheck(false);
                }
                list_chengyi.get(position).setCheck(true);
                adapterMoney.SetData(list_chengyi);
                adapterMoney.notifyDataSetChanged();
                if (list_chengyi.get(position).getTitle().equals("无")) {
                    money = "0";
                } else {
                    money = list_chengyi.get(position).getTitle().replace("元", "");
                }
            }
        });
        // Same single-selection pattern for validity: "7天" sets date to "7".
        lv_gv_custommade1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(StatusBarCompat1.TAG, "onItemClick: " + position);
                for (int i = 0; i < list_date.size(); i++) {
                    list_date.get(i).setCheck(false);
                }
                list_date.get(position).setCheck(true);

                adapterDate.SetData(list_date);
                adapterDate.notifyDataSetChanged();
                date = list_date.get(position).getTitle().replace("天", "");
            }
        });

        // Loads the saved addresses. The listener takes the first entry whose is_default is "1";
        // with no default entry the location stays unset, and SendDemand later asks for an
        // address.
        AddressUtils.getIntense().getList(this);
        AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
            @Override
            public void AraeListener(AddressListBean bean) {
                if(bean!=null){
                    AddressListBean.DataBean bb=null;
                    for(int i=0;i<bean.getData().size();i++){
                        if(bean.getData().get(i).getIs_default().equals("1")){
                            bb=bean.getData().get(i);
                            break;
                        }
                    }
                    // 没有默认地址
                    if(bb==null){
                        return;
                    }

                    String lat=bb.getLat();
                    String lng=bb.getLng();
                    // Empty lat or lng becomes 0. A value that is not numeric makes Double.valueOf
                    // throw.
                    point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(lat)?"0":lat), Double.valueOf(TextUtils.isEmpty(lng)?"0":lng));
                    // Stored and shown as city, area and street run together with no separator.
                    address = bb.getCity() + bb.getArea() + bb.getAddress();
                    city_id = bb.getCity_id();
                    tv_location.setText(bb.getCity() + bb.getArea() + bb.getAddress());

                }
            }
        });
    }


    //删除后
    @Subscriber(tag = "addressDelete")
    public void BusMethod(String string) {
        point = null;
        address = "";
        city_id="";
        tv_location.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emj:
                // Opening the emoji panel hides the soft keyboard first. Closing it only hides the
                // panel and leaves the keyboard alone.
                if (isShow) {
                    fl_container.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_detail.getWindowToken(), 0);
                    isShow = true;
                    fl_container.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.edt_detail:
                fl_container.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_location:
                // Request code 1 is the one onActivityResult handles to read the chosen address.
                startActivityForResult(new Intent(this, AddressListActivity.class), 1);
                break;
            case R.id.rl_time:
                // Opens the date picker; the chosen text comes back through BackViewData.
                pickerView.getDate1();
                break;
            case R.id.tv_commit:
                SendDemand();
                break;
            // Returns to the record state: the chronometer is reset, the record row shows, the
            // player row hides and playback stops. recordFilePath is cleared so the submit sends
            // no voice, while recordFile and seconds are left as they are.
            case R.id.tv_delete:    //删除录音
                ch_record.setBase(SystemClock.elapsedRealtime());
                ll_record.setVisibility(View.VISIBLE);
                rl_player.setVisibility(View.GONE);
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                recordFilePath="";
                break;
            case R.id.fragment:
                Log.i(StatusBarCompat1.TAG, "onClick: "+recordFile);
                Log.i(StatusBarCompat1.TAG, "onClick: "+voice);
                // A tap while audio is playing works as stop. The player is reset so the next tap
                // can set a data source again, and the icon goes back to the static sound image.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    anim.stop();
                    iv_voice_anim.setBackgroundResource(R.drawable.sound);
                    return;
                }
                // The source is chosen in order: voice when it is non-empty, otherwise the local
                // recordFile. With neither, the code goes straight to the animation.
                if(!TextUtils.isEmpty(voice)){
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(voice);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // Once playback finishes on its own, the animation stops and the static
                        // icon returns.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                anim.stop();
                                iv_voice_anim.setBackgroundResource(R.drawable.sound);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }


                // Replaces the icon with the voice drawable and starts it. The cast needs that
                // drawable to be an AnimationDrawable, and anim keeps it so the stop paths can
                // stop it.
                iv_voice_anim.setBackgroundResource(R.drawable.voice);
                anim = (AnimationDrawable) iv_voice_anim.getBackground();
                anim.start();
                break;
        }
    }

    /**
     * Re-renders emoji codes in the input and puts the cursor after the inserted code. For
     * example, a cursor at 5 and a 6-character code give selection 11. It relies on indexof and
     * emojiLength set by onEmojiClick.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(edt_detail, edt_detail.getText().toString(), this);
            edt_detail.setSelection(indexof + emojiLength.length());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes before the cursor as a backspace key would, but treats a trailing bracketed code as
     * one unit. For text "hi[ab]" with the cursor at the end, the last "[" is at 2, so characters
     * 2 to 6 are removed and the cursor goes to 2. Empty text before the cursor does nothing.
     */
    @Override
    public void onEmojiDelete() {
        String text = edt_detail.getText().toString().substring(0, edt_detail.getSelectionStart());
        if (!text.isEmpty()) {
            if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                int index = text.lastIndexOf("[");
                // A "]" with no "[" before it counts as an ordinary character, so one simulated
                // DEL removes it.
                if (index == -1) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    edt_detail.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    disDeleteTextView(text.length() - 1);
                    return;
                }
                edt_detail.getText().delete(index, text.length());
                disDeleteTextView(index);
                return;
            }
            // Ordinary last character: a synthetic DEL key press removes it, then the text is
            // re-rendered and the cursor set one place back.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            edt_detail.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            disDeleteTextView(text.length() - 1);
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        if (emoji != null) {
            // getSelectionStart gives -1 when the field has no cursor, so the code is appended to
            // the end instead of inserted.
            indexof = edt_detail.getSelectionStart();
            Editable editable = edt_detail.getEditableText();//获取EditText的文字
            if (indexof < 0) {//判断光标位置是不是小于0，也就是不存在
                editable.append(emoji.getContent());
            } else {//光标存在
                editable.insert(indexof, emoji.getContent());//光标位置插入emoji表情
            }
        }
        // This line and displayTextView run after the null check, so they expect a non-null emoji.
        emojiLength = emoji.getContent();
        displayTextView();
    }


    /**
     * Re-renders emoji images after a delete, which can drop a code and shift the text, then puts
     * the cursor at i.
     */
    private void disDeleteTextView(int i) {
        try {
            EmojiUtil.handlerEmojiText(edt_detail, edt_detail.getText().toString(), this);
            edt_detail.setSelection(i);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying data are handled, and resultCode is not checked. Request 1 expects
        // a Serializable AddressListBean.DataBean under "bean" inside the bundle "key".
        if (data != null) {
            switch (requestCode) {
                case 1:
                    AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getBundleExtra("key").getSerializable("bean");
                    String lat=dataBean.getLat();
                    String lng=dataBean.getLng();
                    // Same conversion as the default-address path: empty coordinates become 0, and
                    // a picked address replaces whatever was set before.
                    point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(lat)?"0":lat), Double.valueOf(TextUtils.isEmpty(lng)?"0":lng));
                    address = dataBean.getCity() + dataBean.getArea() + dataBean.getAddress();
                    city_id = dataBean.getCity_id();
                    tv_location.setText(dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                    break;
            }
        }
    }

    /**
     * Checks run in order: detail text, then time, then city_id, then point. The first one missing
     * shows its toast and nothing is sent.
     */
    private void SendDemand() {
        final Account userMessage = UserUtils.getInstance(this);
        String detail = edt_detail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            MakeToast.showToast(this, "请完善需求信息");
        } else if (TextUtils.isEmpty(time)) {
            MakeToast.showToast(this, "请选择预约时间");
        } else if (TextUtils.isEmpty(city_id)) {
            MakeToast.showToast(this, "请选择地址");
        } else {
            // Normalises the deposit so the server always gets a number string; an empty value or
            // "无" becomes "0".
            if (money.equals("无")||TextUtils.isEmpty(money)) {
                money = "0";
            }
            if (point == null) {
                MakeToast.showToast(this, "请选择地址");
            } else {

                // The progress dialog stays up until onError or onNext dismisses it.
                showProgressDialog("正在上传..");
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject();
                            obj.put("skill_id", skill_id);
                            obj.put("city_id", city_id);
                            obj.put("time", time);
                            obj.put("sex", person.getSex());
                            obj.put("address", address);
                            obj.put("date", date);
                            obj.put("content", detail);
                            // Inverted switch state: "0" when the switch is on and "1" when it is
                            // off.
                            obj.put("groom", isCheck ? "0" : "1");
                            // Coordinates are sent as strings built by concatenating the doubles.
                            obj.put("lng", point.getLongitude() + "");
                            obj.put("lat", point.getLatitude() + "");
                            obj.put("money", money);
                            // Server path from the upload, or empty when there is no uploaded
                            // clip. seconds goes with it as the clip length.
                            obj.put("voice", recordFilePath);
                            obj.put("seconds", seconds);
                            obj.put("otherId", person.getPerson_id());
                            obj.put("coupon_id", "");
                            obj.put("coupon", "0");

                            Log.i(StatusBarCompat1.TAG, "SendDemand: " + obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        final JSONObject finalObj = obj;

                        // Fetches the server timestamp first, then flatMaps into AddDemand with
                        // that timestamp, the user id, the access token and the JSON text. The
                        // network work runs on the io scheduler and the results arrive on the main
                        // thread.
                        RequestDate.RequestDate()
                                .flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                                    @Override
                                    public Observable<BaseBean> call(TimeBean s) {
                                        Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                                        return RetrofitHelper.getService(RequestService.class).AddDemand("" + s.getData().getTimestamp(), userMessage.getId(), userMessage.getAccess_token(), finalObj.toString());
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
                                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                                        MakeToast.showToast(ReleasePersonActivity.this, "发布失败，请检查网络");
                                    }

                                    @Override
                                    public void onNext(BaseBean bean) {
                                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                                        dismissProgressDialog();
                                        // Code 123 closes the screen. Code 207 opens MyDialog,
                                        // whose OK button starts PayMoneyActivity with the
                                        // selected deposit. Any other code shows the server's
                                        // message and keeps the form.
                                        if (bean.getCode() == 123) {
                                            finish();
                                        } else if(bean.getCode()==207){
                                            MyDialog dialog=new MyDialog();
                                            dialog.showDialog(ReleasePersonActivity.this);
                                            dialog.setOnDialogListener(new MyDialog.DialogListener() {
                                                @Override
                                                public void okClick(View view) {
                                                    startActivity(new Intent(ReleasePersonActivity.this, PayMoneyActivity.class).putExtra("money",money));
                                                }
                                            });
                                        } else {
                                            MakeToast.showToast(ReleasePersonActivity.this, bean.getMessage());
                                        }
                                    }
                                });

            }
        }

    }

    @Override
    public void BackViewData(String data, int code) {
        tv_time.setText(data);
        time = data;
    }

    //获取超时时间
    private void getOverDate() {
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<MoneyTimeBean>>() {
                    @Override
                    public Observable<MoneyTimeBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class).getOverDate("" + s.getData().getTimestamp());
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
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                    }

                    @Override
                    public void onNext(MoneyTimeBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                        if (bean.getCode() == 130) {

                            // The first option is preselected and seeds money. A value equal to 0
                            // is labelled "无", and the rest get "元". For example, ["0","10","20"]
                            // gives "无", "10元", "20元" with money "0". A value that is not numeric
                            // makes Double.valueOf throw.
                            for (int i = 0; i < bean.getData().getEarnest().size(); i++) {
                                ChooseDataBean data = new ChooseDataBean();
                                if (i == 0) {
                                    data.setCheck(true);
                                    money = bean.getData().getEarnest().get(i);
                                }
                                if (Double.valueOf(bean.getData().getEarnest().get(i)) == 0) {
                                    data.setTitle("无");
                                    if (i == 0) {
                                        money = "0";
                                    }
                                } else {
                                    data.setTitle(bean.getData().getEarnest().get(i) + "元");
                                }
                                list_chengyi.add(data);
                            }
                            // For example, ["3","7"] gives "3天" and "7天", with "3" preselected as
                            // date.
                            for (int i = 0; i < bean.getData().getValidity().size(); i++) {
                                ChooseDataBean data = new ChooseDataBean();
                                if (i == 0) {
                                    data.setCheck(true);
                                    date = bean.getData().getValidity().get(i);
                                }
                                data.setTitle(bean.getData().getValidity().get(i) + "天");
                                list_date.add(data);
                            }
                            // The adapters get the same list objects that the click handlers later
                            // mutate and pass again.
                            adapterMoney.SetData(list_chengyi);
                            adapterDate.SetData(list_date);
                        } else {
                            MakeToast.showToast(ReleasePersonActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Binds the voice-note views and creates the player, the recorder and the output file
     * chugong.mp3 at the external storage root. Each new recording writes to that same file.
     */
    private void  record() {
        upLodeImage = new UpLodeImage();
        upLodeImage.setImageBackListener(this);
        mediaPlayer = new MediaPlayer();

        recordFile = new File(Environment.getExternalStorageDirectory(), "chugong.mp3");
        mp3Recorder = new MP3Recorder(recordFile);
        ch_record = (Chronometer) findViewById(R.id.ch_record);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_second = (TextView) findViewById(R.id.tv_second);
        fragment = (FrameLayout) findViewById(R.id.fragment);
        iv_record = (ImageView) findViewById(R.id.iv_record);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        iv_voice_anim = (ImageView) findViewById(R.id.iv_voice_anim);
        rl_player = (RelativeLayout) findViewById(R.id.rl_player);


        upLodeImage.setImageBackListener(this);
        // The player created above is released and replaced here. The one used for playback and
        // released in onDestroy is this second instance, and the recorder is rebuilt on the same
        // file.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        recordFile = new File(Environment.getExternalStorageDirectory(), "chugong.mp3");
        mp3Recorder = new MP3Recorder(recordFile);
        fragment.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_voice_anim.setBackgroundResource(R.drawable.sound);
        //录音不能超过60秒
        ch_record.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Reads the seconds part of the "MM:SS" text: "00:59" gives 59. At 59 the
                // recording stops, the UI shows 60'' and seconds becomes "60". Upload still waits
                // for ACTION_UP.
                final String[] str = chronometer.getText().toString().split(":");
                RecordTime = Double.valueOf(str[1]);
                if (RecordTime >= 59) {
                    // The toast appears only while the record row is visible, which is while no
                    // clip is in the player.
                    if (ll_record.getVisibility() == View.VISIBLE) {
                        MakeToast.showToast(ReleasePersonActivity.this, "最多录音60秒");
                    }
                    ch_record.setVisibility(View.INVISIBLE);
                    mp3Recorder.stop();
                    ch_record.stop();
                    RecordTime = 0.0;
                    tv_second.setText("60''");

                    voice = "";
                    seconds = "60";
                }
            }
        });


        // Press and hold records; release stops and decides what to do with the clip. Returning
        // true consumes the press, which is needed so this view also receives ACTION_UP.
        iv_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: // 手指压住界面时触发
                        startTime = System.currentTimeMillis();
                        recordStarted = false;
                        try {
                            mp3Recorder.start();
                            recordStarted = true;
                            // The chronometer is reset and started only after a successful start,
                            // so a failed start leaves the old display.
                            ch_record.setBase(SystemClock.elapsedRealtime());//计时器清零
                            ch_record.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ch_record.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP: // 手指离开屏幕时触发


                        ch_record.setVisibility(View.INVISIBLE);
                        mp3Recorder.stop();
                        ch_record.stop();
                        int Record = (int) RecordTime;
                        endTime = System.currentTimeMillis();
                        // Length uses integer division of wall-clock milliseconds: holding 2500 ms
                        // gives 2 and "2''". More than 60 whole seconds is capped to 60.
                        if ((endTime - startTime) / 1000 > 60) {
                            tv_second.setText("60''");
                            seconds = "60";
                        } else {
                            tv_second.setText(((endTime - startTime) / 1000) + "''");
                            seconds = String.valueOf((endTime - startTime) / 1000);
                        }
                        // A failed start or a press under 1000 ms only shows a toast and leaves
                        // the record row visible. Otherwise the UI switches to the player row and
                        // the file is uploaded, with the result coming back through ImageBack or
                        // ImageOnError.
                        if (!recordStarted) {
                            MakeToast.showToast(ReleasePersonActivity.this, "录音失败");
                        } else if (endTime - startTime < 1000) {
                            MakeToast.showToast(ReleasePersonActivity.this, "录音不足1秒");
                        } else {

                            voice = "";
                            ll_record.setVisibility(View.GONE);
                            rl_player.setVisibility(View.VISIBLE);
                            showProgressDialog();
                            upLodeImage.Image(recordFile.getPath(),"");
                        }

                        break;
                    // A cancelled gesture stops the recorder and resets the chronometer without
                    // uploading or changing seconds.
                    case MotionEvent.ACTION_CANCEL:
                        mp3Recorder.stop();
                        ch_record.stop();
                        ch_record.setBase(SystemClock.elapsedRealtime());//计时器清零
                        break;

                }
                return true;
            }
        });




    }



    @Override
    public void ImageCompleted() {

    }

    /**
     * Upload succeeded: the returned path becomes the "voice" value SendDemand sends.
     */
    @Override
    public void ImageBack(String path) {
        dismissProgressDialog();
        recordFilePath = path;
        Log.i(StatusBarCompat1.TAG, "ImageBack: " + path);
    }

    /**
     * Upload failed: no path is kept, and the UI returns to the record row so the user can record
     * again.
     */
    @Override
    public void ImageOnError(String Error) {
        dismissProgressDialog();
        recordFilePath = "";
        ll_record.setVisibility(View.VISIBLE);
        rl_player.setVisibility(View.GONE);
    }

    /**
     * Stops any recording in progress, releases the player and unregisters from EventBus, which
     * ends the registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp3Recorder != null) {
            mp3Recorder.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
