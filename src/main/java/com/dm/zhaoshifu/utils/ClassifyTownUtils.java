/*
 * Loads the district list for the saved city and drives a district picker view with single
 * selection. getList fetches the districts, puts an "all" entry first and creates the adapter.
 * showLocationPop then binds that data to a supplied view and wires its reset, confirm, dismiss
 * and item-click handlers. Both methods share the list and adapter fields on the singleton, so
 * getList must finish successfully before showLocationPop can do anything. The chosen district
 * reaches the caller through AraeListener.
 */
package com.dm.zhaoshifu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.AreaAdapter;
import com.dm.zhaoshifu.bean.AreaListBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClassifyTownUtils {
    public static ClassifyTownUtils intense;
    /**
     * Districts from the last successful getList, with the "all" entry at index 0. Every click
     * handler reads and mutates it in place.
     */
    private List<AreaListBean.DataBean> list;

    public static ClassifyTownUtils getIntense() {
        if (intense == null) {
            intense = new ClassifyTownUtils();
        }
        return intense;
    }

    /**
     * The picker view from the latest showLocationPop call.
     */
    private View view;
    /**
     * Stays null until getList gets a successful response. showLocationPop returns early while it
     * is null.
     */
    private AreaAdapter adapter;

    /**
     * AraeListener receives the chosen district's id and name. dismissListener asks the caller to
     * close the picker.
     */
    public interface AraeListener {
        void AraeListener(String areaId, String area);

        void dismissListener();
    }

    public AraeListener listener;

    public void setListener(AraeListener listener) {
        this.listener = listener;
    }

    /**
     * Reads city_id from SharedPreferences and sends it as {"cityId": id} with only a timestamp,
     * no account credentials.
     */
    public void getList(final Context context) {
        String city_id = SharedPreferenceUtil.getInstance(context).getValue("city_id", "");
        if (TextUtils.isEmpty(city_id)) {
            // With no saved city id, the request falls back to "62".
            city_id = "62";
        }
        final JSONObject object = new JSONObject();
        try {
            object.put("cityId", city_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(StatusBarCompat1.TAG, "getList: " + city_id);
        RequestDate.RequestDate().flatMap(new Func1<TimeBean, Observable<AreaListBean>>() {
            @Override
            public Observable<AreaListBean> call(TimeBean s) {
                return RetrofitHelper.getService(RequestService.class).areaList("" + s.getData().getTimestamp(), object.toString());
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreaListBean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(StatusBarCompat1.TAG, "onNext:1 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(StatusBarCompat1.TAG, "onNext:2 " + e.getMessage());
                    }

                    @Override
                    public void onNext(AreaListBean bean) {
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getMessage());
                        Log.i(StatusBarCompat1.TAG, "onNext:3 " + bean.getCode());
                        // Only code 128 updates the data. Other codes leave list and adapter as
                        // they were.
                        if (bean.getCode() == 128) {
                            AreaListBean.DataBean data = new AreaListBean.DataBean();
                            data.setCheck(true);
                            // The prepended "all" entry has an empty id and starts checked.
                            // Confirming without another pick therefore reports an empty id.
                            data.setArea("全部");
                            data.setId("");
                            list = bean.getData();
                            // Inserts into the list taken from the response bean, so the bean and
                            // this field share one list.
                            list.add(0, data);
                            adapter = new AreaAdapter(context);
                        }
                    }
                });
    }


    /**
     * Wires the handlers each time it is called. It does nothing if the view is null or getList
     * has not succeeded yet.
     */
    public void showLocationPop(View location) {
        view = location;
        if (view == null || adapter == null) {
            return;
        }
        final GridView lv_location = (GridView) view.findViewById(R.id.lv_gv_area);
        TextView tv_screen_reset = (TextView) view.findViewById(R.id.tv_screen_reset2);
        TextView tv_screen_sure = (TextView) view.findViewById(R.id.tv_screen_sure2);
        View dismiss = view.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dismissListener();
                }
            }
        });
        // Reset checks only index 0, the "all" entry, and unchecks everything else.
        tv_screen_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Confirm reports the first checked entry. If none is checked, id and name stay null.
        // dismissListener is called before AraeListener.
        tv_screen_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String id = null;
                    String name = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            id = list.get(i).getId();
                            name = list.get(i).getArea();
                            break;
                        }
                    }
                    if (listener != null) {
                        listener.dismissListener();
                        listener.AraeListener(id, name);
                    }
                } else {
                    return;
                }
            }
        });

        // Makes the selection single: it clears every check, checks the tapped position and pushes
        // the list back to the adapter.
        lv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                adapter.SetData(list);
            }
        });

        // Binds the data last, after all handlers are in place.
        if (list != null) {
            adapter.SetData(list);
            lv_location.setAdapter(adapter);
        }
    }
}
