/*
 * Lets a signed-in user publish a skill listing, or edit an existing one, collecting a category,
 * description, service notes, weekday availability, price and unit, an address, up to three photos
 * and one voice clip of at most 60 seconds. Photos and the recorded clip both go through one
 * UpLodeImage instance, and its callbacks use the is_image flag to decide whether a returned
 * server path joins uplode_path or becomes recordFilePath. Category choices and address deletions
 * arrive as EventBus events; addresses also come from AddressUtils and from the
 * AddressListActivity result. Every server call first fetches a timestamp through RequestDate,
 * then calls the service on an io thread and handles the reply on the main thread. ChangeSkill
 * fills every field from a stored skill, and SendSkill validates the fields in a fixed order
 * before posting them as one JSON string.
 */
package com.dm.zhaoshifu.ui.release;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.ChooseDataBean;
import com.dm.zhaoshifu.bean.SkillDetailsBean;
import com.dm.zhaoshifu.bean.SkillListBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.CropImageView;
import com.dm.zhaoshifu.imagePicker.GlideImageLoader;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;
import com.dm.zhaoshifu.ui.Home.TotalClassificationActivity;
import com.dm.zhaoshifu.utils.AddressUtils;
import com.dm.zhaoshifu.utils.Emoji;
import com.dm.zhaoshifu.utils.EmojiUtil;
import com.dm.zhaoshifu.utils.FaceFragment;
import com.dm.zhaoshifu.utils.KeyBordUtils;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.EmojiEdtText;
import com.dm.zhaoshifu.widgets.FlowLabelLayout;
import com.dm.zhaoshifu.widgets.MyDialog;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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

public class ReleaseSkillActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener, UpLodeImage.ImageBackListener {

    /**
     * Request code for the image picker, matched in onActivityResult; the address picker uses the
     * literal code 1 instead.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    private LinearLayout activity_release_skill;


    /**
     * One uploader serves both photos and the voice clip, and its callbacks carry no type, so
     * is_image must be set correctly before each upload starts.
     */
    private UpLodeImage upLodeImage;
    /**
     * Seven weekday entries with ids "1" to "7" in list order; a day's position here equals its
     * child index in center_flowlayout, which ItemClick and ChangeSkill both rely on.
     */
    private List<ChooseDataBean> Label_list;
    private Switch sw_switch;
    private ImageView iv_back;
    private FlowLabelLayout center_flowlayout;
    private NoScrollGridView gv_images;
    private EditText edt_detail;
    private EditText edt_detail2;
    private Button btn_add;
    private FrameLayout fl_container;
    private FrameLayout fragment;
    private RelativeLayout rl_screen;
    private EmojiEdtText edt_price;
    private TextView tv_skill;
    private RelativeLayout rl_location;
    private TextView tv_location;
    private RelativeLayout rl_player;
    private Chronometer ch_record;
    private TextView tv_second;
    private LinearLayout ll_record;
    private TextView tv_time;
    private ImageView iv_record;
    private TextView tv_title;
    private TextView tv_right;
    private ImageView iv_voice_anim;
    private TextView tv_address;
    private TextView tv_delete;
    /**
     * Holds the price unit text; SendSkill reads it as danwei and posts it under the unit key.
     */
    private EmojiEdtText emojiEdtText;


    private MediaPlayer mediaPlayer;
    private AnimationDrawable anim;
    /**
     * Server paths of uploaded photos, stored without the host prefix; ImageAdapter prepends the
     * host to display them and SendSkill joins them with '*'. Kept at three or fewer by the picker
     * limit in openImage.
     */
    private ArrayList<String> uplode_path;
    private ImageAdapter imageadapter;
    /**
     * True while the emoji panel fl_container is visible; every branch that hides or shows the
     * panel updates this too.
     */
    private boolean isShow = false;
    /**
     * Cursor position captured before an emoji insert or delete, used afterwards to put the cursor
     * back once the text is re-rendered.
     */
    private int indexof;
    /**
     * Text of the last inserted emoji; its length moves the cursor past the insertion in
     * displayTextView.
     */
    private String emojiLength;
    /**
     * Null means no address is chosen; SendSkill refuses to publish while it is null even if
     * city_id is set.
     */
    private LatLonPoint point;
    private String address = "";
    /**
     * Ids of the checked weekdays concatenated in Monday-to-Sunday order, with no separator; for
     * example Monday and Wednesday checked gives "13". Empty means no day chosen, which SendSkill
     * rejects.
     */
    private String time = "";
    /**
     * Empty until a category is picked or loaded; SendSkill checks it first.
     */
    private String skill_id = "";
    private String city_id = "";
    /**
     * Copied from a loaded skill and normalised to "0" in SendSkill; the posted money value is
     * taken from edt_price instead.
     */
    private String money = "";
    private MP3Recorder mp3Recorder;
    /**
     * Local file every recording is written to; it is also the playback source when no server
     * voice URL is held.
     */
    private File recordFile;
    /**
     * Wall-clock milliseconds at press and release of the record button; their difference gives
     * the clip length in whole seconds.
     */
    private long startTime;
    private long endTime;
    /**
     * Set only after mp3Recorder.start() returns without throwing, so ACTION_UP skips the upload
     * when recording never began.
     */
    private boolean recordStarted = false;
    /**
     * Seconds shown by the chronometer, parsed on each tick and reset to 0 once the 60 second
     * limit stops recording.
     */
    private double RecordTime = 0.0;
    /**
     * Routes UpLodeImage callbacks: true after openImage, false after a recording is stopped.
     */
    private boolean is_image = false;
    /**
     * "1" when sw_switch is checked and "2" otherwise; the default matches the switch's unchecked
     * start and is posted under the order key.
     */
    private String order = "2";
    /**
     * Full URL of a clip already stored on the server, set by ChangeSkill; when non-empty it wins
     * over the local file for playback and is cleared whenever a new recording finishes.
     */
    private String voice = "";
    /**
     * Server path of the voice clip, without host, posted as voice; emptied by tv_delete and by a
     * failed upload so no clip is sent.
     */
    private String recordFilePath = "";
    /**
     * Clip length in seconds as text, posted under seconds; "0" means no clip.
     */
    private String seconds = "0";
    /**
     * Skills the user already published, filled by SkillList; getSkillId compares a newly picked
     * category against it, and stays null until that request succeeds.
     */
    private List<SkillListBean.DataBean> list_skill;

