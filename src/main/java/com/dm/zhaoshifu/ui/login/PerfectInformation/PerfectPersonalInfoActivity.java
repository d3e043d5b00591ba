/*
 * Screen for completing a personal profile: nickname, sex, age and an avatar. It may receive a
 * "bean" extra of login data, which prefills the avatar and nickname and later supplies the id and
 * token; without it, PerfectSuccess reads those from shared preferences. Click handlers update
 * local state (defultsex, icon, the age text), and the PerfectView getters expose that state to
 * PerfectPresenter. Avatar selection goes through the shared ImagePicker, after which UpLodeImage
 * uploads the chosen file and reports the stored path. PerfectSuccess saves a serialized Account
 * and moves on to TabActivity.
 */
package com.dm.zhaoshifu.ui.login.PerfectInformation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.base.BaseApplication;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.LoginWeiXin;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.imagePicker.CropImageView;
import com.dm.zhaoshifu.imagePicker.GlideImageLoader;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.ui.login.PerfectInformation.presenter.PerfectPresenter;
import com.dm.zhaoshifu.ui.login.PerfectInformation.view.PerfectView;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.SharedPreferenceUtil;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.RoundImageView;
import com.dm.zhaoshifu.widgets.wheel.MineDataPickerView;

import java.io.IOException;
import java.util.ArrayList;

