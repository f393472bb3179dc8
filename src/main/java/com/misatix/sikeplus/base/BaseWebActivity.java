/*
 * Shows the page whose URL arrives in the WEB_URL extra, with JavaScript turned on; the chrome
 * client copies the page title into the title bar, and the back button closes the screen.
 */
package com.misatix.sikeplus.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatix.mylib.consts.ParamsConsts;
import com.misatix.sikeplus.R;

/**
 * 网页：显示 web_url 的页面，标题栏显示网页标题
 */
public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageView btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        // Must come after setContentView, so the bound views exist when the fields are set.
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // Fires each time a loaded page reports its title, including after a link is followed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        // The activity has to be started with WEB_URL as a String extra.
        webView.loadUrl(getIntent().getStringExtra(ParamsConsts.WEB_URL));
    }

    @Override
    public String pageName() {
        return "网页";
    }

    /**
     * Back finishes the activity; it does not step back in the web history.
     */
    @OnClick(R.id.bt_back)
    public void onViewClicked(View view) {
        finish();
    }
}
