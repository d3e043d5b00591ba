/*
 * Runs a report screen where the user ticks one or more reason tags, types a description and
 * attaches images, then sends them to the server. On start it restores the saved Account, fetches
 * a server timestamp, and then loads report info for the intent's "id" extra; the list section is
 * shown only when the reply code is 130. Picked images return through onActivityResult and are
 * uploaded by UpLodeImage. Each server path that comes back is appended to uplode_path, which
 * drives the image grid. Report checks tags, text and at least one image before GetmDatas posts a
 * JSON body holding the joined tags, the content and the '*'-joined image paths.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.ReportListAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.ReportBean;
import com.dm.zhaoshifu.bean.ReportCase;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.CropImageView;
import com.dm.zhaoshifu.imagePicker.GlideImageLoader;
import com.dm.zhaoshifu.imagePicker.ImageGridActivity;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.imagePicker.ImagePicker;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.FlowLayout;
import com.dm.zhaoshifu.widgets.NoScrollGridView;
import com.dm.zhaoshifu.widgets.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReportActivity extends BaseActivity {

    private NoScrollGridView gv_images;
    private TextView tv_title;
    private ImageView iv_back;
    private NoScrollListView lv_report;
    /**
     * Server-relative paths of uploaded images, in the order their upload callbacks arrive. The
     * grid adapter, the delete buttons and the submit step all read this list, and the grid stops
     * offering an add cell at 9 entries.
     */
    private ArrayList<String> uplode_path;

    private ReportListAdapter reportListAdapter;
    @BindView(R.id.tv_report_content)
    EditText tv_report_content;
    private Account user;
    @BindView(R.id.center_flowlayout)
    FlowLayout center_flowlayout;
    private List<String> names;
    /**
     * Kept parallel by index to names and to the tag views added to center_flowlayout, so a
     * child's index selects its ReportCase.
     */
    private List<ReportCase> reportCases;//标签
    private StringBuilder sb;
    private List<String> namesCount = new ArrayList<>();
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.layout_jubao)
    LinearLayout layout_jubao;



    /**
     * A single uploader reused for every picker result; its listener is replaced each time a
     * result arrives.
     */
    UpLodeImage image = new UpLodeImage();
    @Override
    public int getLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // Binding must come before settingLabel, which inflates tag views into the bound
        // center_flowlayout.
        ButterKnife.bind(this);
        gv_images = (NoScrollGridView) findViewById(R.id.gv_images);
        tv_title = (TextView) findViewById(R.id.tv_title);
        reportListAdapter = new ReportListAdapter(this);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        lv_report = (NoScrollListView) findViewById(R.id.lv_report);
        // The adapter and uplode_path must exist before setAdapter, because getCount reads
        // uplode_path.size().
        imageAdapter = new ImageAdapter();
        uplode_path = new ArrayList<>();
        settingLabel();
        gv_images.setAdapter(imageAdapter);
        tv_title.setText("举报");
        lv_report.setAdapter(reportListAdapter);
        initImagePicker();
        // Runs last because its success callback fills reportListAdapter, which must already
        // exist.
        GetmData();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * Builds one unchecked ReportCase per name and adds one TextView per name in the same order.
     * This lets a tapped child's position in the flow layout index straight into reportCases.
     */
    private void settingLabel() {
        sb = new StringBuilder("");
        names = new ArrayList<>();
        names.add("支付后无法联系");
        names.add("付款后不服务");

        names.add("色情");
        names.add("微信欺诈");
        names.add("虚假信息");
        names.add("骚扰");
        names.add("其他");
        reportCases = new ArrayList<ReportCase>();
        for (int i = 0; i < names.size(); i++) {
            ReportCase reportCase = new ReportCase();
            reportCase.setTitle(names.get(i));
            reportCases.add(reportCase);
        }

        for (String name : names) {
            final TextView tv = (TextView) LayoutInflater.from(this).
                    inflate(R.layout.item_flow_layout, center_flowlayout, false);
            tv.setBackgroundResource(R.drawable.popup_corner);
            tv.setFocusableInTouchMode(false);
            tv.setText(name);
            tv.setTextSize(13);
            center_flowlayout.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the tapped tag by scanning the flow layout's children for this exact
                    // view. The index only lines up with reportCases while the children follow
                    // names order.
                    for (int i = 0; i < center_flowlayout.getChildCount(); i++) {
                        if (center_flowlayout.getChildAt(i) == v) {
                            // Flips the tag's checked state. A checked tag becomes unchecked with
                            // grey text and the unchecked background; an unchecked tag becomes
                            // checked with white text and the checked background.
                            if (reportCases.get(i).ischeck()) {
                                reportCases.get(i).setcheck(false);
                                tv.setTextColor(getResources().getColor(R.color.color_99));
                                tv.setBackgroundResource(R.drawable.publish_skill_chenked_corners);
                            } else {
                                reportCases.get(i).setcheck(true);
                                tv.setTextColor(getResources().getColor(R.color.white));
                                tv.setBackgroundResource(R.drawable.publish_skill_chenked_corner);
                            }
                        }
                    }

                }
            });
        }

    }




    /**
     * 选择上传图片方法
     */
    //适配器
    private ImageAdapter imageAdapter;
    /**
     * Configures the shared ImagePicker singleton. Camera and cropping are on, and both the crop
     * frame and the saved output are square, with each side equal to the screen width. The select
     * limit set here is replaced in openImage before every launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(10);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(getScreenWidth());         //裁剪框的宽度
        imagePicker.setFocusHeight(getScreenWidth());        //裁剪框的高度
        imagePicker.setOutPutX(getScreenWidth());//保存文件的宽度。单位像素
        imagePicker.setOutPutY(getScreenWidth());//保存文件的高度。单位像素
    }
    /**
     * 打开图片选择器
     */
    private void openImage() {
        // If write-storage permission is missing, this only requests it with code 0x006b and does
        // not open the picker. The picker opens on a later tap once the permission is granted.
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0X006b);
        } else {
            // Limits the new selection to the slots left out of 9. For example, 3 uploaded paths
            // allow 6 more.
            ImagePicker.getInstance().setSelectLimit(9-uplode_path.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        }
    }
    /**
     * 图片适配器
     */

    class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // While fewer than 9 images exist, one extra trailing cell acts as the add button. For
            // example, 4 paths give 5 cells and 9 paths give 9 cells.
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
            // Inflates a new cell on every call; convertView is not reused.
            View view = LayoutInflater.from(ReportActivity.this).inflate(R.layout.item_gv_images, null);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            ImageView iv_images = (ImageView) view.findViewById(R.id.iv_image);

            if (uplode_path.size() < 9) {
                // The cell at position == size is the trailing add button. It has no delete icon
                // and opens the picker when tapped.
                if (uplode_path.size() == position) {

                    Glide.with(ReportActivity.this).load(R.mipmap.add_image)
                            .placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr)
                            .into(iv_images);
                    iv_delete.setVisibility(View.GONE);
                    iv_images.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImage();
                        }
                    });
                } else {
                    // Prefixes the stored server-relative path with the host to form the image URL
                    // for Glide.
                    Glide.with(ReportActivity.this).load("http://api.app-server.example" + uplode_path.get(position))
                            .placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr)
                            .into(iv_images);
                }

            } else {
                Glide.with(ReportActivity.this).load("http://api.app-server.example" + uplode_path.get(position))
                        .placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr)
                        .into(iv_images);
            }
            // Each cell gets a delete handler, though it is hidden on the add cell. Deleting
            // removes the entry at this position, shows tv_message again once the list is empty,
            // and redraws the grid.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uplode_path.remove(position);
                    if(uplode_path.size()==0){
                        tv_message.setVisibility(View.VISIBLE);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }


    //获取保存的user信息
    private void GetmData() {
        try {
            // Restores the account saved under the "account" key. If nothing is stored, or
            // deserialization throws, user keeps its previous value.
            String user_str = MySerialize.getObject("account", getApplicationContext());
            if (user_str != null) {
                user = (Account) MySerialize.deSerialization(user_str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Makes two chained requests: first a server timestamp, then report info sent with that
        // timestamp, the user's id, the intent's "id" extra and the access token. Network work
        // runs on the IO scheduler and results arrive on the main thread.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<ReportBean>>() {
            @Override
            public Observable<ReportBean> call(TimeBean timeBean) {
                return RetrofitHelper.getService(RequestService.class).GetReportInfo("" + timeBean.getData().getTimestamp(),
                        user.getId(), getIntent().getStringExtra("id"), user.getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(ReportBean s) {
                        // Code 130 shows the report section and hands its data to the list
                        // adapter; any other code hides the section. Errors are only logged.
                        if (s.getCode() == 130) {
                            Log.d("findmaster", "onNext0 = " + s.getMessage());
                            layout_jubao.setVisibility(View.VISIBLE);
                            reportListAdapter.SetData(s.getData());
                        } else{
                            Log.d("findmaster", "onNext1 = " + s.getMessage());
                            layout_jubao.setVisibility(View.GONE);

                        }
                    }
                });


    }

    /**
     * 提交举报信息
     *
     * @param view
     */
    public void Report(View view) {
        // Joins the titles of the checked tags with commas, in names order. For example, if the
        // first and third tags are checked, the label is "title1,title3".
        String label = "";
        for (int i = 0; i < reportCases.size(); i++) {
            if (reportCases.get(i).ischeck()) {
                if (TextUtils.isEmpty(label)) {
                    label = reportCases.get(i).getTitle();
                } else {
                    label += "," + reportCases.get(i).getTitle();
                }
            }
        }
        final String finalLabel = label;
        // Validates in a fixed order: at least one tag, non-blank content, then at least one
        // uploaded image. The first failed check shows its toast and stops the submission.
        if(!TextUtils.isEmpty(finalLabel)){
            if(!tv_report_content.getText().toString().trim().equals("")){
                if(uplode_path.size()>0){
                    GetmDatas(finalLabel);
                }else{
                    MToastUtil.show(ReportActivity.this,"必须上传至少一张含举报信息图片");
                }
            }else{
                MToastUtil.show(ReportActivity.this,"举报信息不能为空");
            }
        }else{
            MToastUtil.show(ReportActivity.this,"举报原因至少选择一个");
        }
    }

    private void GetmDatas(final String finalLabel) {
        // Joins the image paths with '*' and no trailing separator. For example, [a, b, c] becomes
        // "a*b*c".
        StringBuilder sbimage = new StringBuilder("");
        for (int i = 0; i < uplode_path.size(); i++) {
            if (i == uplode_path.size() - 1) {
                sbimage.append(uplode_path.get(i).toString());
            } else {
                sbimage.append(uplode_path.get(i).toString() + "*");
            }
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("label", finalLabel);
            json.put("content", tv_report_content.getText().toString().trim());
            json.put("image", sbimage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp", "json = " + json.toString());
        // Uses the same timestamp-then-request chain as GetmData, with the JSON body passed as the
        // last argument.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
            @Override
            public Observable<StringDataBean> call(TimeBean timeBean) {
                return RetrofitHelper.getService(RequestService.class).Report("" + timeBean.getData().getTimestamp(),
                        user.getId(), getIntent().getStringExtra("id"), user.getAccess_token(), json.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StringDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                        MToastUtil.show(ReportActivity.this, "举报提交失败，请重试");
                    }

                    @Override
                    public void onNext(StringDataBean s) {
                        // Code 175 shows the server message and closes the screen. Code 176 closes
                        // it without a message. Any other code shows the message and keeps the
                        // screen open. A request error shows a failure toast.
                        if (s.getCode() == 175) {
                            Log.d("findmaster", "onNext0 = " + s.getMessage());
                            MToastUtil.show(ReportActivity.this, s.getMessage());
                            finish();
                        } else if (s.getCode() == 176) {
                            finish();
                        } else {
                            Log.d("findmaster", "onNext1 = " + s.getMessage());
                            MToastUtil.show(ReportActivity.this, s.getMessage());
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 100, the image picker result, is handled. A null data intent is
        // ignored.
        switch (requestCode) {
            case 100://回调的图片多选返回结果

                if (data != null) {
                    ArrayList<ImageItem>  images= (ArrayList<ImageItem> ) data.getSerializableExtra("extra_result_items");
                    imageAdapter.notifyDataSetChanged();
                    showProgressDialog("正在上传..");
                    // Starts uploading the picked items while a progress dialog is shown. The
                    // listener below appends each returned path and, on finish or error, dismisses
                    // the dialog and redraws the grid.
                    image.commitImage(images);
                    image.setImageBackListener(new UpLodeImage.ImageBackListener() {
                        @Override
                        public void ImageCompleted() {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: 完成");
                            dismissProgressDialog();
                            imageAdapter.notifyDataSetChanged();
                            for (int i = 0; i < uplode_path.size(); i++) {
                                Log.i(StatusBarCompat1.TAG, "ImageCompleted: "+uplode_path.get(i));
                            }
                        }

                        @Override
                        public void ImageBack(String path) {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: "+path);
                            // Paths are appended in the order the upload callbacks report them.
                            // The hint text is hidden once at least one path exists.
                            uplode_path.add(path);
                            if(uplode_path.size()>0){
                                tv_message.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void ImageOnError(String Error) {
                            Log.i(StatusBarCompat1.TAG, "ImageBack: 异常");
                            dismissProgressDialog();
                            imageAdapter.notifyDataSetChanged();
                            MToastUtil.show(ReportActivity.this, "图片上传失败");
                        }
                    });
                }
                break;
        }
    }
}
