/*
 * Shows four fragment pages in a NoScrollViewPager beneath four bottom-bar LinearLayouts, where
 * tab index i selects page i. initDatas registers on the default EventBus, collects the tabs,
 * creates the fragments and posts initViewPage 500 ms later. initViewPage fills the page list,
 * sets the adapter, shows page 0 and installs a window-insets listener. Tab clicks set the
 * status-bar flags and call changeItem. Any String on the bus containing loginout_success closes
 * the screen, and onDestroy unregisters from the bus.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.PageAdapter;
import com.elsazo.authenticationclient.ui.fragment.FragmentAfterSalesOrder;
import com.elsazo.authenticationclient.ui.fragment.FragmentCommodityManagement;
import com.elsazo.authenticationclient.ui.fragment.FragmentMy;
import com.elsazo.authenticationclient.ui.fragment.FragmentOraderAll;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityMain extends BaseActivity {


    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_item_1)
    LinearLayout ll_item_1;
    @BindView(R.id.ll_item_2)
    LinearLayout ll_item_2;
    @BindView(R.id.ll_item_3)
    LinearLayout ll_item_3;
    @BindView(R.id.ll_item_4)
    LinearLayout ll_item_4;

    FragmentOraderAll fragmentOraderAll;
    FragmentCommodityManagement fragmentCommodityManagement;
    FragmentAfterSalesOrder fragmentAfterSalesOrder;
    FragmentMy fragmentMy;
    /**
     * Filled by initViewPage, whose order must match linearLayouts because changeItem uses the
     * same index for both.
     */
    List<Fragment> mFragments = new ArrayList<>();
    List<LinearLayout> linearLayouts = new ArrayList<>();

    Handler handlerShow = new Handler();
    /**
     * Runs initViewPage once on the main thread after the delay set in initDatas. Exceptions are
     * only printed, so a failure leaves the screen open with no pages.
     */
    Runnable runnableShow = new Runnable() {
        @Override
        public void run() {
            try {
                initViewPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 跳转页面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityMain.class);
        context.startActivity(intent);
    }

    @Subscribe
    public void onUpdateListener(String message) {
        if (!TextUtils.isEmpty(message)) {
            // Matches any message that contains loginout_success, not only an exact match.
            if (message.contains("loginout_success")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        // Clearing first keeps the list at exactly four tabs, indexed 0 to 3 in bar order.
        linearLayouts.clear();
        linearLayouts.add(ll_item_1);
        linearLayouts.add(ll_item_2);
        linearLayouts.add(ll_item_3);
        linearLayouts.add(ll_item_4);
        fragmentOraderAll = new FragmentOraderAll();
        fragmentAfterSalesOrder = new FragmentAfterSalesOrder();
        fragmentCommodityManagement = new FragmentCommodityManagement();
        fragmentMy = new FragmentMy();
        // The pager is filled 500 ms after initDatas rather than at once.
        handlerShow.postDelayed(runnableShow, 500);


    }

    private void initViewPage() {
        try {
            // Page order sets the indices used by changeItem and the tabs: 0 FragmentOraderAll, 1
            // FragmentAfterSalesOrder, 2 FragmentCommodityManagement, 3 FragmentMy.
            mFragments.add(fragmentOraderAll);
           mFragments.add(fragmentAfterSalesOrder);
            mFragments.add(fragmentCommodityManagement);
            mFragments.add(fragmentMy);
            // A limit of 4 with four pages keeps every other page alive, so switching tabs does
            // not rebuild fragments.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), mFragments);
            // Errors from clearing or setting the adapter are only logged, and setup still goes on
            // to changeItem(0).
            try {
                pageAdapter.clear(mViewPager);
                mViewPager.setAdapter(pageAdapter);
            } catch (Exception ex) {
                Log.i("Main_log", "e  = " + ex.toString());
            } catch (Error ex) {
                Log.i("Main_log", "e  = " + ex.toString());
            }
            changeItem(0);
            mViewPager.setScroll(false);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            ViewCompat.setOnApplyWindowInsetsListener(mViewPager, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    // The pager handles the insets first; if that consumes them, the pages get
                    // nothing.
                    WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view, windowInsets);
                    if (insets.isConsumed()) {
                        return insets;
                    }

                    boolean consumed = false;
                    // Every child receives the same insets instead of the pass stopping at the
                    // first that consumes them, so each page can apply its own padding. The result
                    // counts as consumed if any child consumed it.
                    for (int i = 0, count = mViewPager.getChildCount(); i < count; i++) {
                        if (ViewCompat.dispatchApplyWindowInsets(mViewPager.getChildAt(i), insets).isConsumed()) {
                            consumed = true;
                        }
                    }
                    return consumed ? insets.consumeSystemWindowInsets() : insets;

                }
            });

        } catch (Exception ex) {
            Log.d("Main_log", "e  = " + ex.toString());
        }
    }

    //改变点击图标，
    public void changeItem(int index) {
        // Only the tab at index is marked selected; an index outside 0 to 3 leaves none selected.
        for (int i = 0; i < linearLayouts.size(); i++) {
            linearLayouts.get(i).setSelected(index == i);
        }
       // Passing false switches the page without the slide animation.
       mViewPager.setCurrentItem(index, false);
    }

    @OnClick({R.id.ll_item_1, R.id.ll_item_2, R.id.ll_item_3, R.id.ll_item_4})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_item_1:
                // Tabs 1 and 4 drop LIGHT_STATUS_BAR and add LAYOUT_STABLE. Tabs 2 and 3 reuse the
                // flags that initViewPage sets.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                changeItem(0);
                break;
            case R.id.ll_item_2:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                changeItem(1);
                break;
            case R.id.ll_item_3:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                changeItem(2);
                break;
            case R.id.ll_item_4:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                changeItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // ButterKnife binds the four tab ids and the pager from this layout.
        return R.layout.activity_main;
    }
}
