package com.elsazo.authenticationclient.base;

import android.app.Application;
import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * Holds the application Context for the helpers that are called without one (toasts, local store).
 */
public class BaseApplication extends Application {

    private static Context context;

    static {
        // SmartRefreshLayout 2.x's kernel brings no header or footer (1.x had its own), and without
        // them autoRefresh and autoLoadMore never reach the listener: a spinner serves as both.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
