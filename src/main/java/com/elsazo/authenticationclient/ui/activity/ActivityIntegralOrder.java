/*
 * Shows the points-order screen as four pages (all, pending, awaiting receipt, completed) in a
 * NoScrollViewPager, with four RelativeLayout tabs whose selection follows the current page.
 * initDatas registers with EventBus, collects the tabs in page order, creates the four fragments
 * and then calls initViewPage. initViewPage attaches the adapter, passes window insets to every
 * page and, 500 ms later, switches to page 1. changeItem keeps tab selection, each fragment's
 * visible hint and the pager's page aligned by the same index. String events carrying the count
 * marker refresh the pending-count label from Constant.IntegralOrderNum until onDestroy
 * unregisters.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.base.Constant;
import com.elsazo.authenticationclient.ui.adapter.PageAdapter;
import com.elsazo.authenticationclient.ui.fragment.integral.FragmentAllOrder;
import com.elsazo.authenticationclient.ui.fragment.integral.FragmentCompletedOrder;
import com.elsazo.authenticationclient.ui.fragment.integral.FragmentPendingOrder;
import com.elsazo.authenticationclient.ui.fragment.integral.FragmentWaitReceivingOrder;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 积分
 */
public class ActivityIntegralOrder extends BaseActivity {

    /**
     * Balances the register call in initDatas; without it the default EventBus keeps a reference
     * to this destroyed activity and would still deliver events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the four fragments in mFragments order, so page index N is tab N in relativeLayouts.
     */
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager mViewPager;

    /**
     * initDatas copies these four tabs into relativeLayouts in this order: all, pending, awaiting
     * receipt, completed, which is page 0 to 3.
     */
    @BindView(R.id.rl_all_order)
    RelativeLayout rl_all_order;
    @BindView(R.id.rl_pending_order)
    RelativeLayout rl_pending_order;
    @BindView(R.id.rl_wait_receiving_order)
    RelativeLayout rl_wait_receiving_order;
    @BindView(R.id.rl_completed_order)
    RelativeLayout rl_completed_order;
    /**
     * Count label inside the pending tab; onUpdateListener hides it when the shared count is zero
     * or negative.
     */
    @BindView(R.id.tv_pending_order)
    TextView tv_pending_order;
    /**
     * Sized to the status bar by mImmersionBar, because initViewPage lays the window out
     * fullscreen under the status bar.
     */
    @BindView(R.id.top_view)
    View top_view;
    /**
     * Receives every String posted on the default EventBus and acts only on those containing the
     * marker. The number shown comes from the static Constant.IntegralOrderNum, not from the
     * event. For example, a count of 3 shows "(3)", and a count of 0 hides the label. With the
     * default thread mode it runs on the posting thread, so posts must come from the main thread
     * because it touches views.
     */
    @Subscribe
    public void onUpdateListener(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.contains("Update_Integral_order_num")) {
                if (Constant.IntegralOrderNum <= 0) {
                    tv_pending_order.setVisibility(View.GONE);
                } else {
                    tv_pending_order.setText("(" + Constant.IntegralOrderNum + ")");
                    tv_pending_order.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Filled once by initViewPage; its order must match relativeLayouts and the positions used by
     * changeItem.
     */
    List<Fragment> mFragments = new ArrayList<>();                                            //fragment的集合
    List<RelativeLayout> relativeLayouts = new ArrayList<>();                                 //用于tablayout的集合

    FragmentAllOrder fragmentOrderListAll;
    FragmentPendingOrder fragmentPendingOrder;
    FragmentWaitReceivingOrder fragmentOrderListWaitReceiving;
    FragmentCompletedOrder fragmentOrderListCompleted;

    /**
     * Needs no extras, because the screen loads all of its data through its fragments.
     */
    public static void startActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, ActivityIntegralOrder.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order;
    }

    /**
     * Registering first means count events posted during setup are not missed. The clear stops the
     * tabs being added twice if this runs again. The fragments must exist before initViewPage,
     * which puts them in the page list.
     */
    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        mImmersionBar.setStatusBarView(this, top_view);
        relativeLayouts.clear();
        relativeLayouts.add(rl_all_order);
        relativeLayouts.add(rl_pending_order);
        relativeLayouts.add(rl_wait_receiving_order);
        relativeLayouts.add(rl_completed_order);
        fragmentOrderListAll = new FragmentAllOrder();
        fragmentPendingOrder = new FragmentPendingOrder();
        fragmentOrderListWaitReceiving = new FragmentWaitReceivingOrder();
        fragmentOrderListCompleted = new FragmentCompletedOrder();
        initViewPage();
    }

