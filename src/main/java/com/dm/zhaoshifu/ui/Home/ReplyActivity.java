/*
 * Shows one comment taken from a serialized comment list and posts the user's reply to it.
 * initView deserializes the "data" extra into mData, binds the views, and fills them from the
 * entry at the index in the "pos" extra. SubmitReply later uses the same index to send that
 * comment's id. The reply goes out as a JSON body with comId and content. It travels through a
 * timestamp request flat-mapped into SubmitReply on an IO thread, along with the account's id and
 * access token, and the response is handled on the main thread.
 */
package com.dm.zhaoshifu.ui.Home;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HisSkillBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.RoundImageView;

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

public class ReplyActivity extends BaseActivity {


    /**
     * Replaced in initView by the deserialized list. If deserialization throws, the exception is
     * only printed and this stays empty, so the mData.get(position) calls that follow throw.
     */
    List<HisSkillBean.DataBean.CommentBean> mData = new ArrayList<>();

    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.rv_comment_icon)
    RoundImageView rv_comment_icon;
    @BindView(R.id.tv_comment_name)
    TextView tv_comment_name;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.tv_comment_reply_content)
    TextView tv_comment_reply_content;
    @BindView(R.id.tv_comment_accuracy)
    TextView tv_comment_accuracy;
    @BindView(R.id.tv_comment_skill)
    TextView tv_comment_skill;
    @BindView(R.id.tv_comment_attitude)
    TextView tv_comment_attitude;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.et_reply)
    EditText et_reply;
    private Account account;
    /**
     * Index into mData, set once in initView from the "pos" extra and read again by SubmitReply.
     */
    private int position;

    @Override
    public int getLayoutID() {
        return R.layout.activity_reply;
    }

    @Override
    public void initView() {
        try {
            mData = (List<HisSkillBean.DataBean.CommentBean>) MySerialize.deSerialization(getIntent().getStringExtra("data"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after deserialization but before any view is touched; the title bar and text views
        // stay null until this call.
        ButterKnife.bind(this);
        commonTitleBar1
                .setCenterText("回复评论")
                .setCenterTextSize(14)
                .setRightTextSize(13)
                .setRightText("")
                .setRightTextVisibility(View.GONE)
                .setSplitLineHeight(0)
                .setRightTextEnabled(true)
                .setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The "pos" extra must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException, and it must be a valid index into mData; for example "2" selects
        // the third comment.
        position = Integer.valueOf(getIntent().getStringExtra("pos"));
        Glided.MakeRImage(this, mData.get(position).getIcon(), rv_comment_icon);
        tv_comment_name.setText(mData.get(position).getNickname());
        tv_comment_content.setText(mData.get(position).getContent());
        tv_comment_accuracy.setText("准确：" + mData.get(position).getAccuracy());
        tv_comment_skill.setText("技能：" + mData.get(position).getSkill());
        tv_comment_attitude.setText("态度：" + mData.get(position).getAttitude());
        tv_comment_time.setText(mData.get(position).getAdd_time());

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    public void SubmitReply(View view) {
        // A reply that is empty or only whitespace just shows a toast; otherwise the trimmed text
        // is sent.
        if(!et_reply.getText().toString().trim().equals("")){
            // Read at submit time into the field, which the request function reads when the
            // timestamp arrives.
            account = UserUtils.getInstance(this);
            final JSONObject json = new JSONObject();
            try {
                json.put("comId",mData.get(position).getId());// 评论id
                json.put("content",et_reply.getText().toString().trim());// 回复内容
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
                @Override
                public Observable<StringDataBean> call(TimeBean s) {
                    // The timestamp is sent as a string next to the account id and token, and the
                    // comment id and reply text travel only inside the JSON body.
                    return RetrofitHelper.getService(RequestService.class)
                            .SubmitReply(s.getData().getTimestamp() + "", account.getId(), account.getAccess_token(), json.toString());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StringDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the screen stays open and no toast is shown.
                            Log.d("findmaster", "Throwable = " + e.toString());
                        }

                        @Override
                        public void onNext(StringDataBean jsonDataBean) {
                            // Only code 214 counts as success: the server message is shown and the
                            // screen closes. Any other code shows the message and leaves the
                            // screen and its typed text in place.
                            if (jsonDataBean.getCode() == 214) {
                                MToastUtil.show(ReplyActivity.this, jsonDataBean.getMessage());
                                finish();
                            } else {
                                MLogUtil.d("findmaster", "onNext1 = " + jsonDataBean.getMessage());
                                MToastUtil.show(ReplyActivity.this, jsonDataBean.getMessage());
                            }


                        }
                    });
        }else {
            MToastUtil.show(this,"请输入回复内容");
        }
    }

    public void Back(View view) {
        finish();
    }
}
