/*
 * Collects feedback text and a phone number, checks both, and submits them as one JSON string.
 * Tapping commit runs FeedBackContent. It first fetches a server timestamp, then chains the
 * feedback request with that timestamp and the stored account's id and access token. The request
 * runs on an IO thread and its result is handled on the main thread. A success code closes the
 * screen, and any other code shows the server's message.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.StatusBarCompat1;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.widgets.EmojiEdtText;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private TextView tv_title, tv_commit;
    private ImageView iv_back;
    /**
     * Feedback body field; its trimmed text becomes the "content" value of the submitted JSON.
     */
    private EmojiEdtText edn_back;
    private EditText edt_phone;

    @Override
    public int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        edn_back = (EmojiEdtText) findViewById(R.id.edn_back);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        tv_title.setText("意见反馈");

    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackContent();
            }
        });
    }

    /**
     * Clicks are wired with anonymous listeners in initEvent, so this override has nothing to
     * handle.
     */
    @Override
    public void onClick(View view) {

    }

    //反馈
    private void FeedBackContent() {
        final String content = edn_back.getText().toString().trim();
        final String phone = edt_phone.getText().toString().trim();
        // Checks run in order: empty content stops first, then the phone must be non-empty and
        // pass MakeToast.isMobileNO. A blank or malformed phone falls through to the final else,
        // so a phone number is required to submit.
        if (TextUtils.isEmpty(content)) {
            MakeToast.showToast(FeedbackActivity.this, "请填写反馈");
        } else if (!TextUtils.isEmpty(phone) && MakeToast.isMobileNO(phone)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject();
                obj.put("content", content);
                obj.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Copied into a final local so the anonymous Func1 below can capture it.
            final JSONObject finalObj = obj;
            final Account account = UserUtils.getInstance(FeedbackActivity.this);
            // The timestamp request comes first and flatMap feeds its result into the feedback
            // call, so the feedback is only sent after a timestamp arrives.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean timeBean) {
                    Log.i(StatusBarCompat1.TAG, "call: " + timeBean.getData().getTimestamp());
                    return RetrofitHelper.getService(RequestService.class)
                            .FeedBack(timeBean.getData().getTimestamp() + "", account.getId(),
                                    account.getAccess_token(), finalObj.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                            Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getData());
                            // Only a code of 193 counts as success: the user is told and the
                            // activity finishes. Any other code shows bean.getMessage() and leaves
                            // the input in place for another try.
                            if (bean.getCode() == 193) {
                                MakeToast.showToast(FeedbackActivity.this, "反馈成功,我们会尽快给您回复");
                                finish();
                            } else {
                                MakeToast.showToast(FeedbackActivity.this, bean.getMessage());
                            }
                        }
                    });
        } else {
            MakeToast.showToast(FeedbackActivity.this, "请填写规范的手机号");
        }
    }
}
