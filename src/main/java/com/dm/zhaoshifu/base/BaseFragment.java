/*
 * Splits fragment setup into two hooks: onCreateView returns whatever initView builds, and
 * initData runs once onActivityCreated fires, after the view exists and the host activity has
 * finished its onCreate, so initData may use both.
 */
package com.dm.zhaoshifu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类: initView() 生成视图, 视图建好后调用 initData()。
 */
public abstract class BaseFragment extends BaseDialogFragment {

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
}
