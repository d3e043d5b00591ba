/*
 * Shows and edits the signed-in user's profile: nickname, sex, age, intro, verification state and
 * avatar. On start it fetches a server timestamp and uses it to request the profile. The result
 * fills the views and becomes the shared user object that later edits change. Age comes from a
 * date picker, intro from a separate activity returning under request code 1, and the avatar from
 * the image picker returning under REQUEST_CODE_SELECT followed by an upload. Age and avatar edits
 * go through ChangeUserMessage, whose callback updates this screen and, for the avatar, other
 * parts of the app.
 */
package com.dm.zhaoshifu.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.UserBean;
import com.dm.zhaoshifu.imagePicker.CropImageView;
import com.dm.zhaoshifu.imagePicker.GlideImageLoader;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;
import com.dm.zhaoshifu.utils.BackListener;
import com.dm.zhaoshifu.utils.ChangeUserMessage;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.RoundImageView;
import com.dm.zhaoshifu.widgets.wheel.MineDataPickerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserMessageActivity extends BaseActivity {
    private TextView tv_title, tv_intro, tv_sex, tv_year, tv_approve, tv_nickname, tv_type_name;
    private ImageView iv_back;
    private RoundImageView iv_user_image;
    private RelativeLayout rl_intro, rl_year, rl_message, rl_sex;
    /**
     * Null until the profile request delivers, and the edit handlers check it first. Once loaded,
     * its age field holds a derived birth-date string rather than the raw age.
     */
    private UserBean.DataBean user;
    /**
     * Current intro text, handed to the intro editor and replaced by the text it returns.
     */
    private String intro = "";
    /**
     * Code returned by the date picker; it is shown as the year only after ChangeMessage reports
     * success through callback type 1.
     */
    private int age;
    private ChangeUserMessage changeUserMessage;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_message;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_year = (TextView) findViewById(R.id.tv_year);
        tv_approve = (TextView) findViewById(R.id.tv_approve);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_type_name = (TextView) findViewById(R.id.tv_type_name);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_user_image = (RoundImageView) findViewById(R.id.iv_user_image);
        rl_intro = (RelativeLayout) findViewById(R.id.rl_intro);
        rl_year = (RelativeLayout) findViewById(R.id.rl_year);
        rl_sex = (RelativeLayout) findViewById(R.id.rl_sex);
        rl_message = (RelativeLayout) findViewById(R.id.rl_message);
        tv_title.setText("个人信息");
        initImagePicker();
        getData();
        changeUserMessage = new ChangeUserMessage();
        // The callback receives the type given to ChangeMessage: 1 for age, 3 for avatar. Any
        // other type changes nothing here.
        changeUserMessage.setBackListener(new BackListener() {
            @Override
            public void CallBack(int type) {
                switch (type){
                    case 1:
                        // Only the display changes here, because user already got the new age
                        // before the request was sent.
                        tv_year.setText(age+"");
                        break;
                    case 3:
                        Log.i(StatusBarCompat1.TAG, "CallBack: "+user.getIcon());
                        // Broadcasts the new server-relative icon path under the tag "path" so
                        // subscribers elsewhere can refresh their avatar.
                        EventBus.getDefault().post(user.getIcon(), "path");
                        //刷新融云中用户头像
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getId(), user.getNickname(), Uri.parse("http://api.app-server.example" + user.getIcon())));
                        // The icon is stored as a server-relative path, so the base address is
                        // prefixed each time it becomes a URI or image URL.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getId(), user.getNickname(), Uri.parse("http://api.app-server.example" + user.getIcon())));
                        Glide.with(UserMessageActivity.this).load("http://api.app-server.example" + user.getIcon()).crossFade().into(iv_user_image);
                        //修改序列化的用户数据
                        Account stu = new Account();
                        // Only token, id and icon are set on the new Account before it replaces
                        // the saved "account" entry.
                        stu.setAccess_token(UserUtils.getInstance(UserMessageActivity.this).getAccess_token());
                        stu.setId(UserUtils.getInstance(UserMessageActivity.this).getId());
                        stu.setIcon(user.getIcon());
                        String str = null;
                        try {
                            // If serialization throws, str stays null and that null is what gets
                            // saved.
                            str = MySerialize.serialize(stu);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        MySerialize.saveObject("account", UserMessageActivity.this, str);
                        break;
                }
            }
        });
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        rl_year.setOnClickListener(this);
        rl_intro.setOnClickListener(this);
        rl_message.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_intro:
                // Taps before the profile has loaded do nothing, because the editor needs the
                // loaded user passed as "date".
                if (user!=null){
                    // Request code 1 is the one onActivityResult matches to read back the edited
                    // intro.
                    startActivityForResult(new Intent(this, ChangeIntroActivity.class).putExtra("intro", intro).putExtra("date", user), 1);
                }
                break;
            case R.id.rl_year:
                final MineDataPickerView pickerView = new MineDataPickerView(this);
                pickerView.getDate();
                pickerView.setPickerViewListener(new MineDataPickerView.PickerViewListener() {
                    @Override
                    public void BackViewData(String data, int code) {
                        // Empty selections and taps before loading are ignored. Otherwise the
                        // picker text is stored into user before the request, so ChangeMessage
                        // sends the new value.
                        if (user != null && !TextUtils.isEmpty(data)) {
                            user.setAge(data);
                            age = code;
                            changeUserMessage.ChangeMessage(1,user,UserMessageActivity.this);
                        }
                    }
                });
                break;
            case R.id.rl_message:
                openImage();
                break;
        }

    }


    /**
     * 监听返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent skips both branches, so nothing on screen changes; a cancelled editor or
        // picker can return one.
        if (null != data) {
            switch (requestCode) {
                case 1:
                    // The intro editor returns its text under "message", which is both displayed
                    // and kept for the next edit.
                    tv_intro.setText(data.getStringExtra("message"));
                    intro = data.getStringExtra("message");
                    break;
                case REQUEST_CODE_SELECT:
                    // The picker returns its selection under "extra_result_items"; it is limited
                    // to one image, so a single avatar is expected.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    UpLodeImage upLodeImage = new UpLodeImage();
                    upLodeImage.commitImage(images);
                    upLodeImage.setImageBackListener(new UpLodeImage.ImageBackListener() {
                        @Override
                        public void ImageCompleted() {

                        }

                        @Override
                        public void ImageBack(final String path) {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: " + path);
                            // The avatar is shown from the uploaded path straight away, before the
                            // profile change is confirmed, with a fallback image if loading fails.
                            Glide.with(UserMessageActivity.this).load("http://api.app-server.example" + path).crossFade().error(R.mipmap.default_eorr).into(iv_user_image);
                            if (user != null) {
                                user.setIcon(path);
                                // Type 3 makes the callback spread the new icon to the rest of the
                                // app and to the saved account.
                                changeUserMessage.ChangeMessage(3,user,UserMessageActivity.this);
                            }
                        }

                        @Override
                        public void ImageOnError(String Error) {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * 获取个人信息
     */
    private void getData() {
        // Read once and captured, so both chained requests use the same id and token.
        final Account account = UserUtils.getInstance(UserMessageActivity.this);
        // Two chained requests: the server timestamp is fetched first, then flatMap feeds it with
        // the user's id and token into the profile request.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                        RequestService userMessage = RetrofitHelper.getService(RequestService.class);
                        return userMessage.PersonMessage(s.getData().getTimestamp() + "", account.getId(),account.getAccess_token() );
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. The views keep their layout defaults and user
                        // stays null, which leaves intro and age edits inactive.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(final UserBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().toString());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().getNickname());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().getType());
                        user = bean.getData();
                        tv_year.setText(bean.getData().getAge());
                        double age_data = Double.valueOf(bean.getData().getAge());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getData().getAge());
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        // Turns the age into an approximate birth date. For a current year Y and
                        // age "30", year is Y-30 and age becomes "(Y-30)-01-01". The age text must
                        // parse as a number.
                        year =  (int)(cal.get(Calendar.YEAR)-Double.valueOf(bean.getData().getAge()));
                        user.setAge(year+"-01-01");
                        Log.i(StatusBarCompat1.TAG, "onNext: "+cal.get(Calendar.YEAR));
                        // For type "1", the year and sex rows are hidden and the type label
                        // switches to a company-name label.
                        if (bean.getData().getType().equals("1")){
                            rl_year.setVisibility(View.GONE);
                            rl_sex.setVisibility(View.GONE);
                            tv_type_name.setText("公司名称");
                        }
                        tv_nickname.setText(bean.getData().getNickname());
                        // Sex "1" shows male and "2" shows female. Any other value shows as
                        // undisclosed.
                        if (bean.getData().getSex().equals("1")) {
                            tv_sex.setText("男");
                        } else if (bean.getData().getSex().equals("2")){
                            tv_sex.setText("女");
                        } else {
                            tv_sex.setText("保密");
                        }
                        tv_intro.setText(bean.getData().getInfo());
                        // Unlike uploaded avatar paths, this icon is loaded exactly as the server
                        // sends it, with a default image on error.
                        Glide.with(UserMessageActivity.this).load(bean.getData().getIcon())
                                .crossFade().error(R.mipmap.user_image).into(iv_user_image);
                        intro = bean.getData().getInfo();
                        // A person value of "1" marks a verified identity. The year row is then
                        // disabled and its trailing drawable removed so it no longer looks
                        // editable, and the notice is shown. Any other value keeps the notice
                        // hidden.
                        if (!bean.getData().getPerson().equals("1")){
                            tv_approve.setText("未认证");
                            tv_approve.setVisibility(View.GONE);
                        } else {
                            tv_approve.setText("身份已认证,不可修改");
                            rl_year.setEnabled(false);
                            tv_approve.setVisibility(View.VISIBLE);
                            tv_year.setCompoundDrawables( null, null, null, null);
                        }
                    }
                });
    }

    /**
     * 初始化图片选择器属性
     */
    private void initImagePicker() {
        // Configures the shared picker for one square avatar. The crop box and output are the
        // screen width on each side, so a 1080-pixel-wide screen yields a 1080×1080 image.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(getScreenWidth());   //裁剪框的宽度
        imagePicker.setFocusHeight(getScreenWidth());  //裁剪框的高度
        imagePicker.setOutPutX(getScreenWidth());//保存文件的宽度
        imagePicker.setOutPutY(getScreenWidth());//保存文件的高度
    }

    /**
     * 打开图片选择器
     */
    private void openImage() {
        // Without storage write permission, only the request with code 107 is made and the picker
        // does not open on this tap. The user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 107);
        } else {
            // Sets the limit of one again on the shared picker just before launching it.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }

    }

    /**
     * Request code for the image picker. It differs from the intro editor's code 1 so
     * onActivityResult can route each result.
     */
    public static final int REQUEST_CODE_SELECT = 100;

}
