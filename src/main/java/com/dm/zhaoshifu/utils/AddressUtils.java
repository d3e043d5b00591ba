/*
 * Wraps the user's shipping-address requests: add, delete, change, set default and fetch the list.
 * Each method first gets a timestamp from RequestDate, then flatMaps into the matching
 * RequestService call. That call is signed with the timestamp plus the stored account's id and
 * access token. Work runs on the io scheduler and results come back on the main thread. Every
 * method reports through the one shared AraeListener, so the listener most recently set on the
 * singleton receives the results of all five operations.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.util.Log;

import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.bean.BaseBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddressUtils {
    /**
     * Created on the first getIntense call and reused afterwards, so the listener stored on it is
     * shared by every caller.
     */
    public static AddressUtils intense;

    public static AddressUtils getIntense() {
        if (intense == null) {
            intense = new AddressUtils();
        }
        return intense;
    }

    /**
     * Callback fired after an address operation succeeds. Only getList hands it the server's
     * response; the other methods pass a newly constructed, unfilled AddressListBean.
     */
    public interface AraeListener {
        void AraeListener(AddressListBean bean);
    }

    /**
     * Holds only one listener: each setListener call replaces the previous one. While it is null,
     * successful results are dropped, though failure toasts still appear.
     */
    public AraeListener listener;

    public void setListener(AraeListener listener) {
        this.listener = listener;
    }

    /**
     * Adds an address. The json string is passed to addAddress unchanged. The account is read
     * once, when the method is called, so a later login change does not affect a request already
     * in flight.
     */
    public void addList(final Context context, final String json) {
        final Account account = UserUtils.getInstance(context);
        // The timestamp request must finish before the address call is built, because its value is
        // the first argument. A failure in either step ends in onError.
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).addAddress("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), json);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. Neither the listener nor a toast is triggered,
                        // so the user gets no feedback on a network failure.
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // A response code of 123 notifies the listener. Any other code shows the
                        // server's message as a toast instead.
                        if (bean.getCode() == 123) {
                            if (listener != null) {
                                AddressListBean liatBean = new AddressListBean();
                                listener.AraeListener(liatBean);
                            }
                        } else {
                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });

    }

    /**
     * Deletes an address through deleteAddress. It follows the same flow as addList, but a
     * different code triggers the listener.
     */
    public void deleteList(final Context context, final String json) {
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).deleteAddress("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), json);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // Here the listener fires only on code 162. Any other code, including 123,
                        // is shown as a toast.
                        if (bean.getCode() == 162) {
                            if (listener != null) {
                                AddressListBean liatBean = new AddressListBean();
                                listener.AraeListener(liatBean);
                            }
                        } else {
                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the change through changeAddress. It treats code 123 like addList does.
     */
    public void undataList(final Context context, final String json) {
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).changeAddress("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), json);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        if (bean.getCode() == 123) {
                            if (listener != null) {
                                AddressListBean liatBean = new AddressListBean();
                                listener.AraeListener(liatBean);
                            }
                        } else {
                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the address list. Only the timestamp and credentials are sent; no json body is
     * needed.
     */
    public void getList(final Context context) {
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AddressListBean>>() {
            @Override
            public Observable<AddressListBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).addressList("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token());
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressListBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(AddressListBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // On code 301 the server's own bean, with its data, goes to the listener.
                        // Any other code is ignored silently, with no toast.
                        if (bean.getCode() == 301) {
                            if (listener != null) {
                                listener.AraeListener(bean);
                            }

                        }
                    }
                });
    }

    /**
     * Marks an address as default through defultAddress. The listener fires on code 197; otherwise
     * the server message is toasted.
     */
    public void defultList(final Context context, final String json) {
        final Account account = UserUtils.getInstance(context);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).defultAddress("" + s.getData().getTimestamp(), account.getId(), account.getAccess_token(), json);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        if (bean.getCode() == 197) {

                            if (listener != null) {
                                AddressListBean liatBean = new AddressListBean();
                                listener.AraeListener(liatBean);
                            }
                        } else {
                            MakeToast.showToast(context, bean.getMessage());
                        }
                    }
                });
    }
}
