/*
 * Shows a help menu whose heading comes from the "help" intent extra. Each of three rows opens
 * WebActivity with that row's label as the page title and a fixed content address, and the back
 * icon closes the screen. Clicks from all four views are registered in initEvent and routed
 * through the single onClick below.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    private ImageView back;
    private RelativeLayout rl_law, rl_user_agreement, rl_behavior;
    private TextView tv_title, tv_law, tv_agreement, tv_behavior;

    @Override
    public int getLayoutID() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        rl_law = (RelativeLayout) findViewById(R.id.rl_law);
        rl_user_agreement = (RelativeLayout) findViewById(R.id.rl_user_agreement);
        rl_behavior = (RelativeLayout) findViewById(R.id.rl_behavior);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_law = (TextView) findViewById(R.id.tv_law);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        tv_behavior = (TextView) findViewById(R.id.tv_behavior);
        back = (ImageView) findViewById(R.id.iv_title_left);
        // The caller chooses the heading text through the "help" extra rather than the layout.
        tv_title.setText(getIntent().getStringExtra("help"));
    }

    @Override
    public void initEvent() {
        rl_law.setOnClickListener(this);
        rl_user_agreement.setOnClickListener(this);
        rl_behavior.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each page title is read from the row's own label at click time, so changing the label in
        // the layout also changes the WebActivity heading. The three addresses differ only in
        // their id parameter.
        switch (v.getId()) {
            case R.id.rl_law:
                startActivity(new Intent(HelpActivity.this, WebActivity.class)
                        .putExtra("title", tv_law.getText().toString())
                        .putExtra("url", "http://admin.example/api/content?id=2"));
                break;
            case R.id.rl_user_agreement:
                startActivity(new Intent(HelpActivity.this, WebActivity.class)
                        .putExtra("title", tv_agreement.getText().toString())
                        .putExtra("url", "http://admin.example/api/content?id=5"));
                break;
            case R.id.rl_behavior:
                startActivity(new Intent(HelpActivity.this, WebActivity.class)
                        .putExtra("title", tv_behavior.getText().toString())
                        .putExtra("url", "http://admin.example/api/content?id=4"));
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
