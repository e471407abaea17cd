/*
 * Screen for changing custom product prices, either by a percentage or by a fixed amount added or
 * taken away, optionally limited to one category. The two amount fields are kept mutually
 * exclusive by text watchers, a popup toggles whether the fixed amount raises or lowers the price,
 * and the category is picked on ActivitySetPriceCategory and read back in onActivityResult. On
 * confirm the filled field, the direction flag and the category id go to the server in one map;
 * success posts an EventBus string and closes the screen after a short delay.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.easypopup.AppDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivitySetPrice extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    @BindView(R.id.tv_fixed_price_tip)
    TextView tv_fixed_price_tip;
    @BindView(R.id.et_fixed_price)
    EditText et_fixed_price;
    @BindView(R.id.et_percentage)
    EditText et_percentage;

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * The type value is passed through unchanged to the price update call; no other use of it
     * appears here.
     */
    public static void startActivity(Context mContext, int type) {
        mContext.startActivity(new Intent(mContext, ActivitySetPrice.class).putExtra("type", type));
    }
    String categoryName = "";
    /**
     * Zero means no category was chosen, and determine then leaves the category out of the
     * request.
     */
    long categoryId = 0;
    int type;
    /**
     * Applies only to the fixed amount: true raises prices, false lowers them; the popup handlers
     * change it.
     */
    boolean isAddOrReduce = true;//是否加价
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_price;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(ActivitySetPrice.this, top_view);
        // A missing extra yields 0.
        type = getIntent().getIntExtra("type", 0);

        et_percentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing a percentage clears the fixed amount. Clearing it fires the other watcher
                // with empty text, which does nothing, so the two watchers do not loop.
                if (!TextUtils.isEmpty(et_percentage.getText().toString())){
                    et_fixed_price.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        et_fixed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirror of the percentage watcher: a fixed amount clears any percentage.
                if (!TextUtils.isEmpty(et_fixed_price.getText().toString())){
                    et_percentage.setText("");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_classify, R.id.tv_determine,R.id.tv_fixed_price_tip})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_classify:
                // Opened for a result with request code 302, which onActivityResult matches.
                ActivitySetPriceCategory.startActivity(mContext);
                break;
            case R.id.tv_determine:
                determine();
                break;
            case R.id.tv_fixed_price_tip:
                // The popup is passed the current direction and reports a choice through OnAdd or
                // OnReduce, each updating the flag and the label together.
                AppDialog.showPop(mContext, layout, tv_fixed_price_tip,isAddOrReduce, new AppDialog.OnShowPopClickListener() {
                    @Override
                    public void OnAdd() {
                        isAddOrReduce = true;
                        tv_fixed_price_tip.setText("加价");
                    }
                    @Override
                    public void OnReduce() {
                        isAddOrReduce = false;
                        tv_fixed_price_tip.setText("减价");
                    }
                });
                break;
        }
    }

    private void determine() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (categoryId != 0){
            paramsMap.put("categoryId", categoryId);
        }
        // At least one of the two fields must hold text; which one wins is decided next.
        if (TextUtils.isEmpty(et_fixed_price.getText().toString())&&TextUtils.isEmpty(et_percentage.getText().toString())) {
            UtilsToast.showSingleToast_Center("请输入百分比或者价格");
            return;
        }
        // The fixed amount is checked first and takes precedence, sending both the amount and the
        // direction; the percentage is sent alone. Both are sent as raw strings, with no numeric
        // check here.
        if (!TextUtils.isEmpty(et_fixed_price.getText().toString())) {
            paramsMap.put("increase", isAddOrReduce);
            paramsMap.put("number", et_fixed_price.getText().toString());
        }else if (!TextUtils.isEmpty(et_percentage.getText().toString())) {
            paramsMap.put("percentage", et_percentage.getText().toString());
        }
        showDialog();
        CenterAPI.getInstance().UpdateProductCustomPrice(type,paramsMap, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);
            }

            @Override
            public void onSuccess(Object model) {
                dismissDialog();
                // A reply counts as success only when its status string is exactly "200"; anything
                // else shows the server message and keeps the screen open.
                if (!"200".equals(((BeanCurrency) model).status)) {
                    UtilsToast.showSingleToast_Center(((BeanCurrency) model).message);
                    return;
                }
                // Posted before closing so other screens subscribed to this string can reload
                // prices.
                EventBus.getDefault().post("UpdateProductCustomPrice");
                UtilsToast.showSingleToast_Center("设置成功");
                // A 500 ms delay before finishing gives the success toast time to appear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the request code; the picker's own result code is not checked.
        if (requestCode == 302) {
            try {
                // An empty or absent name leaves the previous category in place. Any exception
                // here, for example from a null data intent, is only logged.
                if (!TextUtils.isEmpty(data.getStringExtra("categoryName"))) {
                    categoryName = data.getStringExtra("categoryName");
                    categoryId = data.getLongExtra("categoryId",0);
                    tv_classify.setText(categoryName);
                }
            } catch (Exception e) {
                Log.d("login_log", "e  = " + e);
            }
        }
    }
}
