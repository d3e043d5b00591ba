/*
 * Shows the invite screen and shares a link through the Umeng share board. Without an "id" extra
 * it invites friends on behalf of the signed-in user. With one it shows that person's name and
 * avatar and shares their page, using different wording for the user's own id and for someone
 * else's. initView also starts getData, which fetches a server timestamp and then the signed-in
 * user's invite count, writing it into tv_yaoqing_num. Share results flow back through
 * onActivityResult to the share SDK, which is released in onDestroy.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.NumBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InviteActivity extends BaseActivity {

    private TextView tv_title, tv_name, tv_share, tv_yaoqing_num, tv_content;
    private ImageView iv_back,iv_image;
    private CircleImageView iv_cir_image;
    /**
     * id selects the share mode; images is the avatar and thumbnail address, replaced by a default
     * image when empty at share time.
     */
    private String id, images="", url, img, title;
    //友盟回调监听
    private UMShareListener shareBoardlistener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("111", "onResult: " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("111", "onResult: " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("111", "onResult: " + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.i("111", "onResult: " + platform);
        }
    };

    @Override
    public int getLayoutID() {
        // id and images are read from the intent here; initView and onClick both branch on them.
        id = getIntent().getStringExtra("id");
        images = getIntent().getStringExtra("image");
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_yaoqing_num = (TextView) findViewById(R.id.tv_yaoqing_num);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_cir_image = (CircleImageView) findViewById(R.id.iv_cir_image);
        tv_title.setText("邀请好友");
        //添加下划线
        tv_yaoqing_num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Log.i(StatusBarCompat1.TAG, "initView: " + id);
        // A non-empty id switches from the generic invite layout to a person card: the name is
        // shown and the circular avatar replaces the plain image.
        if (!TextUtils.isEmpty(id)) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(getIntent().getStringExtra("name"));
            // Comparing against the signed-in account picks self-promotion text for one's own card
            // and recommendation text for anyone else.
            if (id.equals(UserUtils.getInstance(InviteActivity.this).getId())) {
                tv_content.setText("邀请好友来点赞拉人气！");
            } else {
                tv_content.setText("如果觉得Ta不错.分享给好友吧！");
            }
            tv_content.setTextColor(0xff1B82D2);
            // Glide falls back to the user_image placeholder on error; the default address applied
            // in onClick has not been set yet at this point.
            Glide.with(this).load(images).crossFade().error(R.mipmap.user_image).into(iv_cir_image);
            iv_cir_image.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
        }

        getData();
    }

    @Override
    public void initEvent() {
        tv_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_share:
                // A missing image address is filled with a fixed default so the thumbnail in the
                // two person branches has something to load; the value persists for later taps.
                if(TextUtils.isEmpty(images)){
                    images = "http://api.example/uploads/app_img/20180118/20180118100408_32046.png";
                }
                UMWeb web;
                // No id shares an invite link for the signed-in user with the bundled logo as
                // thumbnail. The user's own id and another person's id both share a page link for
                // that id with images as thumbnail, differing only in title and description.
                if (TextUtils.isEmpty(id)) {
                    UMImage image = new UMImage(InviteActivity.this, R.mipmap.logo_1);//资源文件
                    web = new UMWeb("http://admin.example/api/invite?id=" + UserUtils.getInstance(InviteActivity.this).getId());
                    web.setTitle("一分钟，试试你能赚多少");//标题
                    web.setDescription("每分钟有上万人在巧匠赚到钱～试试你一分钟能赚多少");//描述
                    web.setThumb(image);  //缩略图
                } else if (id.equals(UserUtils.getInstance(InviteActivity.this).getId())) {
                    UMImage image = new UMImage(InviteActivity.this, images);
                    web = new UMWeb("http://admin.example/api/envelope?id=" + id);
                    web.setTitle("我入驻「巧匠」啦");//标题
                    web.setDescription("我入驻「巧匠」啦，快来给我捧场吧，还有红包送哦!");//描述
                    web.setThumb(image);  //缩略图
                } else {
                    UMImage image = new UMImage(InviteActivity.this, images);
                    web = new UMWeb("http://admin.example/api/envelope?id=" + id);
                    web.setTitle("推荐一名技能达人，快来约Ta");//标题
                    web.setDescription("我在巧匠上找到这位技能达人，真心不错，快去体验吧，还有红包送哦!");//描述
                    web.setThumb(image);  //缩略图
                }

                // The board offers exactly these four targets, and shareBoardlistener receives the
                // outcome.
                new ShareAction(InviteActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareBoardlistener).open();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can complete callbacks from the target apps
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        com.umeng.socialize.utils.Log.d("result", "onActivityResult");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    //邀请人数
    private void getData() {
        // Timestamp first, then getNum with the signed-in user's id and token. Failures are only
        // logged and leave the count text untouched.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<NumBean>>() {
            @Override
            public Observable<NumBean> call(TimeBean timeBean) {
                Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                return RetrofitHelper.getService(RequestService.class)
                        .getNum(timeBean.getData().getTimestamp() + "", UserUtils.getInstance(InviteActivity.this).getId()
                                , UserUtils.getInstance(InviteActivity.this).getAccess_token());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(NumBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: " + bean.getCode());
                        // Only code 130 updates the view; any other code is ignored silently.
                        if (bean.getCode() == 130) {
                            SpannableStringBuilder style = new SpannableStringBuilder("已成功邀请" + bean.getData().getNum() + "人");
                            // The prefix "已成功邀请" is five characters, so the colour runs from index
                            // 5 to just before the final character and covers only the number. For
                            // example, a count of 12 gives length 8 and a span from 5 to 7,
                            // colouring "12".
                            style.setSpan(new ForegroundColorSpan(0xff1B82D2), 5, (style.length() - 1)
                                    , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            tv_yaoqing_num.setText(style);
                            // Reapplies the underline after the text is replaced.
                            tv_yaoqing_num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        }
                    }
                });
    }
}
