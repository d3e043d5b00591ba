/*
 * Uploads up to nine images and posts them, with an optional text and at most one chosen skill, as
 * a new photo album entry. Each image picked in the picker is passed to UpLodeImage. It reports
 * one server path per image through ImageBack and ends with ImageCompleted or ImageOnError. Those
 * paths collect in uplode_path, which the grid adapter draws, followed by an "add" tile while
 * fewer than nine exist. On start, SkillList fetches the skills and shows them as tappable labels.
 * The upload button first gets a server timestamp, then sends the JSON payload with the account id
 * and token. Result code 157 broadcasts "refresh" under the "add" tag and closes the screen.
 */
package com.dm.zhaoshifu.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.SkillListBean;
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
import com.dm.zhaoshifu.widgets.EmojiEdtText;
import com.dm.zhaoshifu.widgets.FlowLabelLayout;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 添加相册
 */

public class AddPhotoActivity extends BaseActivity implements UpLodeImage.ImageBackListener {
    private EmojiEdtText edt_detail;
    private TextView tv_right, tv_title;
    private ImageView iv_back;
    public static final int REQUEST_CODE_SELECT = 100;
    private NoScrollGridView gv_images;
    private ImageAdapter imageAdapter;
    /**
     * Server-side paths returned by the uploader. The grid, the picker's remaining limit and the
     * "image" field all read this list.
     */
    private ArrayList<String> uplode_path = new ArrayList<>();
    private Account account;
    private UpLodeImage upLodeImage;
    private LinearLayout ll_title;
    private FlowLabelLayout center_flowlayout;
    /**
     * Stays null until SkillList gets code 146, which is why AddPhoto checks it for null.
     */
    private List<SkillListBean.DataBean> list_skill;
    private String othersId = "";


    @Override
    public int getLayoutID() {
        othersId = getIntent().getStringExtra("othersId");
        return R.layout.activity_add_photo;
    }

