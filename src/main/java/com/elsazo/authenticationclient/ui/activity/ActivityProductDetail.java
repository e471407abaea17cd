/*
 * Shows one product's details and lets the user set a custom price for it. initDatas reads the
 * product id from the intent, prepares the parameter list and requests the detail. setData spreads
 * the returned data over the views and stores its min and max custom prices. Tapping save parses
 * the price field and sends it with the product id; a 200 status shows a success toast and posts
 * an event on the default EventBus, while any other status shows the server message. A request
 * error while loading closes the screen.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanProductDetail;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterProductParameter;
import com.elsazo.authenticationclient.utils.UtilImageLoader;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @action 商品详情/修改价格
 */
public class ActivityProductDetail extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_price_section)
    TextView tv_price_section;
    @BindView(R.id.tv_inventory_quantity)
    TextView tv_inventory_quantity;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.iv_trademark)
    ImageView iv_trademark;
    @BindView(R.id.tv_trademark)
    TextView tv_trademark;
    @BindView(R.id.xr_trademark)
    XRichText xr_trademark;
    @BindView(R.id.tv_productNo)
    TextView tv_productNo;
    @BindView(R.id.tv_oem)
    TextView tv_oem;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_sales_quantity)
    TextView tv_sales_quantity;
    @BindView(R.id.tv_guarantee_period)
    TextView tv_guarantee_period;
    @BindView(R.id.tv_supply_mode)
    TextView tv_supply_mode;
    @BindView(R.id.tv_refund_pay_freight)
    TextView tv_refund_pay_freight;
    @BindView(R.id.tv_frequently_used)
    TextView tv_frequently_used;
    @BindView(R.id.xr_product_detail)
    XRichText xr_product_detail;

    @BindView(R.id.rv_parameter_list)
    RecyclerView rv_parameter_list;

    /**
     * The id travels as a long extra; initDatas reads it back with 0 as the default when it is
     * absent.
     */
    public static void startActivity(Context context, long productId) {
        Intent intent = new Intent(context, ActivityProductDetail.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void initDatas() {
        //        表示top_view渲染了状态栏高度
        ImmersionBar.setStatusBarView(this, top_view);
        productId = getIntent().getLongExtra("productId", 0);
        adapterProductParameter = new AdapterProductParameter();
        // Nested scrolling is turned off so the list does not take scroll gestures on its own.
        rv_parameter_list.setNestedScrollingEnabled(false);
        rv_parameter_list.setLayoutManager(new LinearLayoutManager(this));
        rv_parameter_list.setAdapter(adapterProductParameter);

        // Gaining focus clears the price field for a new price; leaving it keeps what was typed.
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_price.setText("");
                }
            }
        });
        // The detail request is keyed by the same product id that save later sends.
        Map map = new HashMap();
        map.put("productId", productId);
        showDialog();

        CenterAPI.getInstance().getProductDetail(map, BeanProductDetail.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                // A loading error shows the message and closes the screen. A success with null
                // data keeps the screen open with its layout values.
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                BeanProductDetail bean = (BeanProductDetail) data;
                if (bean.data != null) {
                    setData(bean.data);
                }
            }
        });
        et_price.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!TextUtils.isEmpty(et_price.getText().toString())) {
                try {
                    Double.parseDouble(et_price.getText().toString());
                } catch (NumberFormatException e) {
                    // partial input such as "." is not a number yet
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Stays 0 when the starting intent carried no id.
     */
    long productId = 0;
    AdapterProductParameter adapterProductParameter;

    /**
     * Shows the custom price when it is above 0 and the list price otherwise; for example,
     * customPrice 0 and price 25.0 put 25.0 in the field. Numbers are shown through string
     * concatenation, so a double value of 25 appears as 25.0.
     */
    private void setData(BeanProductDetail.DataDTO data) {
        if (data.customPrice > 0) {
            et_price.setText(data.customPrice + "");
        } else {
            et_price.setText(data.price + "");
        }

        tv_member_price.setText(data.memberPrice + "");
        minCustomPrice = data.minCustomPrice;
        maxCustomPrice = data.maxCustomPrice;
        tv_price_section.setText(data.minCustomPrice + "~" + data.maxCustomPrice);
        tv_inventory_quantity.setText(data.inventoryQuantity + "");
        tv_category.setText(getcategory(data.categoryList));
        // Trademark and brand are null-checked; when either is absent, its views keep their layout
        // text.
        if (data.trademark != null) {
            tv_trademark.setText(data.trademark.name);
            xr_trademark.text(data.trademark.content);
            UtilImageLoader.loadImg(data.trademark.imageUrl, iv_trademark);
        }

        tv_productNo.setText(data.productNo + "");
        tv_oem.setText(data.oem);
        tv_product_name.setText(data.name);
        if (data.brand != null) {
            tv_brand_name.setText(data.brand.name);
        }
        tv_mode.setText(data.model);
        tv_unit.setText(data.unit.desc);
        tv_sales_quantity.setText(data.salesQuantity + "");
        tv_guarantee_period.setText(data.guaranteePeriod + "");
        if (data.supplyMode != null) {
            // Supply mode reads 是 (yes) only when its key is self. Any other key gives 否 (no), and
            // a null supply mode leaves the view untouched.
            tv_supply_mode.setText(data.supplyMode.key.equals("self") ? "是" : "否");
        }
        tv_refund_pay_freight.setText(data.refundPayFreight ? "是" : "否");
        tv_frequently_used.setText(data.frequentlyUsed ? "是" : "否");
        // The parameter refresh and the rich text share one try, so an exception in either is
        // swallowed. If the refresh throws, the rich text is not set.
        try {
            if (data.parameterList != null) {
                adapterProductParameter.refresh(data.parameterList);
            }
            xr_product_detail.text(data.content);
        } catch (Exception e) {
        }
    }

    /**
     * Set from the detail response and shown as the min~max range, for example 10.0~20.0.
     */
    double minCustomPrice = 0;
    double maxCustomPrice = 0;

    /**
     * Tapping the price field also clears it, just as gaining focus does.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.et_price})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.et_price:
                et_price.setText("");
                break;
        }
    }

    /**
     * Parses the field before any request. An entry such as "." hits the catch and returns with no
     * dialog and no message, while "12.5" is sent as customPrice 12.5 together with the product
     * id.
     */
    private void save() {
        double price;
        try {
            price = Double.parseDouble(et_price.getText().toString());
        } catch (NumberFormatException e) {
            // empty or malformed price, nothing to save
            return;
        }
        Map map = new HashMap();
        map.put("productId", productId);
        map.put("customPrice", price);
        showDialog();
        CenterAPI.getInstance().UpdateProductPrice(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(message);

            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                // The request can succeed with a non-200 status. In that case the server message
                // is shown and no event is posted, so the event goes out only for a saved price.
                if (!"200".equals(((BeanCurrency) data).status)) {
                    UtilsToast.showSingleToast_Center(((BeanCurrency) data).message);
                    return;
                }
                UtilsToast.showSingleToast_Center("修改成功");
                //更新产品价格
                EventBus.getDefault().post("UpdateProductCustomPrice");
            }
        });

    }

    /**
     * Joins category names with ">" in list order, so names A, B and C give "A>B>C". An empty list
     * gives "", and a null list throws inside the try, which also returns "".
     */
    private String getcategory(List<BeanProductDetail.CategoryDTO> categoryList) {
        String name = "";
        try {
            for (int i = 0; i < categoryList.size(); i++) {
                if (i == 0) {
                    name = categoryList.get(i).name;
                } else {
                    name = name + ">" + categoryList.get(i).name;
                }
            }
        } catch (Throwable e) {
        }

        return name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }
}
