/*
 * Shows a paged photo album for the account named by the othersId extra, or for the logged-in
 * account when that extra is empty. The field list, shared with PhotoAlbumAdapter, holds groups of
 * photos that getData fills page by page. The page field is the shared cursor, which
 * pull-to-refresh, onResume and the "add" EventBus tag reset or advance before calling getData.
 * Each request first fetches a server timestamp through RequestDate, then asks PhotoAlbumList for
 * the page, and the result is applied on the main thread. The "id" tag removes a photo locally
 * without a request. EventBus registration made in initView is ended in onDestroy.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.PhotoAlbumAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.PhotoBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.PullToRefreshUtils;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PhotoAlbumActivity extends BaseActivity {


    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private PullToRefreshListView lv_list;
    private PhotoAlbumAdapter photoAlbumAdapter;
    /**
     * Zero-based page index sent to the server; onError steps it back after a failed load.
     */
    private int page = 0;
    private ArrayList<PhotoBean.DataBean> list;
    private String othersId;
    private View include;

    @Override
    public int getLayoutID() {
        return R.layout.activity_photo_album;
    }

    @Override
    public void initView() {
        othersId = getIntent().getStringExtra("othersId");
        EventBus.getDefault().register(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        include = findViewById(R.id.include);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        photoAlbumAdapter = new PhotoAlbumAdapter(this);
        photoAlbumAdapter.setId(othersId);
        list = new ArrayList<>();

        tv_title.setText("相册");
        tv_right.setText("添加");
        // Hides the add button when viewing another account's album and shows it for the user's
        // own. With no othersId, its visibility is left as the layout sets it.
        if (!TextUtils.isEmpty(othersId)){
            Account account = UserUtils.getInstance(this);
            MLogUtil.d("findmaster", "id = " + account.getId() + "otherid=" + othersId);
            if (othersId.equals(account.getId())) {
                tv_right.setVisibility(View.VISIBLE);
            }else{
                tv_right.setVisibility(View.GONE);
            }

        }



        PullToRefreshUtils utils = new PullToRefreshUtils();
        utils.setLv(lv_list);
        // Pull up asks for the next page, which onNext appends. Pull down empties the list at once
        // and reloads from page 0.
        utils.setRefreshListener(new PullToRefreshUtils.RefreshListener() {
            @Override
            public void RefreshUp() {
                page++;
                getData();
            }

            @Override
            public void RefreshDown() {
                page = 0;
                list.clear();
                photoAlbumAdapter.notifyDataSetChanged();
                getData();
            }
        });

        photoAlbumAdapter.setList(list);
        lv_list.setAdapter(photoAlbumAdapter);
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
                startActivity(new Intent(this, AddPhotoActivity.class)
                        .putExtra("othersId",othersId)
                );
                break;
        }
    }

    /**
     * Reloads from page 0 when an event tagged "add" arrives, emptying the list first so stale
     * groups disappear immediately.
     */
    @Subscriber(tag = "add")
    private void refresh(String id) {
        page = 0;
        list.clear();
        photoAlbumAdapter.notifyDataSetChanged();
        Log.i(StatusBarCompat1.TAG, "refresh: ");
        getData();
    }

    /**
     * Handles an "id" event carrying a photo id. It scans the info list of every group, removes
     * photos whose getPhoto_id matches, and redraws. A group left with no photos stays in list.
     */
    @Subscriber(tag = "id")
    private void delete(String id) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getInfo().size(); j++) {
                Log.i(StatusBarCompat1.TAG, "delete: " + list.get(i).getInfo().get(j).getPhoto_id());
                if (id.equals(list.get(i).getInfo().get(j).getPhoto_id())) {
                    Log.i(StatusBarCompat1.TAG, "delete: " + list.get(i).getInfo().get(j).getPhoto_id());
                    list.get(i).getInfo().remove(j);
                }
            }
        }

        photoAlbumAdapter.setList(list);
        photoAlbumAdapter.notifyDataSetChanged();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume from the first page, so onNext rebuilds the list.
        page = 0;
        getData();
    }


    private void getData() {


        // The request body is a JSON string such as {"page":"2"}, with the page number sent as
        // text.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("page", "" + page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final Account account = UserUtils.getInstance(this);
        final JSONObject finalObj = obj;
        final String id;
        // Chooses whose album to load: othersId when given, otherwise the logged-in account's id.
        if (TextUtils.isEmpty(othersId)){
            id=account.getId();
        }else{
            id=othersId;
        }


        Log.i(StatusBarCompat1.TAG, "getData: id=====" + id);

        // Chains two calls. RequestDate yields a timestamp, which flatMap passes as the first
        // argument of PhotoAlbumList together with the id, the access token and the page JSON.
        // Both run on the io scheduler and the result is observed on the main thread, so onNext
        // may touch the views.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<PhotoBean>>() {
            @Override
            public Observable<PhotoBean> call(TimeBean timeBean) {

                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class).PhotoAlbumList("" + timeBean.getData().getTimestamp(),
                        id,account.getAccess_token(), finalObj.toString());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<PhotoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are logged, the page number steps back so the page can be
                        // requested again, and the list keeps what it already showed.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        if (page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(PhotoBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // Code 130 is treated as a loaded page. On page 0 the list is cleared
                        // before adding, so onResume and the "add" reload replace earlier content
                        // instead of duplicating it.
                        if (bean.getCode() == 130) {
                            if (page == 0) {
                                list.clear();
                            }
                            list.addAll(bean.getData());
                            photoAlbumAdapter.setList(list);
                            photoAlbumAdapter.notifyDataSetChanged();
                            lv_list.setVisibility(View.VISIBLE);
                            include.setVisibility(View.GONE);
                        } else {
                            // Any other code on the first page hides the list and shows the
                            // include view. On later pages, the groups already loaded stay
                            // visible.
                            if (page==0){
                                lv_list.setVisibility(View.GONE);
                                include.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so the "add" and "id" subscribers are no longer
        // called.
        EventBus.getDefault().unregister(this);
    }
}
