/*
 * A plain Fragment, not a DialogFragment, adding a lazily built loading dialog with a fixed
 * message.
 */
package com.dm.zhaoshifu.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * 首页 Fragment 的基类: 作为普通页面加入容器, 提供加载进度框。
 */
public class BaseDialogFragment extends Fragment {

    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // Without an attached activity there is no window to show the dialog in, so the call does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中..");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
