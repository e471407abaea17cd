/*
 * Shows an order list split into five status tabs, each a fragment page inside a pager that cannot
 * be swiped, so pages change only through the tab headers. initDatas builds the header and
 * fragment lists in one shared index order, and initViewPage feeds the fragments to the adapter
 * and opens the pending tab after a short delay. changeItem is the single switch point: it marks
 * one header selected, tells each fragment whether it is the visible one, and moves the pager. A
 * String event on EventBus updates the pending-count badge, so the activity registers in initDatas
 * and unregisters in onDestroy.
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

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.base.Constant;
import com.elsazo.authenticationclient.ui.adapter.PageAdapter;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentAllOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentCloseOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentCompletedOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentPendingOrder;
import com.elsazo.authenticationclient.ui.fragment.order.FragmentWaitReceivingOrder;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Order screen with five tabs backed by a non-swiping pager. Tab index order is fixed: 0 all, 1
 * pending, 2 wait receiving, 3 completed, 4 close. relativeLayouts, mFragments and the cases in
 * changeItem and OnClick must all keep this order.
 */
public class ActivityOrder extends BaseActivity{
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.rl_pending_order)
    RelativeLayout rl_pending_order;
    @BindView(R.id.tv_pending_order)
    TextView tv_pending_order;
    @BindView(R.id.rl_wait_receiving_order)
    RelativeLayout rl_wait_receiving_order;
    @BindView(R.id.rl_completed_order)
    RelativeLayout rl_completed_order;
    @BindView(R.id.rl_close_order)
    RelativeLayout rl_close_order;
    @BindView(R.id.rl_all_order)
    RelativeLayout rl_all_order;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager mViewPager;
    /**
     * Fragment pages in pager order. They are added once in initViewPage and handed to
     * PageAdapter, so index i here is pager position i.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the tab header views in pager order, so position i in changeItem selects
     * relativeLayouts.get(i).
     */
    List<RelativeLayout> relativeLayouts = new ArrayList<>();

    /**
     * The five fragments are also kept as fields so changeItem can call setVisibleHint on each one
     * directly, without looking it up in mFragments.
     */
    FragmentAllOrder fragmentOrderListAll;
    FragmentPendingOrder fragmentPendingOrder;
    FragmentWaitReceivingOrder fragmentOrderListWaitReceiving;
    FragmentCompletedOrder fragmentOrderListCompleted;
    FragmentCloseOrder fragmentCloseOrder;

    /**
     * Static entry point. It needs only a Context because the screen reads no extras.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,ActivityOrder.class));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDatas, so the destroyed activity gets no more badge
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus but acts only on text containing
     * "Update_order_num". It reads the shared Constant.OrderNum: with 3 the badge shows "(3)", and
     * with 0 or a negative count it is hidden.
     */
    @Subscribe
    public void onUpdateListener(String text){
        if (!TextUtils.isEmpty(text) && text.contains("Update_order_num")){
            if (Constant.OrderNum<=0){
                tv_pending_order.setVisibility(View.GONE);
            }else {
                tv_pending_order.setText("("+Constant.OrderNum+")");
                tv_pending_order.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initDatas() {
        // Registered before the views are filled, so a count update posted while the screen loads
        // can already reach the badge.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this, top_view);
        // Clearing first keeps the list at exactly five headers even if initDatas runs more than
        // once.
        relativeLayouts.clear();
        relativeLayouts.add(rl_all_order);
        relativeLayouts.add(rl_pending_order);
        relativeLayouts.add(rl_wait_receiving_order);
        relativeLayouts.add(rl_completed_order);
        relativeLayouts.add(rl_close_order);

        // These must exist before initViewPage, which adds these fields to mFragments. Otherwise
        // the pager and changeItem would see nulls.
        fragmentOrderListAll = new FragmentAllOrder();
        fragmentPendingOrder = new FragmentPendingOrder();
        fragmentOrderListWaitReceiving = new FragmentWaitReceivingOrder();
        fragmentOrderListCompleted = new FragmentCompletedOrder();
        fragmentCloseOrder = new FragmentCloseOrder();

        initViewPage();
    }
    private void initViewPage() {
        try{
            mFragments.add(fragmentOrderListAll);
            mFragments.add(fragmentPendingOrder);
            mFragments.add(fragmentOrderListWaitReceiving);
            mFragments.add(fragmentOrderListCompleted);
            mFragments.add(fragmentCloseOrder);

            // The limit equals the page count (5), so every page stays alive off screen and keeps
            // its state between tab switches.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), mFragments);

            // Errors and Exceptions from clearing or attaching the adapter are only logged. The
            // rest of the setup, including the delayed tab switch, still runs.
            try {
                adapter.clear(mViewPager);
                mViewPager.setAdapter(adapter);
            }catch (Exception e1){
                Log.i("Main_log","e  = "+e1.toString());
            }catch (Error e1){
                Log.i("Main_log","e  = "+e1.toString());
            }
            // LAYOUT_FULLSCREEN lets content draw under the status bar, which is why top_view
            // stands in for it. LIGHT_STATUS_BAR asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Hands window insets to every page in turn, not just the first one that consumes
            // them. Each fragment can then pad itself. The insets count as consumed when any child
            // consumed them.
            ViewCompat.setOnApplyWindowInsetsListener(mViewPager, new OnApplyWindowInsetsListener(){
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                    WindowInsetsCompat applyWindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
                    if (applyWindowInsetsCompat.isConsumed()) {
                        return applyWindowInsetsCompat;
                    }
                    boolean consumed = false;
                    int childCount = mViewPager.getChildCount();
                    for (int i = 0; i < childCount; ++i) {
                        if (ViewCompat.dispatchApplyWindowInsets(mViewPager.getChildAt(i), applyWindowInsetsCompat).isConsumed()) {
                            consumed = true;
                        }
                    }
                    return consumed ? applyWindowInsetsCompat.consumeSystemWindowInsets() : applyWindowInsetsCompat;
                }
            });
            // After 500 ms the screen moves to tab 1 (pending), so it opens on pending orders, not
            // on position 0. The Handler is bound to the looper of the thread running initDatas.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeItem(1);
                }
            }, 500);
        }catch (Exception e){
            Log.d("Main_log","e  = "+e.toString());
        }
    }

    /**
     * Indices follow the class's tab order. Exactly one header is selected and one fragment gets a
     * true hint when position is 0 to 4. setCurrentItem is called with false, so the page jumps
     * there without animation.
     */
    public void changeItem(int position){
        for (int i=0;i<relativeLayouts.size();i++){
            relativeLayouts.get(i).setSelected(position == i);
        }
        fragmentOrderListAll.setVisibleHint(position==0);
        fragmentPendingOrder.setVisibleHint(position==1);
        fragmentOrderListWaitReceiving.setVisibleHint(position==2);
        fragmentOrderListCompleted.setVisibleHint(position==3);
        fragmentCloseOrder.setVisibleHint(position==4);
        mViewPager.setCurrentItem(position,false);

    }

    /**
     * Maps each header to its fixed index. Back closes the screen and the search row opens
     * ActivityOrderList.
     */
    @OnClick({R.id.iv_back,R.id.rl_all_order,R.id.rl_pending_order,R.id.rl_wait_receiving_order,R.id.rl_completed_order,R.id.rl_close_order,R.id.ll_search_parts})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_order:
                changeItem(0);
                break;
            case R.id.rl_pending_order:
                changeItem(1);
                break;
            case R.id.rl_wait_receiving_order:
                changeItem(2);
                break;
            case R.id.rl_completed_order:
                changeItem(3);
                break;
            case R.id.rl_close_order:
                changeItem(4);
                break;
            case R.id.ll_search_parts:
                ActivityOrderList.startActivity(mContext);
                break;
        }
    }
}
