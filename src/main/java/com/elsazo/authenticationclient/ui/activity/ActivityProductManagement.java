/*
 * Shows products page by page in a pull-to-refresh list and lets the user narrow it with a
 * right-side drawer of filters: name, product number, category, trademark, brand and an inventory
 * range. Categories are picked by drilling down through AdapterClassify, and each tapped level is
 * added to a path of tips; trademarks and brands come from lists fetched on demand and shown in
 * one shared panel. getProductList reads the filter fields and text boxes at call time, so changed
 * filters only take effect on a refresh or on the drawer's confirm button. A string event on
 * EventBus that contains "UpdateProductCustomPrice" starts a refresh.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCategoryList;
import com.elsazo.authenticationclient.api.bean.BeanProduct;
import com.elsazo.authenticationclient.api.bean.BeanTrademarkOrBrandList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterClassify;
import com.elsazo.authenticationclient.ui.adapter.AdapterClassifyTip;
import com.elsazo.authenticationclient.ui.adapter.AdapterProduct;
import com.elsazo.authenticationclient.ui.adapter.AdapterTrademarkOrBrand;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityProductManagement extends BaseActivity {


    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerlayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.et_classify)
    TextView et_classify;
    @BindView(R.id.et_productNo)
    EditText et_productNo;
    @BindView(R.id.et_trademark)
    TextView et_trademark;
    @BindView(R.id.et_brand)
    TextView et_brand;
    @BindView(R.id.et_min)
    EditText et_min;
    @BindView(R.id.et_max)
    EditText et_max;

    @BindView(R.id.ll_other_list)
    LinearLayout ll_other_list;
    @BindView(R.id.ll_classify_list)
    LinearLayout ll_classify_list;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rv_other)
    RecyclerView rv_other;
    @BindView(R.id.tv_other_title)
    TextView tv_other_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_classify_tip)
    RecyclerView rv_classify_tip;
    @BindView(R.id.rv_classify)
    RecyclerView rv_classify;
    AdapterProduct adapterProduct;
    AdapterTrademarkOrBrand adapterTrademarkOrBrand;
    AdapterClassify adapterClassify;
    AdapterClassifyTip adapterClassifyTip;

    /**
     * Page index sent as "start": 0 asks for the first page and replaces the list, and higher
     * values append to it.
     */
    int start = 0;
    /**
     * Holds the last response's nextPage flag; while it is false, onLoadMore skips the request.
     */
    boolean isLoadMore = true;
    /**
     * The category filter is sent only when this name is non-empty, so categoryId alone has no
     * effect.
     */
    String categoryName = "";
    long categoryId = 0;
    /**
     * The drill-down path shown in rv_classify_tip; a new list is assigned each time category
     * picking restarts.
     */
    List<String> categoryNames = new ArrayList<>();
    /**
     * An empty value means no brand or trademark filter is applied.
     */
    String brandId = "";
    String trademarkId = "";

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ActivityProductManagement.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_management;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        EventBus.getDefault().register(this);
        adapterClassifyTip = new AdapterClassifyTip();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_classify_tip.setLayoutManager(linearLayoutManager);
        rv_classify_tip.setAdapter(adapterClassifyTip);
        adapterClassify = new AdapterClassify();
        rv_classify.setLayoutManager(new LinearLayoutManager(this));
        adapterClassify.setOnClickListener(new AdapterClassify.OnClickListener() {
            @Override
            public void OnClick(List<BeanCategoryList.DataDTO> dataDTOList, String name, long id) {
                categoryName = name;
                categoryId = id;

                categoryNames.add(name);
                rv_classify_tip.setVisibility(View.VISIBLE);
                adapterClassifyTip.refresh(categoryNames);

                if (dataDTOList != null) {
                    adapterClassify.refresh(dataDTOList);
                } else {
                    adapterClassify.refresh(new ArrayList<>());
                }
            }
        });
        rv_classify.setAdapter(adapterClassify);


        adapterTrademarkOrBrand = new AdapterTrademarkOrBrand();
        rv_other.setLayoutManager(new LinearLayoutManager(this));
        adapterTrademarkOrBrand.setOnClickListener(new AdapterTrademarkOrBrand.OnClickListener() {
            @Override
            public void OnClick(String name, String id, int type) {
                // getBrand sets type 1, so the pick fills the brand filter; any other type, such
                // as the 0 set by getTrademarkList, fills the trademark filter.
                if (type == 1) {
                    brandId = id;
                    et_brand.setText(name);
                } else {
                    trademarkId = id;
                    et_trademark.setText(name);
                }
                ll_other_list.setVisibility(View.GONE);
                // Clearing the keyword and hiding the search bar means the panel opens fresh the
                // next time.
                et_search.setText("");
                ll_search.setVisibility(View.GONE);
            }
        });
        rv_other.setAdapter(adapterTrademarkOrBrand);

        // Locked closed so that a swipe cannot open the drawer; tv_screen still opens it from code
        // with openDrawer.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerlayout.setFocusableInTouchMode(false);
        tv_title.setText("产品管理");
        adapterProduct = new AdapterProduct(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterProduct.setOnClickListener(new AdapterProduct.OnClickListener() {
            @Override
            public void OnClick(long productId) {
                ActivityProductDetail.startActivity(mContext, productId);
            }
        });
        recyclerView.setAdapter(adapterProduct);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Once a page has reported no next page, further load-more gestures send no
                // request.
                if (isLoadMore) {
                    start++;
                    getProductList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to the first page and turns load-more back on.
                isLoadMore = true;
                start = 0;
                getProductList();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilsIME.hideSoftInput(et_search);
                    showDialog();
                    // The search bar is made visible only after a trademark list loads, and it is
                    // hidden for brands, so the keyword filters trademarks only.
                    getTrademarkList();
                    return true;
                }
                return false;
            }
        });

        // autoRefresh runs the onRefresh callback above, which loads the first page as soon as the
        // screen opens.
        refreshLayout.autoRefresh();
    }


    @OnClick({R.id.et_classify, R.id.et_trademark, R.id.et_brand, R.id.tv_reset, R.id.tv_screen, R.id.determine, R.id.tv_set_price,
            R.id.iv_back, R.id.tv_other_determine, R.id.tv_classify_determine})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.et_classify:
                //分类
                getCategoryList();
                // Opening the category picker clears the displayed path, but categoryName and
                // categoryId keep the earlier choice until a new category is tapped.
                adapterClassifyTip.refresh(new ArrayList<>());
                categoryNames = new ArrayList<>();
                rv_classify_tip.setVisibility(View.GONE);
                ll_classify_list.setVisibility(View.VISIBLE);
                break;
            case R.id.et_trademark:
                //商标
                et_search.setText("");
                // Fetches the whole trademark list, because the search text was just cleared.
                getTrademarkList();
                break;
            case R.id.et_brand:
                //品牌
                et_search.setText("");
                ll_search.setVisibility(View.GONE);
                getBrand();
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_screen:
                mDrawerlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.determine:
                mDrawerlayout.closeDrawer(Gravity.RIGHT);
                // Going back to page 0 makes the response replace the list with results for the
                // current filters.
                start = 0;
                showDialog();
                getProductList();
                break;
            case R.id.tv_set_price:
                ActivitySetPrice.startActivity(mContext, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other_determine:
                et_search.setText("");
                ll_search.setVisibility(View.GONE);
                ll_other_list.setVisibility(View.GONE);
                break;
            case R.id.tv_classify_determine:
                ll_classify_list.setVisibility(View.GONE);
                // Copies the last tapped category's name into the filter field; the id used by the
                // request was already stored when it was tapped.
                et_classify.setText(categoryName);
                break;
        }
    }

    private void getTrademarkList() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // The keyword is sent only when it is non-empty, so an empty search lists all trademarks.
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            map.put("keyword", et_search.getText().toString());
        }
        CenterAPI.getInstance().getTrademarkList(map, BeanTrademarkOrBrandList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanTrademarkOrBrandList bean = (BeanTrademarkOrBrandList) o;
                tv_other_title.setText("选择配件品牌");
                ll_search.setVisibility(View.VISIBLE);
                // When data is null, the dialog is still dismissed but the panel stays hidden and
                // the adapter is left unchanged.
                if (bean.data != null) {
                    // Type 0 makes later taps in the shared panel write trademarkId instead of
                    // brandId.
                    adapterTrademarkOrBrand.setType(0);
                    adapterTrademarkOrBrand.refresh(bean.data);
                    ll_other_list.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getBrand() {
        showDialog();
        // Brands are requested with no parameters, so the list is never filtered by keyword.
        CenterAPI.getInstance().getBrandList(new HashMap<>(), BeanTrademarkOrBrandList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanTrademarkOrBrandList bean = (BeanTrademarkOrBrandList) o;
                tv_other_title.setText("选择品牌");
                if (bean.data != null) {
                    adapterTrademarkOrBrand.setType(1);
                    adapterTrademarkOrBrand.refresh(bean.data);
                    ll_other_list.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void getProductList() {
        Map<String, Object> map = new HashMap<>();
        // The page index is sent as a string. For example, start 0 with name "abc" and min "5"
        // gives {start:"0", name:"abc", minInventoryQuantity:"5"}.
        map.put("start", "" + start);
        if (!TextUtils.isEmpty(et_name.getText().toString())) {
            map.put("name", et_name.getText().toString());
        }
        // The category is gated on its name rather than on categoryId being non-zero.
        if (!TextUtils.isEmpty(categoryName)) {
            map.put("categoryId", categoryId);
        }
        if (!TextUtils.isEmpty(et_productNo.getText().toString())) {
            map.put("productNo", et_productNo.getText().toString());
        }
        if (!TextUtils.isEmpty(trademarkId)) {
            map.put("trademarkId", trademarkId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brandId", brandId);
        }
        // Both inventory bounds are sent as raw text, and nothing here checks that min is at most
        // max.
        if (!TextUtils.isEmpty(et_min.getText().toString())) {
            map.put("minInventoryQuantity", et_min.getText().toString());
        }
        if (!TextUtils.isEmpty(et_max.getText().toString())) {
            map.put("maxInventoryQuantity", et_max.getText().toString());
        }
        CenterAPI.getInstance().getProductList(map, BeanProduct.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                // A failed later page is asked for again by the next load more.
                if (start > 0) {
                    start--;
                }
                if (refreshLayout != null) {
                    // Both indicators are finished because this request may come from either a
                    // refresh or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanProduct bean = (BeanProduct) o;
                // nextPage decides whether load-more stays enabled; bean.data is read without a
                // null check.
                isLoadMore = bean.data.nextPage;
                if (bean.data.list != null) {
                    // Page 0 replaces the adapter's items and later pages append; a null list
                    // changes nothing, but the indicators are still finished.
                    if (start == 0) {
                        adapterProduct.refresh(bean.data.list);
                    } else {
                        adapterProduct.loadMore(bean.data.list);
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (!isLoadMore) {
                        // Tells the layout that no further pages exist, so the footer shows its
                        // no-more-data state.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Clears the filter state and fields but neither reloads the list nor clears the category
     * path; the next refresh or confirm sends no filters.
     */
    private void reset() {
        categoryId = 0;
        trademarkId = "";
        brandId = "";
        categoryName = "";

        et_name.setText("");
        et_classify.setText("");
        et_productNo.setText("");
        et_trademark.setText("");
        et_brand.setText("");
        et_min.setText("");
        et_max.setText("");
    }

    private void getCategoryList() {
        showDialog();
        // Loads the top level of categories; unlike the other requests, a failure here also shows
        // the server message in a toast.
        CenterAPI.getInstance().getCategoryList2(BeanCategoryList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                BeanCategoryList baseBean = (BeanCategoryList) o;
                // Replaces whatever drill-down level was showing with the top level.
                adapterClassify.refresh(baseBean.data);
            }
        });
    }

    @Subscribe
    public void onUpdateListener(String event) {
        // Matches by substring, so any posted string containing the marker triggers a refresh,
        // while null or empty events are ignored.
        if (!TextUtils.isEmpty(event) && event.contains("UpdateProductCustomPrice")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initDatas so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
