/*
 * Lets the user pick a withdrawal method. Each of the two rows opens AccountManagementActivity
 * with type "card" or "zhifubao" and then closes this screen.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;

public class ChooseDepositActivity extends BaseActivity {
    private TextView tv_title;
    private ImageView iv_back;
    private RelativeLayout rl_zhifubao, rl_card;

    @Override
    public int getLayoutID() {
        return R.layout.activity_choose_deposit;
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        rl_zhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        rl_card = (RelativeLayout) findViewById(R.id.rl_card);
        tv_title.setText("选择提现方式");
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        rl_card.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_card:
                startActivity(new Intent(ChooseDepositActivity.this,AccountManagementActivity.class).putExtra("type","card"));
                // Finishing right after starting the next screen keeps this chooser off the back
                // stack, so back from account management skips it.
                finish();
                break;
            case R.id.rl_zhifubao:
                startActivity(new Intent(ChooseDepositActivity.this,AccountManagementActivity.class).putExtra("type","zhifubao"));
                finish();
                break;
            default:
                break;
        }
    }
}
