package com.elsazo.authenticationclient.base;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the application Context for the helpers that are called without one (toasts, local store).
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate and null before it, so the store and toast helpers must not run earlier.
     */
    private static Context context;

    // SmartRefreshLayout 1.x had a header and footer built in; 2.x without a header never refreshes,
    // and the lists end with finishLoadMoreWithNoMoreData, which needs a footer that shows it
    static {
        // Registered when the class loads, before any activity can inflate a SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new ClassicsHeader(c));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((c, layout) -> new ClassicsFooter(c));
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
