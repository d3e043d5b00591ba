/*
 * Starts payments with a server order request followed by the Alipay or WeChat SDK. setType(type,
 * price) picks a flow by code. Each flow fetches a server timestamp through RequestDate, then
 * flatMaps it into a RequestService call that carries the timestamp, the account id, the token and
 * a JSON body. The call runs on an IO thread and is observed on the main thread. On server code
 * 236, Alipay flows pass the order string to pay(), and the others launch WeChat pay. Failures
 * reach payBackListener.Error and a toast.
 */
package com.dm.zhaoshifu.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AliPayMoney;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.bean.WeiXinBean;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayUtils {
    /**
     * Used for the account lookup, toasts and the WeChat API. pay() casts it to Activity, so
     * Alipay flows need an Activity here.
     */
    private Context context;
    /**
     * Last payment code given. mHandler calls type.equals on it, so it must be set before an
     * Alipay result arrives.
     */
    private String type;
    /**
     * Stores the code without starting any request, so mHandler can read it for a payment started
     * elsewhere.
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Stores the code, then starts the matching flow. An unknown code only stores it, and code "1"
     * ignores price. For example, setType("3", "20") calls PayWeixin("20"), which posts
     * {"money":"20","way":"2","type":"3"}.
     */
    public void setType(String type, String price){
        this.type = type;
        switch (type){
            case "1":
                ApproveAilpay();
                break;
            case "2":
                PayAilpay(price);
                break;
            case "3":
                PayWeixin(price);
                break;
            case "4":
                PayAilpay1(price);
                break;
            case "5":
                PayWeixin1(price);
                break;
            case "6":
                PayZhanghu(price);
                break;
        }
    }

    public PayUtils(Context context) {
        this.context = context;
    }

    /**
     * May stay null. Every flow checks it before calling Error.
     */
    public PayBackListener payBackListener;


    public void setPayBackListener(PayBackListener payBackListener) {
        this.payBackListener = payBackListener;
    }

    //认证
    public void ApproveAilpay(){
        // The request body is this object sent as a JSON string with money, way and type. This
        // flow charges the fixed amount 0.01 that ApproveActivity's dialog states.
        JSONObject obj = null;
        // put with string keys and values is wrapped only because JSONObject declares
        // JSONException. On that exception the body would be missing fields.
        try {
            obj = new JSONObject();
            obj.put("money","0.01");
            obj.put("way","1");
            obj.put("type","1");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Copied into a final local so the anonymous Func1 below can capture it.
        final JSONObject finalObj = obj;
        // The account is read once on the calling thread. Its id and token are later used on the
        // IO thread.
        final Account account = UserUtils.getInstance(context);
        // The payment request starts only after the timestamp request emits. An error in either
        // request goes to the same onError.
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<AliPayMoney>>() {
                    @Override
                    public Observable<AliPayMoney> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+ s.getData().getTimestamp());
                        // ""+ turns the numeric timestamp into the string parameter. The arguments
                        // go in the order timestamp, user id, token, JSON body.
                        return RetrofitHelper.getService(RequestService.class)
                                .ApproveAlipay(""+ s.getData().getTimestamp(), account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayMoney>() {
                    // Nothing is done on completion, because all handling happens in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of either request ends here; it is logged, and the listener
                        // and the user are told.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        if (payBackListener != null){
                            payBackListener.Error(e.getMessage());
                        }
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    // Only code 236 goes on to payment. Any other code is logged and otherwise
                    // ignored, with no toast and no listener call.
                    @Override
                    public void onNext(AliPayMoney bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        if (bean.getCode() == 236){
                            // The data string is the order info handed unchanged to the Alipay
                            // SDK.
                            pay(bean.getData());
                        }
                    }
                });
    }

    //支付宝支付
    public void PayAilpay(String price){
        // Same as the approval flow, except that money comes from the caller and type is "2". Both
        // flows call the ApproveAlipay endpoint. For example, price "50" sends
        // {"money":"50","way":"1","type":"2"}.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money",price);
            obj.put("way","1");
            obj.put("type","2");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<AliPayMoney>>() {
                    @Override
                    public Observable<AliPayMoney> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+ s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .ApproveAlipay(""+ s.getData().getTimestamp(), account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayMoney>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        if (payBackListener != null){
                            payBackListener.Error(e.getMessage());
                        }
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AliPayMoney bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        if (bean.getCode() == 236){
                            pay(bean.getData());
                        }
                    }
                });
    }

    //支付宝支付
    public void PayAilpay1(String price){
        // Builds the same body as PayAilpay. The difference is that the request goes to the
        // ApproveAlipay1 endpoint.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money",price);
            obj.put("way","1");
            obj.put("type","2");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<AliPayMoney>>() {
                    @Override
                    public Observable<AliPayMoney> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+ s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .ApproveAlipay1(""+ s.getData().getTimestamp(), account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayMoney>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.getMessage());
                        if (payBackListener != null){
                            payBackListener.Error(e.getMessage());
                        }
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AliPayMoney bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        if (bean.getCode() == 236){
                            pay(bean.getData());
                        }
                    }
                });
    }

    //微信支付
    public void PayWeixin(String price){
        // WeChat flow with way "2" and type "3". The reply is parsed as WeiXinBean, whose data
        // holds the fields of a WeChat PayReq.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money",price);
            obj.put("way","2");
            obj.put("type","3");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<WeiXinBean>>() {
                    @Override
                    public Observable<WeiXinBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+ s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .PayMoneyWeiXin(""+ s.getData().getTimestamp(), account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeiXinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses toString rather than getMessage, so the text names the exception
                        // class and is not null even when the message is.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.toString());
                        if (payBackListener != null){
                            payBackListener.Error(e.toString());
                        }
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WeiXinBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        // On code 236 the app registers with the WeChat API and fills PayReq from
                        // the server's data. packageValue is the fixed "Sign=WXPay", and the
                        // numeric timestamp becomes a string.
                        if (bean.getCode() == 236){
                            IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = bean.getData().getAppid();
                            request.partnerId = bean.getData().getPartnerid();
                            request.prepayId= bean.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr= bean.getData().getNoncestr();
                            request.timeStamp= bean.getData().getTimestamp()+"";
                            request.sign= bean.getData().getSign();
                            // sendReq hands the request to WeChat. Nothing in this class observes
                            // the outcome, so neither listener is called here.
                            api.sendReq(request);
                        }
                    }
                });
    }

    //微信支付
    public void PayWeixin1(String price){
        // Same body as PayWeixin. Only the endpoint differs: PayMoneyWeiXin1.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money",price);
            obj.put("way","2");
            obj.put("type","3");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<WeiXinBean>>() {
                    @Override
                    public Observable<WeiXinBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+ s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .PayMoneyWeiXin1(""+ s.getData().getTimestamp(), account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeiXinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.toString());
                        if (payBackListener != null){
                            payBackListener.Error(e.toString());
                        }
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WeiXinBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        if (bean.getCode() == 236){
                            IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = bean.getData().getAppid();
                            request.partnerId = bean.getData().getPartnerid();
                            request.prepayId= bean.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr= bean.getData().getNoncestr();
                            request.timeStamp= bean.getData().getTimestamp()+"";
                            request.sign= bean.getData().getSign();
                            api.sendReq(request);
                        }
                    }
                });
    }

    //账户支付
    public void PayZhanghu(String price){
        // Account flow with way "2" and type "6" sent to PayMoneyZhanghu. The reply is read as
        // WeiXinBean, and on code 236 it launches WeChat pay exactly as PayWeixin does.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("money",price);
            obj.put("way","2");
            obj.put("type","6");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        final JSONObject finalObj = obj;
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<WeiXinBean>>() {
                    @Override
                    public Observable<WeiXinBean> call(TimeBean s) {
                        Log.i(StatusBarCompat1.TAG, "call: "+ s.getData().getTimestamp());
                        return RetrofitHelper.getService(RequestService.class)
                                .PayMoneyZhanghu(""+ s.getData().getTimestamp(), account.getId(),
                                        account.getAccess_token(),
                                        finalObj.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeiXinBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 "+e.toString());
                        if (payBackListener != null){
                            payBackListener.Error(e.toString());
                        }
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WeiXinBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getCode());
                        Log.i(StatusBarCompat1.TAG, "onNext: "+bean.getMessage());
                        if (bean.getCode() == 236){
                            IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID");
                            api.registerApp("YOUR_WX_APP_ID");
                            PayReq request = new PayReq();
                            request.appId = bean.getData().getAppid();
                            request.partnerId = bean.getData().getPartnerid();
                            request.prepayId= bean.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr= bean.getData().getNoncestr();
                            request.timeStamp= bean.getData().getTimestamp()+"";
                            request.sign= bean.getData().getSign();
                            api.sendReq(request);
                        }
                    }
                });
    }

    //调起支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These are the Message.what values that mHandler switches on. pay() sends SDK_PAY_FLAG.
     */
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * payV2 blocks until the Alipay UI finishes, so it runs on a new thread. Its result map is
     * passed in a Message to mHandler, which shows toasts on the handler's thread.
     */
    public void pay(final String orderInfo){
        Log.i(StatusBarCompat1.TAG, "pay: 11111111"+orderInfo);
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Error receives the failure text from a flow's onError: getMessage for Alipay flows, toString
     * for the others.
     */
    public interface PayBackListener{
        void Back(String orderId, String price, WeiXinBean bean);
        void Error(String error);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs PayUtils. That
     * thread must have a Looper, and for the toasts it should be the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast is unchecked because Message.obj is an Object. pay() puts the payV2
                    // result map there.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();// 同步返回需要验证的信息
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("damai", "handleMessage: "+resultInfo);
                    // Status "9000" notifies aliPayListener first. For approval (type "1") it then
                    // posts "pay" with tag "key" on EventBus, and finally shows the success toast.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (aliPayListener != null){
                            aliPayListener.PaySuccess();
                        }
                        if (type.equals("1")){
                            EventBus.getDefault().post("pay","key");
                        }
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultInfo, "8000")) {

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                // Shows whatever object the message carries in a toast.
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Called only on Alipay status 9000, never for the WeChat or account flows.
     */
    public interface AliPayListener{
        void PaySuccess();
    }

    /**
     * May stay null. mHandler checks it before calling PaySuccess.
     */
    public AliPayListener aliPayListener;

    public void setAliPayListener(AliPayListener aliPayListener) {
        this.aliPayListener = aliPayListener;
    }
}
