/*
 * Drives a company verification form. An intent extra "type" decides whether the skip button shows
 * and whether saved company data is fetched to prefill the fields. Tapping the image opens the
 * picker, and the picked picture is uploaded through UpLodeImage, whose callback stores the
 * returned path in photopath. Submit checks the five fields plus photopath, while skip sends blank
 * fields. Both post a JSON string to CompanyApprove after first fetching a server timestamp
 * through RequestDate, and both treat code 139 as success. The prefill request is kept in
 * approveSubscription so onDestroy can cancel it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.CompanyApprove;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.CropImageView;
import com.dm.zhaoshifu.imagePicker.GlideImageLoader;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;
import com.dm.zhaoshifu.ui.TabActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;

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

public class CompanyApproveActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tv_right;
    private TextView tv_title;
    /**
     * Request code that onActivityResult matches to recognise the selection coming back from
     * ImageGridActivity.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Relative path of the uploaded or prefilled image. It starts empty, and CompanyAdd refuses to
     * submit while it is empty, so a picture must be uploaded or loaded by ApproveSkillMessage
     * first.
     */
    private String photopath = "";
    private String type;
    /**
     * Collects every path the upload callback returns, in arrival order; only the ImageCompleted
     * log reads it.
     */
    private ArrayList<String> uplode_path = new ArrayList<>();

    @BindView(R.id.et_caompany_name)
    EditText et_caompany_name;//企业名称
    @BindView(R.id.et_caompany_number)
    EditText et_caompany_number;//企业注册号
    @BindView(R.id.et_caompany_user_name)
    EditText et_caompany_user_name;//经办人姓名
    @BindView(R.id.et_caompany_user_number)
    EditText et_caompany_user_number;//经办人身份证号
    @BindView(R.id.et_caompany_user_phone)
    EditText et_caompany_user_phone;//企业联系电话
    /**
     * Shows the picked or prefilled image and also acts as the button that opens the picker. It is
     * looked up in initView instead of being bound by ButterKnife.
     */
    private ImageView iv_image;

    @Override
    public int getLayoutID() {
        return R.layout.activity_company_approve;
    }

    @Override
    public void initView() {
        // Must run before the type check below, because ApproveSkillMessage later writes to the
        // @BindView fields that this fills in.
        ButterKnife.bind(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("跳过");
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_title.setText("企业认证");
        // Type "1" hides skip and prefills from the server, and any other non-empty value shows
        // skip. With no extra, the skip button keeps its layout visibility and nothing is fetched.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            String type = getIntent().getStringExtra("type");
            if (type.equals("1")) {
                tv_right.setVisibility(View.GONE);
                ApproveSkillMessage();
            } else {
                tv_right.setVisibility(View.VISIBLE);
            }
        }
        // Configures the shared ImagePicker singleton; openImage narrows its select limit to 1
        // before each pick.
        initImagePicker();
    }

    @Override
    public void initEvent() {
        // The activity itself is the listener, so every click goes through the view-id switch in
        // onClick.
        iv_back.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_image:
                openImage();
                break;
            case R.id.tv_right:
                // Skip sends type "1" with all fields blank.
                CompanyApprove("1");
                break;
        }
    }


    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(10);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop box and the saved output are all squares as wide as the screen. For example, a
        // 1080-pixel-wide screen gives a 1080 by 1080 crop saved at 1080 by 1080.
        imagePicker.setFocusWidth(getScreenWidth());                //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(getScreenWidth());               //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(getScreenWidth());                //保存文件的宽度。单位像素
        imagePicker.setOutPutY(getScreenWidth());               //保存文件的高度。单位像素
    }

    //打开图片
    private void openImage() {
        // Without storage permission, this call only requests it under code 107 and does not open
        // the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
        } else {
            // Forces single selection, replacing the limit of 10 set in initImagePicker; cropping
            // applies only to single selection.
            ImagePicker.getInstance().setSelectLimit(1);    //选中数量限制
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    //点击提交按钮触发事件
    public void CommitCompany(View view) {
        // Type "2" marks a real submission, as opposed to skip. The public View signature matches
        // an XML onClick handler; initEvent does not wire it.
        CompanyAdd("2");
    }

    //企业跳过
    private void CompanyApprove(final String type) {
        // Sends the same keys as CompanyAdd but blank, so only the type value marks this as a
        // skip.
        final JSONObject json = new JSONObject();
        try {

            json.put("name", "");//企业名称
            json.put("registr_id", "");//企业注册号
            json.put("company_name", "");//经办人姓名
            json.put("company_phone", "");//企业联系电话
            json.put("identity", "");//经办人身份证号
            json.put("image_url", "");//图片路径
            json.put("type", type);//校验值1=跳过 2=提交

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp", "json = " + json.toString());
        // Fetches a server timestamp first, then flatMaps into the approve call, passing the
        // timestamp as a string along with the user's id, access token and the JSON body. Both
        // requests run on the io scheduler, and results arrive on the main thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).CompanyApprove("" + s.getData().getTimestamp(),
                        UserUtils.getInstance(CompanyApproveActivity.this).getId(), UserUtils.getInstance(CompanyApproveActivity.this).getAccess_token(), json.toString());
            }
        })
                .subscribeOn(Schedulers.io()) // 线程隔离
                .observeOn(AndroidSchedulers.mainThread()) // 线程隔离
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are logged and a toast is shown; the user stays on the screen.
                        Log.d("findmaster", "Throwable = " + throwable.toString());
                        MToastUtil.show(CompanyApproveActivity.this, "提交失败，请重试");
                    }

                    @Override
                    public void onNext(BaseBean stringDataBean) {

                        // Code 139 counts as success. A skip then opens TabActivity and closes
                        // this screen whatever the type extra is.
                        if (stringDataBean.getCode() == 139) {
                            Log.d("findmaster", "onNext0 = " + stringDataBean.getMessage());
                            startActivity(new Intent(CompanyApproveActivity.this, TabActivity.class));
                            finish();
                        } else {
                            Log.d("findmaster", "onNext1 = " + stringDataBean.getMessage());
                            // Any other code shows the server's message and leaves the user on
                            // this screen.
                            MToastUtil.show(CompanyApproveActivity.this, stringDataBean.getMessage());
                        }


                    }
                });


    }

    //提交接口
    private void CompanyAdd(final String type) {
        final JSONObject json = new JSONObject();
        // All five trimmed fields and photopath must be non-empty. Input of only spaces counts as
        // empty, and in that case nothing is sent.
        if (TextUtils.isEmpty(et_caompany_name.getText().toString().trim()) || TextUtils.isEmpty(et_caompany_number.getText().toString().trim()) || TextUtils.isEmpty(et_caompany_user_name.getText().toString().trim())
                || TextUtils.isEmpty(et_caompany_user_phone.getText().toString().trim()) || TextUtils.isEmpty(et_caompany_user_number.getText().toString().trim()) || TextUtils.isEmpty(photopath)) {
            MakeToast.showToast(CompanyApproveActivity.this, "请完善信息");
            return;
        }
        try {

            json.put("name", et_caompany_name.getText().toString().trim());//企业名称
            json.put("registr_id", et_caompany_number.getText().toString().trim());//企业注册号
            json.put("company_name", et_caompany_user_name.getText().toString().trim());//经办人姓名
            json.put("company_phone", et_caompany_user_phone.getText().toString().trim());//企业联系电话
            json.put("identity", et_caompany_user_number.getText().toString().trim());//经办人身份证号
            json.put("image_url", photopath);//图片路径
            json.put("type", type);//校验值1=跳过 2=提交

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp", "json = " + json.toString());
        // Same timestamp-then-request chain as CompanyApprove; only the JSON body differs.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).CompanyApprove("" + s.getData().getTimestamp(),
                        UserUtils.getInstance(CompanyApproveActivity.this).getId(), UserUtils.getInstance(CompanyApproveActivity.this).getAccess_token(), json.toString());
            }
        })
                .subscribeOn(Schedulers.io()) // 线程隔离
                .observeOn(AndroidSchedulers.mainThread()) // 线程隔离
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("findmaster", "Throwable = " + throwable.toString());
                        MToastUtil.show(CompanyApproveActivity.this, "提交失败，请重试");
                    }

                    @Override
                    public void onNext(BaseBean stringDataBean) {

                        // On code 139 the next step depends on the type extra. With "1" the screen
                        // just closes, with another non-empty value TabActivity opens, and with no
                        // extra the string "com" is posted with tag "key" on the default EventBus.
                        if (stringDataBean.getCode() == 139) {
                            Log.d("findmaster", "onNext0 = " + stringDataBean.getMessage());
                            MToastUtil.show(CompanyApproveActivity.this, stringDataBean.getMessage());
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                                String type = getIntent().getStringExtra("type");
                                if (type.equals("1")){
                                    finish();
                                }else {
                                    startActivity(new Intent(CompanyApproveActivity.this, TabActivity.class));
                                }
                            } else {
                                EventBus.getDefault().post("com", "key");
                            }
                            // Closes the screen on every success path, including after TabActivity
                            // has been started.
                            finish();
                        } else {
                            Log.d("findmaster", "onNext1 = " + stringDataBean.getMessage());
                            MToastUtil.show(CompanyApproveActivity.this, stringDataBean.getMessage());
                        }

                    }
                });
    }

    /**
     * Shared by all picks in this activity: onActivityResult hands it each selection and then
     * attaches the callback.
     */
    UpLodeImage image = new UpLodeImage();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //添加结果回调
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                // resultCode is not checked; whether data is present alone decides if an upload
                // starts.
                if (data != null) {
                    // The picker returns its selection under "extra_result_items". With the limit
                    // of 1 set in openImage, only the first item is logged.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    MLogUtil.d("findmaster", "path= " + images.get(0).path);
                    image.commitImage(images);
                    image.setImageBackListener(new UpLodeImage.ImageBackListener() {
                        @Override
                        public void ImageCompleted() {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: 完成");
                            for (int i = 0; i < uplode_path.size(); i++) {
                                Log.i(StatusBarCompat1.TAG, "ImageCompleted: " + uplode_path.get(i));

                            }

                        }

                        @Override
                        public void ImageBack(String path) {
                            // The returned path is relative. The host prefix is added only for
                            // display, while photopath keeps the bare path that CompanyAdd sends
                            // as image_url.
                            Log.i(StatusBarCompat1.TAG, "ImageBack: " + path);
                            Glide.with(CompanyApproveActivity.this).load("http://api.service.example" + path).crossFade().into(iv_image);
                            photopath = path;
                            uplode_path.add(path);
                        }

                        @Override
                        public void ImageOnError(String Error) {
                            // On failure, photopath keeps its previous value, so an earlier upload
                            // or a prefilled image can still be submitted.
                            Log.i(StatusBarCompat1.TAG, "ImageBack: 异常");
                            MToastUtil.show(CompanyApproveActivity.this, "图片上传失败，请重试");
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Holds only the prefill request, so onDestroy can cancel it if the screen closes before the
     * response arrives.
     */
    private Subscription approveSubscription;

    @Override
    protected void onDestroy() {
        // Null when type was not "1", because ApproveSkillMessage never ran.
        if (approveSubscription != null) {
            approveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    //    公司认证信息显示
    private void ApproveSkillMessage() {
        // The account is read once here, and its id and token are captured by the request below.
        final Account account = UserUtils.getInstance(this);
        approveSubscription = RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<CompanyApprove>>() {
            @Override
            public Observable<CompanyApprove> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .getApproveCompany("" + s.getData().getTimestamp()
                                , account.getId(), account.getAccess_token());
            }
        })
                .subscribeOn(Schedulers.io()) // 线程隔离
                .observeOn(AndroidSchedulers.mainThread()) // 线程隔离
                .subscribe(new Subscriber<CompanyApprove>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(CompanyApprove bean) {
                        // Only code 189 fills the form. Any other code leaves the fields blank,
                        // and an error is only logged.
                        if (bean.getCode() == 189) {
                            et_caompany_name.setText(bean.getData().getName());
                            et_caompany_number.setText(bean.getData().getRegistr_id());
                            et_caompany_user_name.setText(bean.getData().getCompany_name());
                            et_caompany_user_number.setText(bean.getData().getIdentity());
                            et_caompany_user_phone.setText(bean.getData().getCompany_phone());
                            Glide.with(CompanyApproveActivity.this).load(bean.getData().getImage_url()).error(R.mipmap.default_eorr).crossFade().into(iv_image);
                            // Removes the host prefix so photopath holds the same relative form an
                            // upload would set. This lets the user resubmit without picking a new
                            // image.
                            photopath = bean.getData().getImage_url().replace("http://api.service.example", "");
                        }
                    }
                });
    }
}