    @Override
    public void initView() {
        account = UserUtils.getInstance(this);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_back = findViewById(R.id.iv_title_left);
        edt_detail = findViewById(R.id.edt_detail);
        ll_title = findViewById(R.id.ll_title);
        gv_images = findViewById(R.id.gv_images);
        tv_title.setText("添加相册");
        tv_right.setText("上传");
        tv_right.setVisibility(View.VISIBLE);
        center_flowlayout = findViewById(R.id.center_flowlayout);
        imageAdapter = new ImageAdapter();
        initImagePicker();
        gv_images.setAdapter(imageAdapter);
        upLodeImage = new UpLodeImage();
        upLodeImage.setImageBackListener(this);
        // Runs asynchronously; the labels appear only when the response arrives.
        SkillList();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_right:
                AddPhoto();
                break;
        }
    }

    /**
     * Adds one label per skill in list order, so child index i of the flow layout matches
     * list_skill index i, which the click handler and CleanView rely on.
     */
    private void settingLable(List<SkillListBean.DataBean> list_skill) {
        for (int i = 0; i < list_skill.size(); i++) {
            ViewGroup.MarginLayoutParams lp = new FlowLabelLayout.MarginLayoutParams(
                    FlowLabelLayout.LayoutParams.WRAP_CONTENT,
                    FlowLabelLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 30;
            lp.rightMargin = 30;
            lp.topMargin = 30;
            lp.bottomMargin = 30;
            final TextView view = new TextView(this);
            view.setText(list_skill.get(i).getName());
            int wid = (int) view.getPaint().measureText(view.getText().toString()) + 0;
            // Pads the text evenly to centre it in a label about 300 pixels wide; text 100 pixels
            // wide gets 100 pixels on each side.
            int p = (300 - wid) / 2;
            view.setPadding(p, 15, p, 15);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.popuper_corner));
            view.setTextColor(getResources().getColor(R.color.color_99));
            view.setLayoutParams(lp);
            center_flowlayout.addView(view, lp);
            // Set once per label on the same layout, so each call replaces the previous, identical
            // listener.
            center_flowlayout.setOnItemClickListener(new FlowLabelLayout.onItemClickListener() {
                @Override
                public void ItemClick(int position, View v) {
                    Log.i(StatusBarCompat1.TAG, "ItemClick: " + position);
                    // Resets every label's look and unchecks all other skills, leaving the tapped
                    // skill's flag alone. Tapping an unchecked label checks it, and tapping it
                    // again unchecks it, so at most one skill is checked.
                    CleanView(position);
                    View view = center_flowlayout.getChildAt(position);
                    if (!list_skill.get(position).isCheck()) {
                        ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                        ((TextView) view).setBackgroundResource(R.drawable.publish_skill_chenked_corner);
                        list_skill.get(position).setCheck(true);
                    } else {
                        ((TextView) view).setTextColor(getResources().getColor(R.color.color_99));
                        ((TextView) view).setBackgroundResource(R.drawable.popuper_corner);
                        list_skill.get(position).setCheck(false);
                    }
                }
            });
            center_flowlayout.requestLayout();
        }
    }

    /**
     * Leaves the flag at position unchanged so the caller can toggle it. It assumes the child
     * count equals list_skill's size.
     */
    private void CleanView(int position) {
        for (int i = 0; i < center_flowlayout.getChildCount(); i++) {
            View view = center_flowlayout.getChildAt(i);
            ((TextView) view).setTextColor(getResources().getColor(R.color.color_99));
            ((TextView) view).setBackgroundResource(R.drawable.popuper_corner);
            if (position != i) {
                list_skill.get(i).setCheck(false);
            }
        }
    }

    /**
     * 图片选择器
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(getScreenWidth());
        imagePicker.setFocusHeight(getScreenWidth());
        imagePicker.setOutPutX(getScreenWidth());
        imagePicker.setOutPutY(getScreenWidth());
    }


    private void openImage() {

        // Without storage permission, this tap only requests it with request code 107 and does not
        // open the picker.
        if (ContextCompat.checkSelfPermission(AddPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddPhotoActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    107);
        } else {
            // Limits the next pick to the free slots; with 3 images already uploaded, up to 6 can
            // be chosen.
            ImagePicker.getInstance().setSelectLimit(9 - uplode_path.size());
            Intent intent = new Intent(AddPhotoActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                // A null result Intent, for example when the picker returns no data, starts
                // nothing.
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    showProgressDialog("正在上传..");
                    // The progress dialog shown here is dismissed by ImageCompleted or
                    // ImageOnError.
                    upLodeImage.commitImage(images);
                }
                break;
        }
    }

    @Override
    public void ImageCompleted() {
        Log.i(StatusBarCompat1.TAG, "ImageBack: 完成");
        dismissProgressDialog();
        // Redraws the grid once, after all paths from this batch have been appended by ImageBack.
        imageAdapter.notifyDataSetChanged();
        for (int i = 0; i < uplode_path.size(); i++) {
            Log.i(StatusBarCompat1.TAG, "ImageCompleted: " + uplode_path.get(i));
        }
    }

    @Override
    public void ImageBack(String path) {
        Log.i(StatusBarCompat1.TAG, "ImageBack: " + path);
        // Only records the path; the grid is not redrawn until the batch completes or fails.
        uplode_path.add(path);
    }

    @Override
    public void ImageOnError(String Error) {
        Log.i(StatusBarCompat1.TAG, "ImageBack: 异常");
        dismissProgressDialog();
        // Paths received before the failure stay in uplode_path and are drawn.
        imageAdapter.notifyDataSetChanged();
        MakeToast.showToast(this, "图片上传失败");
    }

    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one extra cell for the add tile while under nine images. For example, 4 paths
            // give 5 cells, and 9 paths give 9 cells with no add tile.
            return uplode_path.size() < 9 ? uplode_path.size() + 1 : uplode_path.size();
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
            // Inflates a new cell on every call and does not reuse convertView.
            View view = LayoutInflater.from(AddPhotoActivity.this).inflate(R.layout.item_gv_images, null);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            ImageView iv_images = view.findViewById(R.id.iv_image);
            if (uplode_path.size() < 9) {
                // The cell just past the last path is the add tile, which opens the picker and
                // hides its delete icon.
                if (uplode_path.size() == position) {
                    Glide.with(AddPhotoActivity.this)
                            .load(R.mipmap.add_image)
                            .placeholder(R.mipmap.default_icon)
                            .error(R.mipmap.default_eorr)
                            .into(iv_images);
                    iv_delete.setVisibility(View.GONE);
                    iv_images.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImage();
                        }
                    });
                } else {
                    Glide.with(AddPhotoActivity.this)
                            .load("http://api.photo-host.example" + uplode_path.get(position))
                            .placeholder(R.mipmap.default_icon)
                            .error(R.mipmap.default_eorr)
                            .into(iv_images);
                }
            } else {
                Glide.with(AddPhotoActivity.this)
                        .load("http://api.photo-host.example" + uplode_path.get(position))
                        .placeholder(R.mipmap.default_icon)
                        .error(R.mipmap.default_eorr)
                        .into(iv_images);
            }

            // Removes the path at this cell's position and redraws the grid. Dropping below nine
            // brings the add tile back.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uplode_path.remove(position);
                    imageAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * Validates the input, builds the JSON payload and posts it.
     */
    private void AddPhoto() {
        String skill_id = "";
        String content = edt_detail.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        String image = "";

        // Keeps the id of the last checked skill; if none is checked, skill_id stays empty.
        if (list_skill != null) {
            for (int i = 0; i < list_skill.size(); i++) {
                if (list_skill.get(i).isCheck()) {
                    skill_id = list_skill.get(i).getSkill_id();
                }
            }
        }

        // Joins the paths with "*", so ["a", "b", "c"] becomes "a*b*c".
        for (int i = 0; i < uplode_path.size(); i++) {
            if (TextUtils.isEmpty(image)) {
                image = uplode_path.get(i);
            } else {
                image = image + "*" + uplode_path.get(i);
            }
        }
        // At least one uploaded image is required before anything is sent.
        if (TextUtils.isEmpty(image)) {
            MakeToast.showToast(this, "请添加图片");
        } else {
            JSONObject obj = null;
            showProgressDialog("正在上传..");
            try {
                obj = new JSONObject();
                obj.put("skill_id", skill_id);
                obj.put("content", content);
                obj.put("image", image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Final copy so the anonymous Func1 can read the payload.
            final JSONObject finalObj = obj;
            // Fetches the server timestamp first, then sends it with the account id, access token
            // and JSON to AddPhotoAlbum. The network runs on the io scheduler and results come
            // back on the main thread.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                    return RetrofitHelper.getService(RequestService.class).AddPhotoAlbum(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(),
                            finalObj.toString());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                            dismissProgressDialog();
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            dismissProgressDialog();
                            Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                            Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getMessage());
                            // 157 is the success code for this request; any other code shows the
                            // server's message and keeps the screen open.
                            if (bean.getCode() == 157) {
                                EventBus.getDefault().post("refresh", "add");
                                finish();
                            } else {
                                MakeToast.showToast(AddPhotoActivity.this, bean.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Loads the skill list using the same timestamp-then-request chain. On an error or any code
     * other than 146, the skill title row is hidden.
     */
    private void SkillList() {
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<SkillListBean>>() {
            @Override
            public Observable<SkillListBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).SkillList(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SkillListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        ll_title.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(SkillListBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData().toString());
                        if (bean.getCode() == 146) {
                            list_skill = bean.getData();
                            // Clears every check flag so no skill starts selected.
                            for (int i = 0; i < list_skill.size(); i++) {
                                list_skill.get(i).setCheck(false);
                            }
                            settingLable(list_skill);
                        } else {
                            ll_title.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
