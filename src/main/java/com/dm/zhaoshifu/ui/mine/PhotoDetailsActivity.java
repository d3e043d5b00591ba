/*
 * Shows the images of one photo post in a swipeable pager, starting at the tapped image, and lets
 * the post's owner delete the whole group. getLayoutID reads the intent extras into fields that
 * initView then uses to decide whether the delete button shows and to fill the pager. initEvent
 * routes back and delete taps to onClick. Deleting asks for confirmation, fetches a server
 * timestamp, sends the delete request, and on success broadcasts the photo id over EventBus and
 * closes.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.ImageAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.PhotoBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.ViewPagerFixed;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.MyDialog;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PhotoDetailsActivity extends BaseActivity {

    /**
     * Read from the "infor" bundle under "serializable"; supplies the image URLs, the caption and
     * the photo_id sent when deleting.
     */
    private PhotoBean.DataBean.InfoBean infoBean;
    private ImageView iv_back;
    private TextView tv_title, tv_right, tv_content;
    /**
     * Id of the post's owner, compared with the logged-in account to decide whether the delete
     * button is shown.
     */
    private String id;
    protected ArrayList<String> mImageItems;//初始化图片顺序
    /**
     * Index of the page shown first, taken from the "position" extra and defaulting to 0.
     */
    protected int mCurrentPosition = 0;
    protected ViewPagerFixed mViewPager;
    protected ImageAdapter mAdapter;


    @Override
    public int getLayoutID() {
        // initView uses infoBean with no null check, so both extras must already be set here when
        // it runs.
        id = getIntent().getStringExtra("id");
        infoBean = (PhotoBean.DataBean.InfoBean) getIntent().getBundleExtra("infor").getSerializable("serializable");
        return R.layout.activity_photo_details;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_title.setText("相册");
        tv_right.setText("删除");

        // With an empty or missing id the visibility is left as the layout defines it; with id "5"
        // and account id "5" the button is shown.
        if (!TextUtils.isEmpty(id)) {
            Account account = UserUtils.getInstance(this);
            if (id.equals(account.getId())) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        }


        // The adapter gets its own list, filled with the post's image URLs in their original
        // order.
        mImageItems = new ArrayList<>();
        for (int i = 0; i < infoBean.getImage().size(); i++) {
            mImageItems.add(infoBean.getImage().get(i));
        }
        tv_content.setText(infoBean.getContent());
        // A null or empty caption hides the text view instead of leaving a blank area.
        if (TextUtils.isEmpty(infoBean.getContent())){
            tv_content.setVisibility(View.GONE);
        }

        mCurrentPosition = getIntent().getIntExtra("position", 0);

        mViewPager = (ViewPagerFixed) findViewById(R.id.viewpager);

        mAdapter = new ImageAdapter(this, mImageItems);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition);
        // Keeps up to three pages on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(3);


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
                MyDialog myDialog = new MyDialog();
                // Nothing is deleted unless the confirm button calls okClick; cancelling does
                // nothing.
                myDialog.showDialog(this, "与这张同时发布的一组照片都会被删除", "", "全部删除", "取消");
                myDialog.setOnDialogListener(new MyDialog.DialogListener() {
                    @Override
                    public void okClick(View dialog) {
                        DeletePhoto();
                    }
                });
                break;
        }
    }


    private void DeletePhoto() {
        final Account account = UserUtils.getInstance(this);


        // The delete request is built only once the timestamp arrives; it is sent as a string
        // together with the account id, token and photo_id. The network work runs on the io
        // scheduler, and results come back on the main thread, where showing toasts and calling
        // finish are allowed.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());

                return RetrofitHelper.getService(RequestService.class).DeletePhoto(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), infoBean.getPhoto_id());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and the user sees a short message.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        MakeToast.showToast(PhotoDetailsActivity.this, "删除失败");

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 162 counts as success: listeners tagged "id" get the photo id
                        // so they can remove it, then the screen closes. Any other code shows the
                        // server's message.
                        if (baseBean.getCode() == 162) {
                            EventBus.getDefault().post(infoBean.getPhoto_id(), "id");
                            finish();
                        } else {
                            MakeToast.showToast(PhotoDetailsActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

}
