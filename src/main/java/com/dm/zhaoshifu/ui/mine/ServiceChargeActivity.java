/*
 * Shows a fixed service-charge page titled 手续费. Its only action is the back arrow, which closes
 * the page and is wired directly in initView, so initEvent and onClick have nothing to do.
 */
package com.dm.zhaoshifu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;

/**
 * 手续费
 */
public class ServiceChargeActivity  extends BaseActivity {
    private TextView tv_title;
    private ImageView iv_back;

    @Override
    public int getLayoutID() {
        return R.layout.activity_service_charge;
    }

    @Override
    public void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        iv_back=(ImageView)findViewById(R.id.iv_title_left);
        tv_title.setText("手续费");
        // Uses its own listener instead of the activity's onClick, which is left empty.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceChargeActivity.this.finish();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View view) {

    }
}