public class PerfectPersonalInfoActivity extends BaseActivity implements PerfectView {


    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.tv_perfect_icon)
    RoundImageView tv_perfect_icon;
    @BindView(R.id.tv_perfect_nickname)
    EditText tv_perfect_nickname;
    @BindView(R.id.tv_perfect_boy)
    TextView tv_perfect_boy;
    @BindView(R.id.tv_perfect_gril)
    TextView tv_perfect_gril;
    @BindView(R.id.tv_perfect_age)
    TextView tv_perfect_age;

    /**
     * Login data from the "bean" extra; it is null when the screen opens without that extra, and
     * this decides where PerfectSuccess gets the id and token.
     */
    private LoginWeiXin.DataBean date;
    private PerfectPresenter perfectPresenter;
    //选择的图片路径
    private ArrayList<String> uplode_path;
    /**
     * Static handle set to the instance last run through initView.
     */
    public static PerfectPersonalInfoActivity infoActivity;

    @Override
    public int getLayoutID() {
        // Side effect: date is read from the intent here, and initView relies on it already being
        // set.
        date = (LoginWeiXin.DataBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_perfectpersonalinfo;
    }

    @Override
    public void initView() {
        infoActivity = this;
        ButterKnife.bind(this);
        commonTitleBar1
                .setCenterText("完善资料").setRightText("")
                .setSplitLineHeight(0)
                .setRightTextSize(13)
                .setCenterTextSize(14)
                .setRightTextVisibility(View.GONE)
                .setRightTextEnabled(true)

                .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        PerfectPersonalInfoActivity.this.finish();
                    }
                });
        initImagePicker();
        perfectPresenter = new PerfectPresenter(this, this);

        // icon takes the passed value even when it is empty, but the image and the nickname are
        // filled in only for a non-empty icon.
        if (date != null) {
            icon = date.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(this)
                        .load(icon)
                        .crossFade()
                        .error(R.mipmap.default_eorr)
                        .into(tv_perfect_icon);
                tv_perfect_nickname.setText(date.getNickname());
            }
        }

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sex code given to the presenter: "1" by default and after PerfectBoy, "2" after PerfectGril.
     */
    private String defultsex = "1";
    /**
     * A single uploader is reused across picks; onActivityResult gives it a new listener on each
     * pick.
     */
    UpLodeImage image = new UpLodeImage();
    /**
     * Avatar path given to the presenter: the passed icon, the server path from the last
     * successful upload, or empty if neither exists.
     */
    private String icon = "";

    /**
     * Selects male by swapping the checked and unchecked drawables on the two labels; setBounds is
     * required because setCompoundDrawables expects drawables that already have bounds.
     */
    public void PerfectBoy(View view) {
        defultsex = "1";
        Drawable nav_left = getResources().getDrawable(R.mipmap.login_chenked);
        nav_left.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
        tv_perfect_boy.setCompoundDrawables(nav_left, null, null, null);
        Drawable nav_left1 = getResources().getDrawable(R.mipmap.login_unchenked);
        nav_left1.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
        tv_perfect_gril.setCompoundDrawables(nav_left1, null, null, null);
    }

    /**
     * Mirror of PerfectBoy, with the drawables swapped and the code "2".
     */
    public void PerfectGril(View view) {
        defultsex = "2";
        Drawable nav_left = getResources().getDrawable(R.mipmap.login_unchenked);
        nav_left.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
        tv_perfect_boy.setCompoundDrawables(nav_left, null, null, null);
        Drawable nav_left1 = getResources().getDrawable(R.mipmap.login_chenked);
        nav_left1.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
        tv_perfect_gril.setCompoundDrawables(nav_left1, null, null, null);
    }

    public void UploadIcon(View view) {
        openImage();
    }

    /**
     * Submission is left to PerfectPresenter.perfect; the getters below are what this screen
     * exposes for it.
     */
    public void PerfectPersonalInfoDone(View view) {
        perfectPresenter.perfect();
    }

    /**
     * Builds a MineDataPickerView and writes whatever text it returns into the age field; the code
     * argument is not used.
     */
    public void PerfectPickerView(View view) {
        MineDataPickerView pickerView = new MineDataPickerView(this);
        pickerView.getDate();

        pickerView.setPickerViewListener(new MineDataPickerView.PickerViewListener() {
            @Override
            public void BackViewData(String data, int code) {
                tv_perfect_age.setText(data);
            }


        });
    }

    /**
     * The getters return trimmed text, so a nickname or age made only of spaces arrives as an
     * empty string.
     */
    @Override
    public String getNickName() {
        return tv_perfect_nickname.getText().toString().trim();
    }

    @Override
    public String getSex() {
        return defultsex;
    }

    @Override
    public String getAge() {
        return tv_perfect_age.getText().toString().trim();
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void ShowToast(String result) {
        MToastUtil.show(this, result);
    }

    @Override
    public void ShowError(String error) {
        MToastUtil.show(this, error);
    }

    /**
     * Builds the Account from the passed data when it exists, and otherwise from the user_token
     * and user_id keys that LoginModle writes. It then saves the Account under "account", opens
     * TabActivity and finishes this screen.
     */
    @Override
    public void PerfectSuccess() {
        Log.i(StatusBarCompat1.TAG, "PerfectSuccess: 再成功");
        Account account = new Account();
        if (date != null) {
            account.setId(date.getId());
            account.setAccess_token(date.getAccess_token());

        } else {
            account.setAccess_token(SharedPreferenceUtil.getInstance(this).getValue("user_token", ""));
            account.setId(SharedPreferenceUtil.getInstance(this).getValue("user_id", ""));
        }
        String serialize = null;
        // If an IOException occurs, serialize stays null and null is saved.
        try {
            serialize = MySerialize.serialize(account);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MySerialize.saveObject("account", BaseApplication.getAppContext(), serialize);
        Intent intent = new Intent(this, TabActivity.class);
        startActivity(intent);
        finish();

    }


    /**
     * Request code shared by startActivityForResult and the matching case in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Configures the shared ImagePicker singleton for one cropped rectangular image. The focus and
     * output sizes all use the screen width, so on a screen 1080 pixels wide the crop box and the
     * saved image are both 1080 by 1080.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);                      //单选模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(BaseActivity.getScreenWidth());                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(BaseActivity.getScreenWidth());                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(BaseActivity.getScreenWidth());                      //保存文件的宽度。单位像素
        imagePicker.setOutPutY(BaseActivity.getScreenWidth());
    }

    //调用选择图片
    private void openImage() {
        // Without storage permission this only requests it and does not open the picker on this
        // tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0X6b);

        } else {
            // Because the picker is a shared singleton, the limit is applied again right before
            // opening.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {


            /**************************************单张图片回调处理********************************************************/
            case REQUEST_CODE_SELECT:
                // Reads the picked items from the "extra_result_items" extra and starts the
                // upload; the listener set next receives the result.
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    image.commitImage(images);
                    image.setImageBackListener(new UpLodeImage.ImageBackListener() {
                        @Override
                        public void ImageCompleted() {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: 完成");

                        }

                        // icon keeps the server path as returned; only the image load below puts
                        // the host in front.
                        @Override
                        public void ImageBack(String path) {
                            //提交之后
                            icon = path;
                            Glided.MakeRImage(getApplicationContext(), "http://api.app-server.example" + path, tv_perfect_icon);
                        }

                        // A failed upload leaves icon at its previous value and only shows a
                        // toast.
                        @Override
                        public void ImageOnError(String Error) {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: 异常");
                            MToastUtil.show(PerfectPersonalInfoActivity.this, "图片上传失败，请重试");
                        }
                    });

                }
                break;
            default:
                break;
        }
    }
}