    @Override
    public int getLayoutID() {
        return R.layout.activity_release_skill;
    }

    /**
     * The order below matters: LabelDate must build Label_list before settingLabel or ChangeSkill
     * reads it, and the adapter and uploader are created before any callback can fire.
     */
    @Override
    public void initView() {
        activity_release_skill = (LinearLayout) findViewById(R.id.activity_release_skill);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        if (Build.VERSION.SDK_INT < 21) {
            KeyBordUtils.assistActivity(this);
        }
        //初始化EventBus
        EventBus.getDefault().register(this);


        uplode_path = new ArrayList<>();
        imageadapter = new ImageAdapter();
        upLodeImage = new UpLodeImage();
        upLodeImage.setImageBackListener(this);
        mediaPlayer = new MediaPlayer();


        center_flowlayout = (FlowLabelLayout) findViewById(R.id.center_flowlayout);
        sw_switch = (Switch) findViewById(R.id.sw_switch);
        iv_emj = (ImageView) findViewById(R.id.iv_emj);
        gv_images = (NoScrollGridView) findViewById(R.id.gv_images);

        edt_detail = (EditText) findViewById(R.id.edt_detail);
        edt_detail2 = (EditText) findViewById(R.id.edt_after);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        fragment = (FrameLayout) findViewById(R.id.fragment);
        rl_location = (RelativeLayout) findViewById(R.id.rl_location);
        rl_screen = (RelativeLayout) findViewById(R.id.rl_screen);
        rl_player = (RelativeLayout) findViewById(R.id.rl_player);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_delete = (TextView) findViewById(R.id.tv_delete);

        tv_second = (TextView) findViewById(R.id.tv_second);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        tv_time = (TextView) findViewById(R.id.tv_time);
        // Only the "(多选)" part from index 2 to the end is drawn grey, leaving the label word in
        // the default colour.
        SpannableStringBuilder builder = new SpannableStringBuilder("时间 (多选)");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(0xff999999);
        builder.setSpan(redSpan, 2, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_time.setText(builder);
        tv_skill = (TextView) findViewById(R.id.tv_skill);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        ch_record = (Chronometer) findViewById(R.id.ch_record);
        iv_record = (ImageView) findViewById(R.id.iv_record);

        edt_price = (EmojiEdtText) findViewById(R.id.edt_price);

        emojiEdtText = (EmojiEdtText) findViewById(R.id.emojiEdtText);

        iv_voice_anim = (ImageView) findViewById(R.id.iv_voice_anim);
        // The static sound drawable is the idle state; playback swaps in the animated voice
        // drawable and completion or a stop swaps this back.
        iv_voice_anim.setBackgroundResource(R.drawable.sound);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        gv_images.setAdapter(imageadapter);
        ///添加表情布局
        FaceFragment faceFragment = FaceFragment.Instance();
        // The emoji keyboard lives in fl_container and reports taps to this activity through
        // OnEmojiClickListener; iv_emj only toggles its visibility.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, faceFragment).commit();
        // Keeps order in step with the switch; ChangeSkill sets the switch from the loaded order,
        // which fires this listener too.
        sw_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    order = "1";
                } else {
                    order = "2";
                }
            }
        });

        // Any focus change on the description, gained or lost, closes the emoji panel so it never
        // sits under the soft keyboard.
        edt_detail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                fl_container.setVisibility(View.GONE);
                isShow = false;

            }
        });
        initImagePicker();
        tv_title.setText("发布技能");
        tv_right.setText("发布");
        tv_right.setVisibility(View.VISIBLE);
        // A fixed file in the external storage root; the recorder always writes here, so each new
        // clip replaces the last local one.
        recordFile = new File(Environment.getExternalStorageDirectory(), "chugong.mp3");
        mp3Recorder = new MP3Recorder(recordFile);
        // Installs the chronometer and touch listeners that drive recording.
        record();
        LabelDate();
        //获得分类id
        if (!TextUtils.isEmpty(getIntent().getStringExtra("skill_id"))) {
            // Editing path: ChangeSkill loads the stored skill and calls settingLabel itself once
            // the weekday checks are known, so settingLabel is not called here.
            ChangeSkill(getIntent().getStringExtra("skill_id"));//获得分类数据
        } else {
            settingLabel();
        }

        // Fetched in the background so getSkillId can warn when the user picks a category they
        // already published.
        SkillList();


        // Preselects the default saved address: the listener takes the first entry whose
        // is_default is "1" and fills point, address, city_id and the label; with no default it
        // changes nothing.
        AddressUtils.getIntense().getList(this);
        AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
            @Override
            public void AraeListener(AddressListBean bean) {
                AddressListBean.DataBean bb = null;
                if (bean != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getIs_default().equals("1")) {
                            bb = bean.getData().get(i);
                            break;

                        }
                    }
                    // no default address
                    if (bb == null) {
                        return;
                    }
                    String lat = bb.getLat();
                    String lng = bb.getLng();
                    // Empty coordinates become "0", so point is still created and the address
                    // counts as chosen; for example lat "" and lng "116.4" give (0.0, 116.4).
                    point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(lat) ? "0" : lat), Double.valueOf(TextUtils.isEmpty(lng) ? "0" : lng));
                    address = bb.getCity() + bb.getArea() + bb.getAddress();
                    city_id = bb.getCity_id();
                    tv_address.setText(bb.getCity() + bb.getArea() + bb.getAddress());
                }
            }
        });

    }

    /**
     * Fired when an address is deleted elsewhere; clearing point and city_id forces SendSkill to
     * ask for an address again.
     */
    @Subscriber(tag = "addressDelete")
    public void BusMethod(String market) {
        point = null;
        address = "";
        city_id = "";
        tv_address.setText("");
    }
    //获得分类id

    @Subscriber(tag = "ChooseClassifcation")
    private void getSkillId(String skill) {

        // The event string is "id,name", for example "12,Cleaning" gives skill_id "12" and the
        // label "Cleaning"; a string without a comma makes splits[1] throw.
        String[] splits = skill.split(",");
        tv_skill.setText(splits[1]);
        skill_id = splits[0];
        boolean open = false;
        Log.i(StatusBarCompat1.TAG, "getSkillId: "+skill_id);
        // Matches only when SkillList has already returned; before that no dialog is shown and the
        // new category is kept.
        if (list_skill != null) {
            for (int i = 0; i < list_skill.size(); i++) {
                if (skill_id.equals(list_skill.get(i).getSkill_id())) {
                    open = true;
                }
            }
        }
        // The dialog appears only for an already published skill: confirming loads that skill for
        // editing, cancelling clears the choice and reopens the category list.
        MyDialog myDialog = new MyDialog();
        if (open) {
            myDialog.showSkillSend(ReleaseSkillActivity.this, "技能已发布,是否修改技能");
        }
        myDialog.setClickListener(new MyDialog.DialogClickListener() {
            @Override
            public void okClick(View v) {
                ChangeSkill(skill_id);
            }

            @Override
            public void cancelClick(View v) {
                tv_skill.setText("");
                skill_id = "";
                startActivity(new Intent(ReleaseSkillActivity.this, TotalClassificationActivity.class).putExtra("type","1"));
            }
        });
    }

    @Override
    public void initEvent() {
        // Every listed view is routed to onClick below; the record button and weekday labels use
        // their own listeners.
        iv_emj.setOnClickListener(this);
        edt_detail.setOnClickListener(this);
        rl_location.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rl_screen.setOnClickListener(this);
        fragment.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }


    private ImageView iv_emj;
    private ScrollView scrollView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emj:
                // Showing the panel first hides the soft keyboard from the description field so
                // the two do not overlap.
                if (isShow) {
                    fl_container.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_detail.getWindowToken(), 0);
                    isShow = true;
                    fl_container.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_location:
                // The chosen address comes back in onActivityResult under request code 1.
                startActivityForResult(new Intent(this, AddressListActivity.class), 1);
                break;
            case R.id.rl_screen:
                startActivity(new Intent(this, TotalClassificationActivity.class).putExtra("type","1"));
                break;
            case R.id.edt_detail:
                fl_container.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.fragment:

                Log.i(StatusBarCompat1.TAG, "onClick: " + recordFile);
                Log.i(StatusBarCompat1.TAG, "onClick: " + voice);
                // The player area toggles: a tap while playing stops and resets the player and the
                // animation, otherwise it starts playback.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    anim.stop();
                    iv_voice_anim.setBackgroundResource(R.drawable.sound);
                } else {

                    // A server clip loaded by ChangeSkill plays in preference to the local
                    // recording.
                    if (!TextUtils.isEmpty(voice)) {

                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(voice);
                            // Remote sources are prepared asynchronously and started from
                            // onPrepared, while the local file below is prepared synchronously and
                            // started at once.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    anim.stop();
                                    iv_voice_anim.setBackgroundResource(R.drawable.sound);

                                }
                            });


                        } catch (IOException e) {
                            e.printStackTrace();
                            // On a failed data source the method returns before the animation
                            // starts, so the icon stays idle.
                            return;
                        }

                    } else if (recordFile != null) {

                        // Plays the local recording; reset is needed because setDataSource only
                        // works on an idle player.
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

                    // The background is swapped to the animated drawable before casting it, since
                    // getBackground must return the AnimationDrawable for start to work.
                    iv_voice_anim.setBackgroundResource(R.drawable.voice);
                    anim = (AnimationDrawable) iv_voice_anim.getBackground();
                    anim.start();

                }
                break;
            case R.id.tv_delete:
                // Resets the chronometer and shows the recorder again; the discarded clip is not
                // sent.
                recordFilePath = "";
                seconds = "0";
                // Rebasing to now makes the chronometer read 00:00 on the next recording.
                ch_record.setBase(SystemClock.elapsedRealtime());
                ll_record.setVisibility(View.VISIBLE);
                rl_player.setVisibility(View.GONE);

                // Playback of the discarded clip is stopped as well.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                break;
            case R.id.tv_right:
                SendSkill();
                break;
        }
    }


    /**
     * Configures the shared ImagePicker singleton once; the limit of 3 set here is narrowed on
     * each openImage call to the slots still free.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(3);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(getScreenWidth());                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(getScreenWidth());                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(getScreenWidth());                            //保存文件的宽度。单位像素
        imagePicker.setOutPutY(getScreenWidth());                            //保存文件的高度。单位像素
    }


    private void openImage() {
        // Set before the permission check so any later upload result is treated as a photo.
        is_image = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When storage permission is missing this call only asks for it with request code 107
            // and does not open the picker.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
        } else {
            // Limits the selection to free slots, for example one uploaded photo leaves 3 - 1 = 2.
            ImagePicker.getInstance().setSelectLimit(3 - uplode_path.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i(StatusBarCompat1.TAG, "onActivityResult: " + resultCode);

        // A cancelled picker returns no data, so both request codes are ignored then.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_SELECT://选择图片

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The dialog is dismissed by ImageCompleted or ImageOnError once the uploader
                // finishes; each uploaded path arrives through ImageBack.
                showProgressDialog("正在上传...");
                upLodeImage.commitImage(images);
                break;
            case 1:
                // The address screen returns the picked entry in a bundle under "key"; empty
                // coordinates become 0, as for the default address.
                Bundle bundle = data.getBundleExtra("key");
                AddressListBean.DataBean item = (AddressListBean.DataBean) bundle.getSerializable("bean");
                String lat = item.getLat();
                String lng = item.getLng();
                point = new LatLonPoint(Double.valueOf(TextUtils.isEmpty(lat) ? "0" : lat), Double.valueOf(TextUtils.isEmpty(lng) ? "0" : lng));
                address = item.getCity() + item.getArea() + item.getAddress();
                city_id = item.getCity_id();
                tv_address.setText(item.getCity() + item.getArea() + item.getAddress());
                break;
        }

    }

    /**
     * Builds the weekday list unchecked, Monday to Sunday with ids 1 to 7; ChangeSkill later
     * checks entries by id minus one.
     */
    private void LabelDate() {
        Label_list = new ArrayList<>();

        ChooseDataBean chooseDataBean1 = new ChooseDataBean();
        chooseDataBean1.setTitle("周一");
        chooseDataBean1.setTitle_id("1");
        chooseDataBean1.setCheck(false);
        Label_list.add(chooseDataBean1);

        ChooseDataBean chooseDataBean2 = new ChooseDataBean();
        chooseDataBean2.setTitle("周二");
        chooseDataBean2.setTitle_id("2");
        chooseDataBean2.setCheck(false);
        Label_list.add(chooseDataBean2);

        ChooseDataBean chooseDataBean3 = new ChooseDataBean();
        chooseDataBean3.setTitle("周三");
        chooseDataBean3.setTitle_id("3");
        chooseDataBean3.setCheck(false);
        Label_list.add(chooseDataBean3);

        ChooseDataBean chooseDataBean4 = new ChooseDataBean();
        chooseDataBean4.setTitle("周四");
        chooseDataBean4.setTitle_id("4");
        chooseDataBean4.setCheck(false);
        Label_list.add(chooseDataBean4);

        ChooseDataBean chooseDataBean5 = new ChooseDataBean();
        chooseDataBean5.setTitle("周五");
        chooseDataBean5.setTitle_id("5");
        chooseDataBean5.setCheck(false);
        Label_list.add(chooseDataBean5);

        ChooseDataBean chooseDataBean6 = new ChooseDataBean();
        chooseDataBean6.setTitle("周六");
        chooseDataBean6.setTitle_id("6");
        chooseDataBean6.setCheck(false);
        Label_list.add(chooseDataBean6);

        ChooseDataBean chooseDataBean7 = new ChooseDataBean();
        chooseDataBean7.setTitle("周日");
        chooseDataBean7.setTitle_id("7");
        chooseDataBean7.setCheck(false);
        Label_list.add(chooseDataBean7);


    }

    /**
     * Adds one label view per weekday in Label_list order, so child index and list index line up;
     * callers must empty the flow layout first or labels are duplicated, which ChangeSkill does.
     */
    private void settingLabel() {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 30;
        lp.rightMargin = 30;
        lp.topMargin = 20;
        lp.bottomMargin = 20;

        for (int n = 0; n < Label_list.size(); n++) {
            TextView leftTextView = new TextView(this);
            leftTextView.setText(Label_list.get(n).getTitle());
            int width = (int) leftTextView.getPaint().measureText(leftTextView.getText().toString());
            // Padding centres the text in about 250 px of width, for example a 50 px wide word
            // gets (250 - 50) / 2 = 100 px on each side.
            int i = (250 - width) / 2;
            leftTextView.setPadding(i, 20, i, 20);

            if (!Label_list.get(n).isCheck()) {

                leftTextView.setBackgroundResource(R.drawable.unchoose_btn);
                leftTextView.setTextColor(0xff999999);
            } else {

                leftTextView.setBackgroundResource(R.drawable.bg_blue_sild_btn);
                leftTextView.setTextColor(0xffffffff);

            }
            center_flowlayout.addView(leftTextView, lp);
            // Tapping a label flips its check and style, then rebuilds time from every checked
            // entry, so time always matches the visible selection.
            center_flowlayout.setOnItemClickListener(new FlowLabelLayout.onItemClickListener() {
                @Override
                public void ItemClick(int position, View view) {
                    TextView childAt = (TextView) center_flowlayout.getChildAt(position);
                    if (Label_list.get(position).isCheck()) {
                        Label_list.get(position).setCheck(false);

                        childAt.setBackgroundResource(R.drawable.unchoose_btn);
                        childAt.setTextColor(0xff999999);
                    } else {
                        childAt.setBackgroundResource(R.drawable.bg_blue_sild_btn);
                        childAt.setTextColor(0xffffffff);
                        Label_list.get(position).setCheck(true);
                    }
                    // Rebuilt from scratch in list order, so unchecking Monday from "135" gives
                    // "35".
                    time = "";
                    for (int i = 0; i < Label_list.size(); i++) {
                        if (Label_list.get(i).isCheck()) {
                            time += Label_list.get(i).getTitle_id();
                        }
                    }
                    Log.i(StatusBarCompat1.TAG, "ItemClick: time=" + time);
                }
            });
            center_flowlayout.requestLayout();

        }
    }

    /**
     * Deletes backwards from the cursor treating an emoji code in square brackets as one unit;
     * with nothing before the cursor nothing happens.
     */
    @Override
    public void onEmojiDelete() {

        indexof = edt_detail.getSelectionStart();
        String substring = edt_detail.getText().toString().substring(0, edt_detail.getSelectionStart());
        if (!substring.isEmpty()) {
            String s1 = "]";
            // Text before the cursor ending in ']' is taken as an emoji code: for example
            // "hi[smile]" with the cursor at the end deletes from the '[' at index 2 and leaves
            // the cursor at 2.
            if (s1.equals(substring.substring(substring.length() - 1, substring.length()))) {
                int i = substring.lastIndexOf("[");
                if (i == -1) {
                    // A ']' with no '[' before it is deleted as a single character by simulating
                    // the delete key.
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    edt_detail.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                    disDeleteTextView(substring.length() - 1);
                } else {
                    edt_detail.getText().delete(i, substring.length());
                    disDeleteTextView(i);
                }
            } else {
                // Any other last character is removed with one simulated delete key, and the
                // cursor ends one place back.
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                edt_detail.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                disDeleteTextView(substring.length() - 1);
            }
        }
    }


    /**
     * Inserts the emoji's text code at the cursor, or appends it when the field has no selection
     * (index below zero), then re-renders the field so the code shows as an image.
     */
    @Override
    public void onEmojiClick(Emoji emoji) {
        if (null != emoji) {


            indexof = edt_detail.getSelectionStart();
            Editable editable = edt_detail.getEditableText();
            if (indexof < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(indexof, emoji.getContent());
            }
            emojiLength = emoji.getContent();
            displayTextView();
        }
    }

    /**
     * Called when the uploader has finished a photo batch; it only closes the progress dialog.
     */
    @Override
    public void ImageCompleted() {
        dismissProgressDialog();
    }

    /**
     * Receives each uploaded server path: photos are appended and shown, a voice path is stored
     * for SendSkill and closes the dialog opened after recording.
     */
    @Override
    public void ImageBack(String string) {
        if (is_image) {
            uplode_path.add(string);
            imageadapter.notifyDataSetChanged();
            Log.i(StatusBarCompat1.TAG, "ImageBack:=" + string);
        } else {
            recordFilePath = string;
            Log.i(StatusBarCompat1.TAG, "ImageBack: recordFilePath=" + recordFilePath);
            dismissProgressDialog();
        }
    }

    /**
     * A failed voice upload clears the path and shows the recorder again so the user can
     * re-record; a failed photo upload only closes the dialog.
     */
    @Override
    public void ImageOnError(String error) {
        dismissProgressDialog();
        if (!is_image) {
            recordFilePath = "";
            ll_record.setVisibility(View.VISIBLE);
            rl_player.setVisibility(View.GONE);
        }


    }

    /**
     * Grid of uploaded photos plus a trailing add cell while fewer than three are present; the
     * photo index equals the grid position.
     */
    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reserves one extra cell for the add button below three photos, for example 2 photos
            // give 3 cells with the add cell at position 2, while 3 photos give 3 cells and no add
            // cell.
            return uplode_path.size() < 3 ? uplode_path.size() + 1 : uplode_path.size();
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
            // A fresh item view is inflated for every call; convertView is not reused.
            View view = LayoutInflater.from(ReleaseSkillActivity.this).inflate(R.layout.item_gv_images, null);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView iv_images = (ImageView) view.findViewById(R.id.iv_image);

            if (uplode_path.size() < 3) {
                // The cell just past the last photo is the add button, which opens the picker and
                // hides the delete icon.
                if (uplode_path.size() == position) {

                    Glide.with(ReleaseSkillActivity.this).load(R.mipmap.add_image).placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(iv_images);
                    iv_delete.setVisibility(View.GONE);
                    iv_images.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImage();
                        }
                    });
                } else {
                    // Stored paths lack the host, so it is prepended before Glide loads the image.
                    Glide.with(ReleaseSkillActivity.this).load("http://api.backend.example" + uplode_path.get(position)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(iv_images);
                }

            } else {
                Glide.with(ReleaseSkillActivity.this).load("http://api.backend.example" + uplode_path.get(position)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(iv_images);
            }

            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the photo at this cell's position and redraws, which brings the add
                    // cell back when the count drops below three.
                    uplode_path.remove(position);
                    imageadapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }


    /**
     * Re-renders emoji codes in the whole description, then moves the cursor just past the
     * inserted code, for example index 4 and a code of length 7 put it at 11.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(edt_detail, edt_detail.getText().toString(), this);
            edt_detail.setSelection(indexof + emojiLength.length());
        } catch (IOException e)
        {
            e.printStackTrace();
        }


    }

    //当使用表情键删除一个字符后，刷新编辑框中的内容
    private void disDeleteTextView(int position) {

        try {
            EmojiUtil.handlerEmojiText(edt_detail, edt_detail.getText().toString(), this);
            // Puts the cursor where the deleted text began, as computed by onEmojiDelete.
            edt_detail.setSelection(position);
        }  catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Press-and-hold recording: pressing starts the MP3 recorder and chronometer, releasing stops
     * both and uploads the clip, and the tick listener stops recording at the 60 second limit.
     */
    private void record() {
        ch_record.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The chronometer shows "MM:SS", so the second field is the seconds, for example
                // "00:59" gives 59.0.
                String timer = chronometer.getText().toString();
                String[] split = timer.split(":");
                RecordTime = Double.valueOf(split[1]);
                // At 59 the recorder is stopped early; the toast shows only while the recorder
                // panel is still visible, and the clip is uploaded when the finger lifts.
                if (RecordTime >= 59.0) {
                    if (ll_record.getVisibility() == View.VISIBLE) {
                        MakeToast.showToast(ReleaseSkillActivity.this, "最多录音60秒");
                    }
                    ch_record.setVisibility(View.INVISIBLE);
                    mp3Recorder.stop();
                    ch_record.stop();
                    is_image = false;
                    RecordTime = 0;
                    tv_second.setText("60''");
                    voice = "";
                    seconds = "60";
                }
            }
        });

        iv_record.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Wall-clock start time is kept separately because the duration and the 1
                        // second check below use it, not the chronometer.
                        startTime = System.currentTimeMillis();
                        recordStarted = false;
                        // If start throws, recordStarted stays false and the chronometer is not
                        // started, but it is still made visible.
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

                        // Stop is called even when recording never started; the recordStarted
                        // check after it skips the rest.
                        ch_record.setVisibility(View.INVISIBLE);
                        mp3Recorder.stop();
                        ch_record.stop();

                        if (!recordStarted) {
                            break;
                        }
                        is_image = false;
                        int actuarl_second = (int) RecordTime;
                        endTime = System.currentTimeMillis();
                        // Duration is in whole seconds capped at 60, for example 61500 ms gives 61
                        // and is shown as 60'', while 4700 ms gives 4''.
                        if ((endTime - startTime) / 1000 > 60) {
                            tv_second.setText("60''");
                            seconds = "60";
                        } else {
                            tv_second.setText((endTime - startTime) / 1000 + "''");
                            seconds = String.valueOf((endTime - startTime) / 1000);
                        }

                        // Under 1000 ms only a toast appears; the recorder stays visible and
                        // nothing is uploaded, though seconds was already set to "0".
                        if ((endTime - startTime) < 1000) {
                            MakeToast.showToast(ReleaseSkillActivity.this, "录音不足1秒");
                        } else {
                            // A new recording replaces any loaded server clip, so voice is cleared
                            // and playback falls back to the local file.
                            voice = "";
                            ll_record.setVisibility(View.GONE);
                            rl_player.setVisibility(View.VISIBLE);
                            showProgressDialog();
                            // The upload result comes back through ImageBack or ImageOnError with
                            // is_image false.
                            upLodeImage.Image(recordFile.getPath(), "");
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:

                        // A cancelled gesture stops recording and rebases the chronometer without
                        // showing the player or uploading.
                        mp3Recorder.stop();
                        ch_record.stop();
                        ch_record.setBase(SystemClock.elapsedRealtime());
                        break;
                }
                // Consuming every event keeps the following move and up events coming to this
                // listener.
                return true;
            }

        });

    }

    /**
     * Checks the fields in a fixed order and shows one toast for the first problem; only when all
     * pass does it post the skill.
     */
    private void SendSkill() {
        String detail = edt_detail.getText().toString().trim();
        String price = edt_price.getText().toString().trim();
        String after = edt_detail2.getText().toString().trim();
        String danwei = emojiEdtText.getText().toString().trim();

        if (TextUtils.isEmpty(skill_id)) {
            MakeToast.showToast(this, "请选择分类");
        } else if (TextUtils.isEmpty(detail)) {
            MakeToast.showToast(this, "请完善需求信息");
        } else if (TextUtils.isEmpty(danwei)) {
            MakeToast.showToast(this, "请完善价格单位信息");
        } else if (Double.valueOf(TextUtils.isEmpty(price) ? "0" : price) <= 0) {
            MakeToast.showToast(this, "请输入价格");
        } else if (TextUtils.isEmpty(time)) {
            MakeToast.showToast(this, "请选择工作时间");
        } else if (TextUtils.isEmpty(city_id)) {
            MakeToast.showToast(this, "请选择地址");
        } else {

            // Only the money field is normalised here; the payload below takes its money value
            // from the typed price.
            if (money.equals("无") || TextUtils.isEmpty(money)) {
                money = "0";
            }
            // city_id can be set while point is null, so point is checked separately before
            // posting.
            if (point == null) {
                MakeToast.showToast(this, "请选择地址");
            } else {
                String image = "";
                for (int i = 0; i < uplode_path.size(); i++) {
                    if (TextUtils.isEmpty(image)) {
                        image = uplode_path.get(i);
                    } else {
                        image = image + "*" + uplode_path.get(i);
                    }
                }
                showProgressDialog("正在上传..");
                JSONObject obj = null;
                try {
                    obj = new JSONObject();
                    obj.put("skill_id", skill_id);
                    obj.put("city_id", city_id);
                    obj.put("time", time);
                    obj.put("unit", danwei);
                    obj.put("address", address);
                    obj.put("content", detail);
                    obj.put("service", after);
                    // Coordinates are sent as strings built from the doubles, longitude first.
                    obj.put("lng", point.getLongitude() + "");
                    obj.put("lat", point.getLatitude() + "");
                    obj.put("money", price);
                    obj.put("order", order);
                    obj.put("images", image);
                    // The server path of the clip, empty when none was recorded or it was deleted;
                    // seconds goes with it.
                    obj.put("voice", recordFilePath);
                    obj.put("seconds", seconds);
                    Log.i(StatusBarCompat1.TAG, "SendDemand: " + obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final JSONObject finalObj = obj;
                final Account acc = UserUtils.getInstance(this);
                // The server timestamp is fetched first and passed with the account id and token
                // to AddSkill; the reply is handled on the main thread so views can be touched.
                RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {

                    @Override
                    public Observable<BaseBean> call(TimeBean timeBean) {
                        Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class).AddSkill(timeBean.getData().getTimestamp() + "", acc.getId(), acc.getAccess_token(), finalObj.toString());
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new rx.Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                                Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                                dismissProgressDialog();
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                dismissProgressDialog();
                                Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getMessage());
                                Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getCode());
                                // Only code 123 counts as success and opens PostSuccessActivity
                                // with the skill id; any other code shows the server message and
                                // keeps the form open.
                                if (baseBean.getCode() == 123) {
                                    startActivity(new Intent(ReleaseSkillActivity.this, PostSuccessActivity.class).putExtra("skill", skill_id));
                                    finish();
                                } else {
                                    MakeToast.showToast(ReleaseSkillActivity.this, baseBean.getMessage());
                                }
                            }
                        });


            }

        }


    }


    /**
     * Undoes the EventBus registration from initView and releases the player; nulling the field
     * keeps the check above from touching a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Loads a stored skill by id and fills every field from it, turning the screen into an edit
     * form; called at start when a skill_id extra is given and when the user confirms editing a
     * published category.
     */
    private void ChangeSkill(final String id) {

        showProgressDialog();
        // Labels are removed first because settingLabel adds them again after the weekday checks
        // are restored.
        if (center_flowlayout != null) {
            center_flowlayout.removeAllViews();
        }
        Log.i(StatusBarCompat1.TAG, "ChangeSkil: " + id);
        final Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillDetailsBean>>() {
            @Override
            public Observable<SkillDetailsBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillDetailss(timeBean.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), id);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<SkillDetailsBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        dismissProgressDialog();

                    }

                    @Override
                    public void onNext(SkillDetailsBean skillDetailsBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + skillDetailsBean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: " + skillDetailsBean.getMessage());
                        if (skillDetailsBean.getCode() == 130) {

                            SkillDetailsBean.DataBean date = skillDetailsBean.getData();
                            skill_id = date.getSkill_id();
                            tv_skill.setText(date.getSkill_name());
                            // While editing, the category row is disabled and its right-side icon
                            // removed, so the category cannot be changed.
                            rl_screen.setEnabled(false);
                            tv_skill.setCompoundDrawables(null, null, null, null);
                            int i = 0;
                            // All days are cleared before applying the stored ones, so checks from
                            // an earlier load do not remain.
                            for (i = 0; i < Label_list.size(); i++) {
                                Label_list.get(i).setCheck(false);
                            }
                            // Stored day ids map to list index id - 1, for example "3" checks the
                            // third entry, Wednesday.
                            for (i = 0; i < date.getTime().size(); i++) {
                                int i1 = Integer.valueOf(date.getTime().get(i));
                                Label_list.get(i1 - 1).setCheck(true);
                            }
                            // With a stored clip the player is shown instead of the recorder; the
                            // full URL is kept for playback and the host-free path for the
                            // payload.
                            if (!TextUtils.isEmpty(date.getVoice())) {
                                ch_record.setVisibility(View.INVISIBLE);
                                ll_record.setVisibility(View.GONE);
                                rl_player.setVisibility(View.VISIBLE);
                                voice = date.getVoice();
                                Log.i(StatusBarCompat1.TAG, "onNext: voice=" + voice);
                                recordFilePath = date.getVoice().replace("http://api.backend.example", "");
                                seconds = skillDetailsBean.getData().getSeconds();
                                tv_second.setText(skillDetailsBean.getData().getSeconds()+"''");
                            }
                            tv_address.setText(date.getAddress());
                            point = new LatLonPoint(0, 0);
                            point.setLatitude(Double.valueOf(date.getLat()));
                            point.setLongitude(Double.valueOf(date.getLng()));
                            // Rebuilds the labels with the restored checks, and time is rebuilt
                            // the same way ItemClick does.
                            settingLabel();
                            time = "";
                            for (i = 0; i < Label_list.size(); i++) {
                                if (Label_list.get(i).isCheck()) {
                                    time += Label_list.get(i).getTitle_id();
                                }
                            }
                            edt_detail.setText(date.getContent());
                            try {
                                EmojiUtil.handlerEmojiText(edt_detail, edt_detail.getText().toString(), ReleaseSkillActivity.this);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Cleared so a second load does not add to the photos of the first.
                            uplode_path.clear();
                            for (i = 0; i < date.getImages().size(); i++) {
                                // Stored without the host prefix, like freshly uploaded paths;
                                // they replace any images already in the list.
                                uplode_path.add(date.getImages().get(i).replace("http://api.backend.example", ""));
                            }
                            city_id = date.getCity_id();
                            address = date.getAddress();
                            imageadapter.notifyDataSetChanged();
                            edt_price.setText(date.getMoney());//价格
                            edt_detail2.setText(date.getService());
                            money = date.getMoney();
                            order = date.getOrder();
                            Log.i(StatusBarCompat1.TAG, "onNext: order=" + order);
                            // Setting the switch fires its listener, which writes the same order
                            // value back.
                            if (order.equals("1")) {
                                sw_switch.setChecked(true);
                            } else {
                                sw_switch.setChecked(false);
                            }

                            emojiEdtText.setText(date.getUnit());
                            tv_address.setText(date.getAddress());
                            city_id = date.getCity_id();
                            point = new LatLonPoint(Double.valueOf(date.getLat()), Double.valueOf(date.getLng()));

                            Log.i(StatusBarCompat1.TAG, "ItemClick: time=" + time);
                        } else {
                            MakeToast.showToast(ReleaseSkillActivity.this, skillDetailsBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Fetches the user's published skills after a server timestamp; failures are only logged,
     * leaving list_skill null so getSkillId shows no dialog.
     */
    private void SkillList() {

        final Account account = UserUtils.getInstance(this);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillListBean>>() {
            @Override
            public Observable<SkillListBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillList(timeBean.getData().getTimestamp() + "", account.getId(), account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<SkillListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(SkillListBean baseBean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getData().toString());
                        // Only code 146 stores the list; other codes leave the previous value.
                        if (baseBean.getCode() == 146) {
                            list_skill = baseBean.getData();
                            for (int i = 0; i < list_skill.size(); i++) {
                                Log.i(StatusBarCompat1.TAG, "onNext: " + list_skill.get(i).getName() + "-----" + list_skill.get(i).getSkill_id());
                            }
                            Log.i(StatusBarCompat1.TAG, "onNext:3 " + baseBean.getData().get(0).getSkill_id());
                        }
                    }
                });

    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to "zhaoshifu.jpg" resolved against the process's
     * working directory, then returns that file's absolute path; on an IOException the error is
     * printed and the path is still returned.
     */
    public String saveBitmapFile(Bitmap bitmap) {
        File file = new File("zhaoshifu.jpg");//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

}
