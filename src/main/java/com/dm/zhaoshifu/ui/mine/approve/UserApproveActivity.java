/*
 * Collects identity verification for the logged-in account and submits it: an avatar, a card type,
 * a card number and two card photos. With no "image" intent extra it first fetches the account's
 * existing record and fills the form; otherwise it shows the passed avatar URL. Each image tap
 * sets type to 1, 2 or 3 before opening the single-image picker, and the shared upload listener
 * uses that type to choose which path field and view get the uploaded result. Both network calls
 * first fetch a server timestamp, then send it with the account id and token. Image paths are
 * stored relative to the server host, and the host is added back only for display.
 */
package com.dm.zhaoshifu.ui.mine.approve;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.ApproveUser;
import com.dm.zhaoshifu.bean.BaseBean;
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
import com.dm.zhaoshifu.widgets.CircleImageView;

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

public class UserApproveActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tv_right, tv_card_type, tv_commit;
    private ImageView iv_back, iv_image, iv_image2;

    /**
     * Request code for the picker activity; onActivityResult acts only on this code and ignores
     * every other.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Relative server paths of the card photos: image1 feeds iv_image and the "head" key, image2
     * feeds iv_image2 and the "front" key. They are set by an upload or by the prefill, and both
     * must be non-empty to submit.
     */
    private String image1, image2;
    /**
     * card_type is the card type text sent as "type"; user_image is the relative avatar path sent
     * as "icon"; image is the optional avatar URL from the intent.
     */
    private String card_type, user_image, image = "";
    private EditText edt_number;
    private CircleImageView iv_user_image;
    /**
     * Slot for the next upload: "1" avatar, "2" image1, "3" image2. It is overwritten on every
     * image tap, so the result goes to the slot tapped last.
     */
    private String type = "0";
    /**
     * One uploader serves all three slots; its listener is registered once in initView.
     */
    private UpLodeImage lodeImage;
    /**
     * Kept only for the prefill request, so onDestroy can cancel it; the submit request's
     * subscription is not stored.
     */
    private Subscription approveMessageSubscription;

    @Override
    public int getLayoutID() {
        // Reads the optional avatar URL extra; initView tests it to decide between fetching the
        // existing record and showing this avatar.
        image = getIntent().getStringExtra("image");
        return R.layout.activity_user_approve;
    }


    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        edt_number = (EditText) findViewById(R.id.edt_number);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_card_type = (TextView) findViewById(R.id.tv_card_type);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_image2 = (ImageView) findViewById(R.id.iv_image2);
        iv_image2 = (ImageView) findViewById(R.id.iv_image2);
        iv_user_image = (CircleImageView) findViewById(R.id.iv_user_image);

        tv_title.setText("身份认证");
        // Sets up the picker before any tap can open it.
        initImagePicker();

        tv_right.setText("查看案例");
        tv_right.setVisibility(View.VISIBLE);

        lodeImage = new UpLodeImage();

        // With no avatar extra the saved record is fetched. Otherwise the host prefix is stripped
        // to get the relative path, so host + "/a/b.jpg" becomes "/a/b.jpg". Glide loads the full
        // URL and shows the default user image if loading fails.
        if (TextUtils.isEmpty(image)) {
            ApproveUserMessage();
        } else {
            user_image = image.replace("http://api.service.example", "");
            Glide.with(this)
                    .load(image)
                    .crossFade()
                    .error(R.mipmap.user_image)
                    .into(iv_user_image);
        }

        // Each callback dismisses the progress dialog that onActivityResult showed before the
        // upload started.
        lodeImage.setImageBackListener(new UpLodeImage.ImageBackListener() {
            @Override
            public void ImageCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void ImageBack(String path) {
                dismissProgressDialog();
                // The returned path is relative. It is stored as-is for submission and prefixed
                // with the host only for Glide. A type other than 1 to 3 stores nothing.
                if (type.equals("1")) {
                    user_image = path;
                    Glide.with(UserApproveActivity.this)
                            .load("http://api.service.example" + path)
                            .crossFade()
                            .into(iv_user_image);
                } else if (type.equals("2")) {
                    image1 = path;
                    Glide.with(UserApproveActivity.this)
                            .load("http://api.service.example" + path)
                            .crossFade()
                            .into(iv_image);
                } else if (type.equals("3")) {
                    image2 = path;
                    Glide.with(UserApproveActivity.this)
                            .load("http://api.service.example" + path)
                            .crossFade()
                            .into(iv_image2);
                }
            }

            @Override
            public void ImageOnError(String Error) {
                // On failure no path field changes, so the slot keeps any image it already had.
                dismissProgressDialog();
                MakeToast.showToast(UserApproveActivity.this, "图片上传失败");
            }
        });

        // Starts card_type from the label's layout text, so a submit without opening the type
        // dialog still sends a type. The prefill overwrites it.
        card_type = tv_card_type.getText().toString().trim();
    }

    @Override
    public void initEvent() {
        // The activity itself is the click listener for all seven views; onClick dispatches by
        // view id.
        iv_back.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        iv_image2.setOnClickListener(this);
        iv_user_image.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_card_type.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_right:
                exampleDialog();
                break;
            case R.id.tv_card_type:
                CardTypeDialog();
                break;
            case R.id.tv_commit:
                ApproveUser();
                break;
            case R.id.iv_user_image:
                // The slot must be set before openImage, because the upload listener reads type
                // only when the result comes back.
                type = "1";
                openImage();
                break;
            case R.id.iv_image:
                type = "2";
                openImage();
                break;
            case R.id.iv_image2:
                type = "3";
                openImage();

                break;
        }
    }


    /**
     * 初始化图片选择
     */
    private void initImagePicker() {
        // Configures the shared ImagePicker instance for one image, with camera allowed and a
        // rectangular crop. The crop focus area and the saved output are both square, each side
        // equal to the screen width.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(getScreenWidth());   //裁剪框的宽度
        imagePicker.setFocusHeight(getScreenWidth());  //裁剪框的高度
        imagePicker.setOutPutX(getScreenWidth());//保存文件的宽度
        imagePicker.setOutPutY(getScreenWidth());//保存文件的高度
    }

    /**
     * 打开图片选择
     */
    private void openImage() {

        // Without storage permission this tap only requests it, with request code 107, and does
        // not start the picker; the picker starts only in the else branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            // The limit is reset to 1 on each open, in case the shared instance was changed.
            imagePicker.setSelectLimit(1);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                // Results with no data or an empty list are ignored. Otherwise the progress dialog
                // is shown and the selection is uploaded, and the listener later routes the path
                // by type.
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images.size() > 0) {
                        showProgressDialog();
                        lodeImage.commitImage(images);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the example layout as a full-width bottom sheet with the slide animation style; only
     * iv_close dismisses it.
     */
    private void exampleDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_user_approve, null);
        dialog.setContentView(inflate);
        ImageView iv_close = (ImageView) inflate
                .findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.pop_anim_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // mScreenWidth comes from BaseActivity. A y offset of 0 with bottom gravity puts the sheet
        // flush with the bottom edge.
        lp.width = mScreenWidth;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Bottom sheet with three card type options; the layout provides each option's text.
     */
    private void CardTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(
                R.layout.dialog_card_type, null);
        dialog.setContentView(inflate);
        LinearLayout ll_close = (LinearLayout) inflate.findViewById(R.id.ll_close);
        TextView tv_3 = (TextView) inflate.findViewById(R.id.tv_3);
        TextView tv_2 = (TextView) inflate.findViewById(R.id.tv_2);
        TextView tv_1 = (TextView) inflate.findViewById(R.id.tv_1);
        // Each option copies its own text into both card_type and the tv_card_type label, then
        // closes the sheet; the three handlers differ only in their source view.
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_type = tv_3.getText().toString().trim();
                tv_card_type.setText(card_type);
                dialog.dismiss();
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_type = tv_2.getText().toString().trim();
                tv_card_type.setText(card_type);
                dialog.dismiss();
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                card_type = tv_1.getText().toString().trim();
                tv_card_type.setText(card_type);
                dialog.dismiss();
            }
        });

        // Closing through ll_close leaves card_type unchanged.
        ll_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.pop_anim_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mScreenWidth;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Checks the fields in a fixed order: number, image1, user_image, image2. The first missing
     * one shows its toast and nothing is sent. For example, with a number but no photos, only the
     * image1 message appears.
     */
    private void ApproveUser() {

        final String number = edt_number.getText().toString().trim();

        if (TextUtils.isEmpty(number)) {
            MakeToast.showToast(this, "请填写证件号码");
        } else if (TextUtils.isEmpty(image1)) {
            MakeToast.showToast(this, "请添加手持身份证正面照片");
        } else if (TextUtils.isEmpty(user_image)) {
            MakeToast.showToast(this, "请选择头像");
        } else if (TextUtils.isEmpty(image2)) {
            MakeToast.showToast(this, "请添加身份证正面照片");
        } else {

            // Builds the request body from the relative paths. "head" takes image1 and "front"
            // takes image2, so keep these keys in step with the slot numbers in onClick.
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("icon", user_image);
                obj.put("type", card_type);
                obj.put("num", number);
                obj.put("head", image1);
                obj.put("front", image2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final JSONObject finalObj = obj;
            final Account account = UserUtils.getInstance(this);
            // The timestamp request runs first; flatMap then sends the submit call with the
            // timestamp as a string, the account id, the token and the JSON text. Work runs on the
            // io scheduler and callbacks on the main thread.
            RequestDate.RequestDate()
                    .flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(TimeBean s) {
                            Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                            return RetrofitHelper.getService(RequestService.class).ApproveUser("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), finalObj.toString());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                            // Any failure in either request, including the timestamp fetch, ends
                            // here with one generic toast; nothing is retried, and the form keeps
                            // its values for another attempt.
                            MakeToast.showToast(UserApproveActivity.this, "提交失败，请检查网络");
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                            Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                            // Only code 139 closes the screen and posts the "user" event under tag
                            // "key" to the default EventBus. The server message is shown as a
                            // toast for every code.
                            if (bean.getCode() == 139) {
                                finish();
                                EventBus.getDefault().post("user", "key");
                            }
                            MakeToast.showToast(UserApproveActivity.this, bean.getMessage());
                        }
                    });


        }
    }

    private void ApproveUserMessage() {
        final Account account = UserUtils.getInstance(this);
        // Same timestamp-then-call chain as the submit, but the subscription is stored so
        // onDestroy can cancel it.
        approveMessageSubscription = RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<ApproveUser>>() {
                    @Override
                    public Observable<ApproveUser> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class).getApproveUser("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApproveUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the form stays as initView left it.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(ApproveUser bean) {

                        // Only code 189 fills the form; any other code leaves it empty. The
                        // relative paths come from stripping the host prefix, so a submit without
                        // new uploads sends back the same images.
                        if (bean.getCode() == 189) {

                            Glide.with(UserApproveActivity.this)
                                    .load(bean.getData().getIcon())
                                    .crossFade()
                                    .into(iv_user_image);
                            user_image = bean.getData().getIcon().replace("http://api.service.example", "");
                            image1 = bean.getData().getIdentity_card_head().replace("http://api.service.example", "");
                            image2 = bean.getData().getIdentity_card_front().replace("http://api.service.example", "");

                            Glide.with(UserApproveActivity.this)
                                    .load(bean.getData().getIdentity_card_head())
                                    .crossFade()
                                    .into(iv_image);
                            Glide.with(UserApproveActivity.this)
                                    .load(bean.getData().getIdentity_card_front())
                                    .crossFade()
                                    .into(iv_image2);

                            // The label and card_type both take the saved type, so the displayed
                            // and submitted values match.
                            tv_card_type.setText(bean.getData().getCredentials_type());
                            edt_number.setText(bean.getData().getCredentials_num());
                            card_type = bean.getData().getCredentials_type();
                        }
                    }
                });


    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late prefill response from writing to views after the activity is
        // destroyed.
        if (approveMessageSubscription != null && !approveMessageSubscription.isUnsubscribed()) {
            approveMessageSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
