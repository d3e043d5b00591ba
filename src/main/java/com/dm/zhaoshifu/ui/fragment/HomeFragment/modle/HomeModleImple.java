/*
 * Decides success from a count's parity and parses a JSON array into marquee items, answering each
 * call synchronously through the given listener; the marquee list persists between calls.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment.modle;

import com.dm.zhaoshifu.bean.HomeMarqueeBean;
import com.dm.zhaoshifu.ui.fragment.HomeFragment.presenter.OnHomeListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeModleImple implements HomeModle {
    private ArrayList<HomeMarqueeBean> mData=new ArrayList<HomeMarqueeBean>();
    @Override
    public void Home(String count, OnHomeListener listener) {
        // Odd counts fail and even ones succeed, so "3" reaches OnFailed and "4" OnSuccess;
        // non-numeric text throws NumberFormatException.
        if (Integer.valueOf(count)%2==1){
            listener.OnFailed();
        }else {
            listener.OnSuccess();
        }
    }

    @Override
    public void homeMarquee(String json, OnHomeListener listener) {
        if (json!=null){
            Gson gson=new Gson();
            HomeMarqueeBean[] bean = gson.fromJson(json, HomeMarqueeBean[].class);
            List<HomeMarqueeBean> Data = Arrays.asList(bean);
            // Replaces earlier results with the newly loaded ones.
            mData.clear();
            mData.addAll(Data);
        }
        // A null json still reports, resending the last loaded list itself.
        listener.OnhomeMarquee(mData);
    }
}
