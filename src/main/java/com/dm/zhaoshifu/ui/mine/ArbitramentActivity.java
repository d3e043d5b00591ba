/*
 * Collects a written reason and up to nine uploaded images, then submits them either as an
 * arbitration request or, when a non-empty "type" extra is present, as an after-sale request.
 * Images are chosen through the shared ImagePicker and uploaded with UpLodeImage. The server paths
 * it returns are stored in uplode_path. That list drives the grid adapter's cells and deletions,
 * and both submit methods join it into one string. Each submit first fetches a server timestamp,
 * then sends the JSON body with the stored account id and access token. Each one closes the screen
 * only on its own success code.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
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
import com.dm.zhaoshifu.utils.UpLodeImage;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.NoScrollGridView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ArbitramentActivity extends BaseActivity {

    private NoScrollGridView gv_images;
    private EditText edt_detail;
    private TextView tv_commit;
    /**
     * Server paths of the uploaded images, in the order the upload callbacks returned them; the
     * adapter, the picker limit and both requests all read this one list.
     */
    private ArrayList<String> uplode_path;
    private UpLodeImage lodeImage;
    private ImageAdapter imageadapter;
    private ImageView iv_back;
    private TextView tv_title;
    private String in_Id = "";
    private String need_Id = "";
    private TextView tv_title_content;
    private String type="";

    @Override
    public int getLayoutID() {
        // getStringExtra returns null for a missing extra, replacing the "" defaults, and
        // TextUtils.isEmpty treats a null type the same as an empty one.
        in_Id = getIntent().getStringExtra("in_id");
        need_Id = getIntent().getStringExtra("need_id");
        type=getIntent().getStringExtra("type");
        return R.layout.activity_arbitrament;
    }

    @Override
    public void initView() {
        gv_images = (NoScrollGridView) findViewById(R.id.gv_images);
        edt_detail = (EditText) findViewById(R.id.edt_detail);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        uplode_path = new ArrayList<>();
        imageadapter = new ImageAdapter();
        lodeImage = new UpLodeImage();




        gv_images.setAdapter(imageadapter);
        tv_title.setText("申请仲裁");
        // A non-empty type switches the titles to after-sale mode, and onClick uses the same test
        // to pick RequestSaleAfter.
        if (!TextUtils.isEmpty(type)){
            tv_title.setText("申请售后");
            tv_title_content.setText("申请售后及原因描述");
        }
        initImagePicker();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(type)){
                    Request();
                }else {
                    RequestSaleAfter();
                }

                break;
        }
    }
        /**
         * Configures the singleton ImagePicker for multi-select with cropping, with a square crop
         * box and a square output file, each sized to the screen width; openImage replaces the
         * limit of 9 set here.
         */
        private void initImagePicker() {
         ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);                          //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(getScreenWidth());                            //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(getScreenWidth());                           //裁剪框的高度。单位像素
        imagePicker.setOutPutX(getScreenWidth());                              //保存文件的宽度。单位像素
        imagePicker.setOutPutY(getScreenWidth());                             //保存文件的高度。单位像素
    }

    /**
     * If storage permission is missing, this only asks for it with request code 107, and the
     * picker does not open on this tap.
     */
    private void openImage() {
        //打开选择,本次允许选择的数量
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    107);
        }else {
            // Only the remaining slots may be picked; for example, with 3 images already uploaded
            // the limit becomes 9 - 3 = 6, which keeps the list at no more than 9.
            ImagePicker.getInstance().setSelectLimit(9 - uplode_path.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // Only null data is checked, not resultCode, so a result carrying data starts an
                // upload.
                if (data != null) {
                    // Picked images are uploaded. ImageBack appends each returned server path, and
                    // the dialog is dismissed and the grid redrawn in ImageCompleted, or on error.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    showProgressDialog("正在上传...");
                    lodeImage.commitImage(images);
                    lodeImage.setImageBackListener(new UpLodeImage.ImageBackListener() {
                        @Override
                        public void ImageCompleted() {
                            // 图片上传结束
                            dismissProgressDialog();
                            imageadapter.notifyDataSetChanged();

                        }

                        @Override
                        public void ImageBack(String path) {
                            // Each uploaded path is appended as it arrives, and the grid is
                            // redrawn only once uploading ends or fails.
                            uplode_path.add(path);
                            Log.i("1111", "ImageBack: "+path);
                        }

                        @Override
                        public void ImageOnError(String Error) {
                            dismissProgressDialog();
                            imageadapter.notifyDataSetChanged();
                            MakeToast.showToast(ArbitramentActivity.this, "图片上传失败");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter over uplode_path that adds a trailing "add image" cell while fewer than 9
     * images exist.
     */
    class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // With 4 paths there are 5 cells, the last being the add cell; with 9 paths there are
            // exactly 9 image cells and no add cell.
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
            // A new view is inflated on every call and convertView is not reused, so every cell
            // gets fresh listeners bound to its current position.
            View view= LayoutInflater.from(ArbitramentActivity.this).inflate(R.layout.item_gv_images,null);
            ImageView iv_delete=(ImageView)view.findViewById(R.id.iv_delete);
            ImageView iv_images=(ImageView)view.findViewById(R.id.iv_image);
            if (uplode_path.size()<9){
                // The position equal to the list size is the add cell: it shows the add icon,
                // hides the delete icon and opens the picker when tapped.
                if (uplode_path.size()==position){
                    iv_images.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(ArbitramentActivity.this).load(R.mipmap.mine_add_image).placeholder(R.mipmap.default_icon).error(R.mipmap.mine_add_image).into(iv_images);
                    iv_delete.setVisibility(View.GONE);
                    iv_images.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImage();
                        }
                    });
                }else {

                    iv_images.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each stored path is appended to a fixed host prefix to build the address
                    // Glide loads, with fallback images while loading and on error.
                    Glide.with(ArbitramentActivity.this).load("http://api.service.example"+uplode_path.get(position)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(iv_images);
                }
            }else {

                iv_images.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(ArbitramentActivity.this).load("http://api.service.example"+uplode_path.get(position)).placeholder(R.mipmap.default_icon).error(R.mipmap.default_eorr).into(iv_images);
            }

            // Delete removes the path at this cell's position from the local list and redraws the
            // grid; the add cell hides this icon, so it never removes anything.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uplode_path.remove(position);
                    imageadapter.notifyDataSetChanged();
                }
            });

            return view;
        }
    }

    /**
     * Sends the arbitration request; the reason must be non-empty (it is not trimmed, so spaces
     * pass), and images are optional.
     */
    private void Request(){
        JSONObject object=new JSONObject();
        String content=edt_detail.getText().toString();
        if (TextUtils.isEmpty(content)){
            MakeToast.showToast(this,"请填写原因");
        }else {
            String image="";
            // Joins the paths with "*"; for example, ["a","b","c"] becomes "a*b*c", and an empty
            // list gives "".
            for (int i=0;i<uplode_path.size();i++){
                if (TextUtils.isEmpty(image)){
                    image=uplode_path.get(i);
                }else {
                    image=image+"*"+uplode_path.get(i);
                }
            }
            try {
                object.put("needId",need_Id);
                object.put("in_Id",in_Id);
                object.put("content",content);
                // This request sends the joined paths under the key "images", while
                // RequestSaleAfter sends them under "image".
                object.put("images",image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("11111", "Request: "+object.toString());
            final Account account= UserUtils.getInstance(this);
            // The timestamp request runs first, and its value becomes the first argument of
            // Arbitrament, so the submit call always waits for it.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    return RetrofitHelper.getService(RequestService.class).Arbitrament(s.getData().getTimestamp()+"",
                            account.getId(), account.getAccess_token(), object.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("1111", "onNext: "+e.toString());
                            MakeToast.showToast(ArbitramentActivity.this,"提交失败，请检查网络后重试");

                        }

                        @Override
                        public void onNext(BaseBean cityBean) {
                            Log.i("1111", "onNext: "+cityBean.getCode());
                            Log.i("1111", "onNext: "+cityBean.getMessage());
                            // Only code 239 closes the screen, but the server message is shown as
                            // a toast for every response, including success.
                            if (cityBean.getCode()==239){
                                finish();
                            }
                            MakeToast.showToast(ArbitramentActivity.this,cityBean.getMessage());

                        }
                    });
        }



    }

    /**
     * Sends the after-sale request; unlike Request, it needs at least one uploaded image as well
     * as a non-empty reason.
     */
    private void RequestSaleAfter(){
        JSONObject object=new JSONObject();
        String content=edt_detail.getText().toString();
        if (TextUtils.isEmpty(content)){
            MakeToast.showToast(this,"请填写原因");
        }else if (uplode_path.size()==0){
            MakeToast.showToast(this,"请添加图片");

        }else {
            String image="";
            for (int i=0;i<uplode_path.size();i++){
                if (TextUtils.isEmpty(image)){
                    image=uplode_path.get(i);
                }else {
                    image=image+"*"+uplode_path.get(i);
                }
            }
            try {
                object.put("needId",need_Id);
                object.put("in_Id",in_Id);
                object.put("content",content);
                object.put("image",image);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("11111", "Request: "+object.toString());
            final Account account= UserUtils.getInstance(this);
            // As in Request, the timestamp is fetched first and passed to saleAfter, and a failure
            // in either step ends up in onError.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    return RetrofitHelper.getService(RequestService.class).saleAfter(s.getData().getTimestamp()+"",
                            account.getId(), account.getAccess_token(), object.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("1111", "onNext: "+e.toString());
                            MakeToast.showToast(ArbitramentActivity.this,"提交失败，请检查网络后重试");

                        }

                        @Override
                        public void onNext(BaseBean cityBean) {
                            Log.i("1111", "onNext: "+cityBean.getCode());
                            Log.i("1111", "onNext: "+cityBean.getMessage());
                            // Only code 253 closes the screen, and the server message is shown as
                            // a toast either way.
                            if (cityBean.getCode()==253){
                                finish();
                            }
                            MakeToast.showToast(ArbitramentActivity.this,cityBean.getMessage());

                        }
                    });
        }



    }


}