    /**
     * The four tab ids map to pages 0 to 3 in the same order as relativeLayouts. ll_search_parts
     * opens the order list screen instead of changing tabs.
     */
    @OnClick({R.id.iv_back, R.id.rl_all_order, R.id.rl_pending_order, R.id.rl_wait_receiving_order, R.id.rl_completed_order, R.id.ll_search_parts})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.rl_all_order: {
                changeItem(0);
                break;
            }
            case R.id.rl_pending_order: {
                changeItem(1);
                break;
            }
            case R.id.rl_wait_receiving_order: {
                changeItem(2);
                break;
            }
            case R.id.rl_completed_order: {
                changeItem(3);
                break;
            }
            case R.id.ll_search_parts: {
                ActivityIntegralOrderList.startActivity(mContext);
                break;
            }
        }
    }
    /*******************************************************************************************
     * ViewPage
     */

    private void initViewPage() {
        try {
            mFragments.add(fragmentOrderListAll);
            mFragments.add(fragmentPendingOrder);
            mFragments.add(fragmentOrderListWaitReceiving);
            mFragments.add(fragmentOrderListCompleted);
            // A limit equal to the page count (4) keeps every page alive, so switching tabs never
            // recreates a fragment and the four fields remain the instances changeItem calls.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), mFragments);
            try {
                // Clears any pages already held for this pager before attaching. Both Exception
                // and Error are only logged, so a failure leaves the pager without an adapter
                // while the inset and tab setup below still run.
                pageAdapter.clear(mViewPager);
                mViewPager.setAdapter(pageAdapter);
            } catch (Exception e) {
                Log.i("Main_log", "e  = " + e.toString());
            } catch (Error e) {
                Log.i("Main_log", "e  = " + e.toString());
            }

            // Draws content under the status bar with dark status icons; top_view provides the
            // matching gap at the top.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Normal dispatch stops at the first child that consumes the insets. This listener
            // gives the same insets to every page child and reports them consumed if any child
            // consumed them. For example, with 4 children where child 2 consumes, children 3 and 4
            // still receive the insets.
            ViewCompat.setOnApplyWindowInsetsListener(mViewPager, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);
                    if (defaultInsets.isConsumed()) {
                        return defaultInsets;
                    }
                    boolean consumed = false;
                    for (int i = 0, count = mViewPager.getChildCount(); i < count; i++) {
                        if (ViewCompat.dispatchApplyWindowInsets(mViewPager.getChildAt(i), defaultInsets).isConsumed()) {
                            consumed = true;
                        }
                    }
                    return consumed ? defaultInsets.consumeSystemWindowInsets() : defaultInsets;
                }
            });
            // The Handler uses the current thread's Looper. Until the delayed call runs, no tab is
            // selected and page 0 shows; after 500 ms the pending tab (index 1) becomes the
            // starting page.
            final Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    changeItem(1);
                }
            };
            handler.postDelayed(r, 500);
        } catch (Exception e) {
            Log.d("Main_log","e  = "+e.toString());
        }

    }

    /**
     * Expects 0 to 3. Any other value deselects every tab and gives every fragment a false hint.
     * For position 2, only the awaiting-receipt tab is selected and only its fragment gets true.
     * The false argument switches pages without the scroll animation.
     */
    public void changeItem(int position) {
        for (int i = 0; i < relativeLayouts.size(); i++) {
            relativeLayouts.get(i).setSelected(i == position);
        }
        fragmentOrderListAll.setVisibleHint(position == 0);
        fragmentPendingOrder.setVisibleHint(position == 1);
        fragmentOrderListWaitReceiving.setVisibleHint(position == 2);
        fragmentOrderListCompleted.setVisibleHint(position == 3);
        mViewPager.setCurrentItem(position, false);
    }

}
