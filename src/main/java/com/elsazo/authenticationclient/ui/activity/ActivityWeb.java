/*
 * Shows a title bar and loads a given url in an embedded WebView. startActivity passes the title
 * and url as extras. initDatas reads them, sets the title, applies the settings in initwebview and
 * the mixed-content and DOM storage options, then loads the url. The nested clients keep the
 * default WebView behaviour and only add logging for load errors and intercepted requests, so
 * links the page opens load inside this WebView.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;

public class ActivityWeb extends BaseActivity {


    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    String title;
    String url;
    public static void startActivity(Context context, String title, String url) {
        context.startActivity(new Intent(context, ActivityWeb.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public void initDatas() {
        // Uses the inherited mImmersionBar and sets dark status-bar text over top_view.
        mImmersionBar.statusBarView(top_view).statusBarDarkFont(true).init();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tv_title.setText(title);
        initwebview();
        // setMixedContentMode exists only from API 21, hence the version check. A secure page
        // loads no plain-HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 开启 DOM storage API 功能
        webview.getSettings().setDomStorageEnabled(true);
        // Every requested url is written to the debug log under the url_log tag.
        Log.d("url_log", "url  = " + url);
        webview.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    void OnClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public void initwebview() {
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);
        WebSettings settings = webview.getSettings();
        //we can zoom the wabpage , Part of the builtin zoom controls.
        settings.setSupportZoom(true);
        //把web页面设置成js_启动模式 .
        settings.setJavaScriptEnabled(true);
        //把js_能激活成click的模式,比如图片链接.用的Android来打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode lay the page out at its declared width and zoom it out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.requestFocus();
        //可以进行页面的拦截和是否页面显示完成
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyWebChromeClient());
        //自定义长按事件
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //消费长按事件
                return true;
            }
        });
    }


    /**
     * Adds nothing to WebChromeClient; it is set so the WebView has a chrome client with default
     * handling.
     */
    public class MyWebChromeClient extends WebChromeClient {
    }


    /**
     * The page start and page finish overrides only call super. The other overrides add logging
     * and still return the default result, so no request is replaced.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This request-based callback is delivered only on API 23 and above.
            super.onReceivedError(view, request, error);
            Log.i("url_log", "onReceivedError" + error.toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.i("url_log", "--" + request.toString());
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * The framework's default request-based version forwards to this String version, so on
         * newer devices a request can be logged once by each overload.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.i("url_log", "--url:" + url);
            return super.shouldInterceptRequest(view, url);
        }
    }
}
