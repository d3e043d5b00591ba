/*
 * Shows a web page. The "title" extra is set as the title text, the "url" extra is loaded into a
 * WebView with JavaScript enabled, and the left title icon finishes the screen.
 */
package com.dm.zhaoshifu.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;

/**
 * 网页界面: 显示 Intent 里 "title" 的标题, 加载 "url" 的网页。
 */
public class WebActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.activity_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initEvent() {
        findViewById(R.id.iv_title_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left title icon closes the page. Clicks from any other view routed here are
        // ignored.
        if (v.getId() == R.id.iv_title_left) {
            finish();
        }
    }
}
