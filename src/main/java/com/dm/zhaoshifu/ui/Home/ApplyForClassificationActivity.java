/*
 * Lets the user submit the name of a new category. The layout's click handler checks the text
 * field, reads the saved account, wraps the trimmed name as JSON and sends it with a server
 * timestamp and the account's id and token. The timestamp request runs first and the add call is
 * chained on an IO thread, with the reply handled on the main thread. Code 219 shows the message
 * and closes the screen, and any other code only shows the message. ButterKnife binding in
 * initView must happen before the handlers read the text field.
 */
package com.dm.zhaoshifu.ui.Home;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.CommonTitleBar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请类别
 */
public class ApplyForClassificationActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar1)
    CommonTitleBar commonTitleBar1;
    @BindView(R.id.tv_name)
    EditText tv_name;

    /**
     * Restored from the serialized "account" entry on each submit, and read inside the flatMap
     * callback for the id and token.
     */
    private Account user;
    @Override
    public int getLayoutID() {
        return R.layout.activity_applyforclassificat;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The title bar shows a fixed heading with its right text hidden, and the left image
        // closes the screen without submitting anything.
        commonTitleBar1.setCenterText("申请类别").setRightTextVisibility(View.GONE).setCenterTextSize(14).
                setOnLeftImageClickListener(new CommonTitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Public and taking a View so the layout can use it as a click handler. Only a name that is
     * non-empty after trimming reaches the request, so input of just spaces shows the prompt
     * instead.
     */
    public void AddClassification(View v){
        if(!tv_name.getText().toString().trim().equals("")){
            AddClassification();
        }else{
            MToastUtil.show(this,"请填写您要申请的类别名称");
        }
    }

    private void AddClassification(){
        //获取用户信息
        try {
            // A null string leaves user at its previous value, and read or class errors are only
            // printed, so the request still goes ahead.
            String str = MySerialize.getObject("account",getApplicationContext());
            if (str != null) {
                user = (Account) MySerialize.deSerialization(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        final JSONObject json = new JSONObject();
        try {
            json.put("typename",tv_name.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("OkHttp","json = "+json.toString());

        // flatMap turns the timestamp result into the add request, sending the timestamp as a
        // string together with the JSON text.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
            @Override
            public Observable<StringDataBean> call(TimeBean s) {
                return RetrofitHelper.<RequestService>getService(RequestService.class)
                        .AddClassification(""+s.getData().getTimestamp(),user.getId(),user.getAccess_token(),json.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StringDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                // Failures are only logged, and no message is shown to the user.
                Log.d("findmaster","Throwable = "+t.toString());
            }

            @Override
            public void onNext(StringDataBean s) {
                // Only code 219 finishes the activity. Any other code keeps the screen open with
                // the typed name, so the user can edit it and send again.
                if(s.getCode() == 219){
                    Log.d("findmaster","onNext0 = "+s.getMessage());
                    MToastUtil.show(ApplyForClassificationActivity.this,s.getMessage());
                    finish();
                }else{
                    Log.d("findmaster","onNext1 = "+s.getMessage());
                    MToastUtil.show(ApplyForClassificationActivity.this,s.getMessage());
                }
            }
        });
    }
}
