/*
 * Hosts four after-sales order list pages in a ViewPager that cannot be swiped, so pages change
 * only through four tab layouts whose indices match the page order; a search entry opens another
 * screen. init builds the tab list, creates the page fragments once, then wires the pager, its
 * adapter and its inset handling, and selects page 0 after a post. changeItem keeps the tab
 * selection, each page's visibility hint and the pager's current item in step.
 */
package com.elsazo.authenticationclient.ui.fragment;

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
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.ui.activity.ActivityAfterSalesList;
import com.elsazo.authenticationclient.ui.adapter.PageAdapter;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAfterSalesFailureOrderlist;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAfterSalesOrderlist;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAfterSalesSuccessOrderlist;
import com.elsazo.authenticationclient.ui.fragment.afterSales.FragmentAllAfterSalesOrderlist;
import com.elsazo.authenticationclient.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentAfterSalesOrder extends BaseFragment {
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.rl_all_after_sales_order)
    RelativeLayout rl_all_after_sales_order;
    @BindView(R.id.rl_after_sales_order)
    RelativeLayout rl_after_sales_order;
    @BindView(R.id.rl_after_sales_failure_order)//失败
            RelativeLayout rl_after_sales_failure_order;
    @BindView(R.id.rl_after_sales_success_order)
    RelativeLayout rl_after_sales_success_order;
    @BindView(R.id.tv_after_sales_order)
    TextView tv_after_sales_order;//售后
    /**
     * Both lists are indexed 0 to 3 in the same order: all, after-sales, failure, success;
     * changeItem and OnClick depend on this order.
     */
    List<Fragment> mFragments = new ArrayList<>();//子项目
    List<RelativeLayout> relativeLayouts = new ArrayList<>();//子项目
    FragmentAllAfterSalesOrderlist fragmentAllAfterSalesOrderlist;
    FragmentAfterSalesOrderlist fragmentAfterSalesOrderlist;
    FragmentAfterSalesFailureOrderlist fragmentAfterSalesFailureOrderlist;
    FragmentAfterSalesSuccessOrderlist fragmentAfterSalesSuccessOrderlist;

    public FragmentAfterSalesOrder() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_after_sales_order;
    }

    @Override
    protected void init() {
        // ImmersionBar sizes top_view to the status bar height, because the window is later set to
        // lay out behind the status bar.
        ImmersionBar.setStatusBarView(getActivity(), top_view);
        // Clearing first stops a second init, run on a new view, from adding the tabs again and
        // pushing indices past 3.
        relativeLayouts.clear();
        relativeLayouts.add(rl_all_after_sales_order);
        relativeLayouts.add(rl_after_sales_order);
        relativeLayouts.add(rl_after_sales_failure_order);
        relativeLayouts.add(rl_after_sales_success_order);

        // The pages are made once: when this view is made again, the pager finds them again in
        // the child manager.
        if (fragmentAllAfterSalesOrderlist == null) {
            fragmentAllAfterSalesOrderlist = new FragmentAllAfterSalesOrderlist();
            fragmentAfterSalesOrderlist = new FragmentAfterSalesOrderlist();
            fragmentAfterSalesFailureOrderlist = new FragmentAfterSalesFailureOrderlist();
            fragmentAfterSalesSuccessOrderlist = new FragmentAfterSalesSuccessOrderlist();
        }

        initViewPage();
    }

    private void initViewPage() {
        try {
            mFragments.clear();
            mFragments.add(fragmentAllAfterSalesOrderlist);
            mFragments.add(fragmentAfterSalesOrderlist);
            mFragments.add(fragmentAfterSalesFailureOrderlist);
            mFragments.add(fragmentAfterSalesSuccessOrderlist);//子fragment
            // A limit equal to the page count, 4, keeps every other page alive, so switching tabs
            // does not rebuild a page.
            mViewPager.setOffscreenPageLimit(mFragments.size());
            PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), mFragments);//设置adapter
            try {
                // clear() acts only on a pager that already has an adapter; a new view's pager has
                // none, so the pages the child manager kept are found again.
                pageAdapter.clear(mViewPager);
                mViewPager.setAdapter(pageAdapter);
            } catch (Exception e) {
                Log.i("Main_log", "e  = " + e.toString());

            } catch (Error e) {
                Log.i("Main_log", "e  = " + e.toString());
            }
            // Posting defers the first selection until the pager's queued work runs after init
            // returns, rather than during view setup.
            mViewPager.post(() -> changeItem(0));//设置选中
            //设置viewPage是否可以滑动
            mViewPager.setScroll(false);
            //设置布局显示到状态栏后面
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The pager applies the insets to itself first; if it did not consume them, each child
            // page gets the same insets, so one page consuming them does not withhold them from
            // the others. The result is marked consumed if any page consumed them.
            ViewCompat.setOnApplyWindowInsetsListener(mViewPager, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, insets);
                    if (applied.isConsumed()) {
                        return applied;
                    }
                    // Now process the content insets
                    final int childCount = mViewPager.getChildCount();
                    boolean consumed = false;

                    for (int i = 0; i < childCount; i++) {
                        if (ViewCompat.dispatchApplyWindowInsets(mViewPager.getChildAt(i), applied).isConsumed()) {
                            consumed = true;
                        }
                    }
                    return consumed ? applied.consumeSystemWindowInsets() : applied;//delete inset
                }
            });

        } catch (Exception e) {
            // An exception anywhere in the pager setup is logged, and the rest of that setup is
            // skipped.
            Log.d("Main_log", "e  = " + e.toString());
        }
    }


    /**
     * pos runs from 0 to 3; for example, changeItem(2) selects only the failure tab, passes true
     * only to the failure page's visibility hint, and jumps there without animation. It uses the
     * page fields directly, so init must have run first.
     */
    public void changeItem(int pos) {
        for (int i = 0; i < relativeLayouts.size(); i++) {
            relativeLayouts.get(i).setSelected(pos == i);
        }
        fragmentAllAfterSalesOrderlist.setVisibleHint(pos == 0);
        fragmentAfterSalesOrderlist.setVisibleHint(pos == 1);
        fragmentAfterSalesFailureOrderlist.setVisibleHint(pos == 2);
        fragmentAfterSalesSuccessOrderlist.setVisibleHint(pos == 3);

        mViewPager.setCurrentItem(pos, false);
    }

    /**
     * ll_search_parts has no page; it opens the after-sales list screen instead of switching
     * pages.
     */
    @OnClick({R.id.rl_after_sales_success_order, R.id.rl_after_sales_order, R.id.rl_after_sales_failure_order, R.id.rl_all_after_sales_order, R.id.ll_search_parts})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all_after_sales_order:
                changeItem(0);
                break;
            case R.id.rl_after_sales_order:
                changeItem(1);
                break;
            case R.id.rl_after_sales_failure_order:
                changeItem(2);
                break;
            case R.id.rl_after_sales_success_order:
                changeItem(3);
                break;
            case R.id.ll_search_parts:
                ActivityAfterSalesList.startActivity(mContext);
                break;
        }
    }

}
