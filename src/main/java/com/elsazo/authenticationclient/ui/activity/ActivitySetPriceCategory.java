/*
 * Category picker that drills down through a category tree and returns the final choice to the
 * caller. The top level is fetched from the server; each tap on an item appends its name to a
 * horizontal breadcrumb list and either shows that item's children or, when it has none, returns
 * the name and id and closes. The back arrow and the system back key also return whatever was
 * chosen last, which may be the initial empty name and zero id.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCategoryList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterClassify;
import com.elsazo.authenticationclient.ui.adapter.AdapterClassifyTip;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.ArrayList;
import java.util.List;

public class ActivitySetPriceCategory extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.rv_classify_tip)
    RecyclerView rv_classify_tip;
    @BindView(R.id.rv_classify)
    RecyclerView rv_classify;

    AdapterClassify adapterClassify;
    AdapterClassifyTip adapterClassifyTip;
    String categoryName = "";
    long categoryId = 0;
    /**
     * Grows by one name per tap and is never trimmed, so it records the full path tapped through
     * the tree.
     */
    List<String> categoryNames = new ArrayList<>();
    /**
     * The context must be an Activity, since the cast is needed to start the picker for a result
     * with request code 302.
     */
    public static void startActivity(Context mContext) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, ActivitySetPriceCategory.class), 302);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_price_category;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(ActivitySetPriceCategory.this, top_view);
        adapterClassifyTip = new AdapterClassifyTip();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivitySetPriceCategory.this);
        // Horizontal so the chosen names read left to right as a path.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_classify_tip.setLayoutManager(linearLayoutManager);
        rv_classify_tip.setAdapter(adapterClassifyTip);
        adapterClassify = new AdapterClassify();
        rv_classify.setLayoutManager(new LinearLayoutManager(ActivitySetPriceCategory.this));
        adapterClassify.setOnClickListener(new AdapterClassify.OnClickListener() {
            @Override
            public void OnClick(List<BeanCategoryList.DataDTO> data,String name,long id) {
                categoryName = name;
                categoryId = id;
                categoryNames.add(categoryName);
                rv_classify_tip.setVisibility(View.VISIBLE);
                adapterClassifyTip.refresh(categoryNames);
                // Non-null children mean a branch: the same list is reused for the next level.
                // Null means a leaf, which ends the picker with that choice.
                if (data != null) {
                    adapterClassify.refresh(data);
                } else {
                    // 302 is used as the result code, while ActivitySetPrice checks only the
                    // request code.
                    setResult(302, new Intent().putExtra("categoryName", categoryName).putExtra("categoryId", categoryId));
                    finish();
                }
            }
        });
        rv_classify.setAdapter(adapterClassify);
        showDialog();
        CenterAPI.getInstance().getCategoryList( BeanCategoryList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);
            }

            @Override
            public void onSuccess(Object model) {
                dismissDialog();
                BeanCategoryList beanCategoryList = (BeanCategoryList) model;
                // Only the top level comes from the server; deeper levels arrive through the click
                // callback.
                adapterClassify.refresh(beanCategoryList.data);
            }
        });
    }
    @OnClick({R.id.iv_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns the last tapped name and id, so leaving midway through the tree still
                // reports the deepest branch reached.
                setResult(302, new Intent().putExtra("categoryName", categoryName).putExtra("categoryId", categoryId));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before finishing, otherwise it is not delivered
        setResult(302, new Intent().putExtra("categoryName", categoryName).putExtra("categoryId", categoryId));
        super.onBackPressed();
    }

}
