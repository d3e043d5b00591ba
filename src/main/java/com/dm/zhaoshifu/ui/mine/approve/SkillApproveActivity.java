/*
 * Lets the user pick one cropped image, upload it, preview it and submit its path as a skill
 * certificate, optionally prefilled from an existing record. Tapping the image checks storage
 * permission and opens the picker. The picker result goes to UpLodeImage, whose ImageBack callback
 * stores the returned path in ImagePath and shows a preview. Tapping commit sends ImagePath to the
 * server. When the launching intent carries a non-empty "type" extra, ApproveSkillMessage loads
 * the saved certificate first and fills ImagePath the same way. ImagePath is the single piece of
 * state shared by the upload callback, the prefill and the submit.
 */
package com.dm.zhaoshifu.ui.mine.approve;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.SkillApprove;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.CropImageView;
import com.dm.zhaoshifu.imagePicker.GlideImageLoader;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Describe:技能认证
 */
public class SkillApproveActivity extends BaseActivity {
    private TextView tv_title;
    private ImageView iv_back;
    private TextView tv_commit;
    private ImageView iv_image;
    /**
     * Certificate image path without the host prefix. It is set by ImageBack or by the prefill,
     * and ApproveSkill refuses to submit while it is null or empty.
     */
    private String ImagePath;
    UpLodeImage lodeImage;
    /**
     * Holds only the prefill request, so that onDestroy can cancel it.
     */
    private Subscription approveSubscription;

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    public static final int REQUEST_CODE_SELECT =100;

    @Override
    public int getLayoutID() {
        return R.layout.activity_skill_approve;
    }

    @Override
    public void initView() {
        tv_title =(TextView) findViewById(R.id.tv_title);
        tv_commit= (TextView) findViewById(R.id.tv_commit);
        iv_back=(ImageView) findViewById(R.id.iv_title_left);
        iv_image = (ImageView) findViewById(R.id.iv_image);

        tv_title.setText("技能认证");
        initImagePicker();
        lodeImage = new UpLodeImage();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            ApproveSkillMessage();
        }

        // The listener is attached in initView, before any upload can start, because commitImage
        // is only called from onActivityResult after the user picks an image.
        lodeImage.setImageBackListener(new UpLodeImage.ImageBackListener() {
            @Override
            public void ImageBack(String url) {
                Log.i("111", "ImageBack: "+url);

                // The upload returns a relative path, which is kept as-is for submission. The host
                // is prepended only for display.
                ImagePath =url;
                Glide.with(SkillApproveActivity.this)
                        .load("http://api.host.example"+ImagePath).crossFade().placeholder(R.mipmap.default_icon)
                        .into(iv_image);
            }

            @Override
            public void ImageOnError(String Error) {
             //    上传图片失败
            }

            @Override
            public void ImageCompleted() {

            }
        });
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_image:
                openImage();
                break;
            case R.id.tv_commit:
                ApproveSkill();
                break;
        }

    }
    /**
     * Sets up a square crop in which frame and output both use the screen width, so a
     * 1080-pixel-wide screen yields a 1080×1080 frame and a 1080×1080 saved file.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(getScreenWidth());                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(getScreenWidth());                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(getScreenWidth());                      //保存文件的宽度。单位像素
        imagePicker.setOutPutY(getScreenWidth());                      //保存文件的高度。单位像素

    }

    /**
     * When storage permission is missing, only the permission request is made. The picker opens on
     * a later tap, once the check passes.
     */
    private void openImage() {
        //打开选择,本次允许选择的数量
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)  !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
        }else {
            // Resets the limit to one image before every launch, so the picker's result list holds
            // at most one item.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE_SELECT:
                // A null intent is ignored, so nothing is uploaded and ImagePath keeps its
                // previous value.
                if (data != null) {
                    // The picked items are read from the "extra_result_items" extra and handed to
                    // the uploader. The uploaded path comes back later through ImageBack, not
                    // here.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    lodeImage.commitImage(images);
                }
                break;
        }
    }


    private void ApproveSkill() {
        // Without an image path no request is sent, and the user is asked with a toast to upload a
        // certificate photo.
        if (!TextUtils.isEmpty(ImagePath)){
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("certificate", ImagePath);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            final JSONObject finalObj = obj;
            final Account acc = UserUtils.getInstance(this);
            // Runs a two-step chain. It first fetches a server timestamp, then flatMaps into the
            // submit call using that timestamp as a string, the account id and token, and the JSON
            // body as a string. Both steps run on the io scheduler, and the result is delivered on
            // the main thread.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                    return RetrofitHelper.getService(RequestService.class).SkillApprove(s.getData().getTimestamp()+"", acc.getId(), acc.getAccess_token(), finalObj.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                // A failure is only logged. No toast is shown, and the screen stays open.
                @Override
                public void onError(Throwable e) {
                    Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                }

                @Override
                public void onNext(BaseBean bean) {
                    Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                    Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                    // Code 139 is the only one treated as success. The screen closes, and the
                    // event "skill" is posted with tag "key" so that subscribers can react. Every
                    // other code only shows the server's message.
                    if(bean.getCode()==139){
                        finish();
                        EventBus.getDefault().post("skill", "key");
                        MakeToast.showToast(SkillApproveActivity.this,bean.getMessage());
                    }else {
                        MakeToast.showToast(SkillApproveActivity.this,bean.getMessage());
                    }
                }
            });
        }else {
            MakeToast.showToast(SkillApproveActivity.this,"请上传相关证书照片");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished prefill request, so that its onNext cannot update views after the
        // activity is destroyed.
        if (approveSubscription != null && !approveSubscription.isUnsubscribed()) {
            approveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 已经认证状态下获取认证信息
     */
    private void ApproveSkillMessage(){
        final Account account = UserUtils.getInstance(this);
        // Uses the same timestamp-first pattern as ApproveSkill, but fetches the saved certificate
        // instead of submitting one. The subscription is stored so that it can be cancelled.
        approveSubscription = RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillApprove>>() {
            @Override
            public Observable<SkillApprove> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).getApproveSkill(s.getData().getTimestamp()+"",account.getId(),account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SkillApprove>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
            }

            @Override
            public void onNext(SkillApprove bean) {
                // Code 189 is the only case in which the certificate data is read. Any other code
                // only shows the server's message.
                if (bean.getCode()== 189){
                    Glide.with(SkillApproveActivity.this).load(bean.getData().getCertificate())
                            .error(R.mipmap.default_eorr).crossFade().into(iv_image);
                    // Strips the same host prefix that ImageBack prepends, so that resubmitting
                    // without a new upload sends the same relative form the upload returns. For
                    // example, the prefix followed by "/a.jpg" becomes "/a.jpg".
                    ImagePath =bean.getData().getCertificate().replace("http://api.host.example","");
                }else {
                    MakeToast.showToast(SkillApproveActivity.this,bean.getMessage());
                }
            }
        });
    }
}
