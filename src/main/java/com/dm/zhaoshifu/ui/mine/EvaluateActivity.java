/*
 * Lets the user rate and comment on an order. The order ids come from the intent, three rating
 * bars keep string scores that start at "5", and tapping the image toggles the anonymous flag
 * between "0" and "1". Submitting checks the input, builds a JSON body and sends it after fetching
 * the server timestamp, together with the user id and token.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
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

public class EvaluateActivity extends BaseActivity {
    private TextView tv_title, tv_right, tv_commit;
    private ImageView iv_back;
    private RatingBar rat_1, rat_2, rat_3;
    private EmojiEdtText edt_content;
    /**
     * Both are read from the intent in getLayoutID and sent as "needId" and "in_Id"; the code does
     * not check them for null.
     */
    private String need_id, yiyao_id;
    private ImageView image;
    private boolean isOpen = false;

    /**
     * The scores stay "5" until a rating bar's listener fires, so any bar the user never touches
     * is sent as "5".
     */
    private String accuracy = "5";
    private String skill = "5";
    private String attitude = "5";
    private String anonymous = "0";

    @Override
    public int getLayoutID() {
        need_id = getIntent().getStringExtra("need_id");
        yiyao_id = getIntent().getStringExtra("yiyao_id");
        Log.i(StatusBarCompat1.TAG, "getLayoutID: "+need_id+"yiyao_id="+yiyao_id);
        return R.layout.activity_evaluate;

    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        rat_1 = (RatingBar) findViewById(R.id.rat_1);
        rat_2 = (RatingBar) findViewById(R.id.rat_2);
        rat_3 = (RatingBar) findViewById(R.id.rat_3);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        image = (ImageView) findViewById(R.id.image);
        edt_content = (EmojiEdtText) findViewById(R.id.edt_content);
        tv_title.setText("评论");
        // rat_2 sets accuracy, rat_1 sets skill and rat_3 sets attitude. String.valueOf(float)
        // produces text such as "3.5" or "4.0", which is sent as is.
        rat_2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                accuracy = String.valueOf(rating);
            }
        });
        rat_1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                skill = String.valueOf(rating);
            }
        });
        rat_3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                attitude = String.valueOf(rating);
            }
        });
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        image.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_title_left:
                finish();
                break;
            // Each tap flips isOpen and sets both the checkbox image and the anonymous flag, so
            // the two always agree.
            case R.id.image:
                if (isOpen) {
                    isOpen = false;
                    anonymous = "0";
                    image.setImageResource(R.mipmap.un_check);
                } else {
                    isOpen = true;
                    image.setImageResource(R.mipmap.pay_check);
                    anonymous = "1";
                }
                break;
            // The right-hand title button closes the screen just as the back arrow does.
            case R.id.tv_right:
                finish();
                break;

            case R.id.tv_commit:
                evaluateOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 评论订单
     */
    private void evaluateOrder() {
        JSONObject obj = null;
        String content = edt_content.getText().toString().trim();
        // The comment text is checked first and the scores second.
        if (TextUtils.isEmpty(content)) {
            MakeToast.showToast(this, "请输入评价");
        } else if (Double.valueOf(accuracy) == 0 && Double.valueOf(attitude) == 0 && Double.valueOf(skill) == 0){
            MakeToast.showToast(this, "请选择评分");
        } else {

            try {
                obj = new JSONObject();

                obj.put("needId", need_id);
                obj.put("in_Id", yiyao_id);
                obj.put("content", content);
                obj.put("accuracy", accuracy);
                obj.put("skill", skill);
                obj.put("attitude", attitude);
                obj.put("anonymous", anonymous);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i(StatusBarCompat1.TAG, "evaluateOrder: " + obj.toString());
            Account acc = UserUtils.getInstance(this);
            // Copied into a final local so the anonymous Func1 can capture it.
            JSONObject finalObj = obj;

            // The server timestamp is fetched first and flatMapped into the review request; the
            // result is handled on the main thread.
            RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
                @Override
                public Observable<BaseBean> call(TimeBean s) {
                    Log.i(StatusBarCompat1.TAG, "call: " + s.getData().getTimestamp());
                    return RetrofitHelper.getService(RequestService.class).evaluateOrder("" + s.getData().getTimestamp(), acc.getId(), acc.getAccess_token(), finalObj.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {
                    Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    MakeToast.showToast(EvaluateActivity.this, "提交失败，请检查网络后重试");
                }

                @Override
                public void onNext(BaseBean bean) {
                    Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                    Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                    // Code 242 counts as success and closes the screen. Any other code shows the
                    // server message, and network errors show a toast.
                    if (bean.getCode() == 242) {
                        finish();
                    } else {
                        MakeToast.showToast(EvaluateActivity.this, bean.getMessage());
                    }
                }
            });
        }
    }
}
