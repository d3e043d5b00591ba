/*
 * Shows the user's saved addresses and lets them add another. The list is reloaded on every
 * resume: AddressUtils is asked for the list, and the listener registered right after fills the
 * adapter and attaches it to the ListView. The bottom button opens ChooseAddressActivity, and the
 * title's left icon closes the screen.
 */
package com.dm.zhaoshifu.ui.release;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.adapter.AddressListAdapter;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.AddressListBean;
import com.dm.zhaoshifu.ui.mine.ChooseAddressActivity;
import com.dm.zhaoshifu.utils.AddressUtils;
import com.dm.zhaoshifu.utils.StatusBarCompat1;

public class AddressListActivity extends BaseActivity {

    private TextView tvTitle;
    private AddressListAdapter adapter;
    private ListView listAddress;


    @Override
    public int getLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        // The adapter and listAddress are both set here and are used later by the listener
        // callback registered in onResume.
        adapter = new AddressListAdapter(this);
        findViewById(R.id.tv_bottom).setOnClickListener(this);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        listAddress = findViewById(R.id.list_address);
        tvTitle.setText("我的地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, so it is also reloaded after returning from
        // ChooseAddressActivity.
        AddressUtils.getIntense().getList(this);
        // A new listener replaces the old one on each resume. Its callback swaps in the new rows
        // and reattaches the adapter.
        AddressUtils.getIntense().setListener(new AddressUtils.AraeListener() {
            @Override
            public void AraeListener(AddressListBean bean) {
                adapter.setList(bean.getData());
                listAddress.setAdapter(adapter);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_bottom:
                // Passes type as the string "1", not as an int extra.
                startActivity(new Intent(this,ChooseAddressActivity.class).putExtra("type","1"));
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is logged. No request code has its own case, so the returned data
        // is never read.
        Log.i(StatusBarCompat1.TAG, "onActivityResult: " + resultCode);
        if (data != null) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }


}
