/*
 * Shows the pending counts of ordinary, integral and after-sales orders on three cards, and opens
 * the matching list screen when a card is tapped. The counts are fetched from CenterAPI on every
 * resume. A response with status "200" and data stores the three counts in Constant's static
 * fields and then shows them. Errors are ignored, so the cards and Constant keep their last
 * values.
 */
package com.elsazo.authenticationclient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanOrderCountInfo;
import com.elsazo.authenticationclient.base.BaseFragment;
import com.elsazo.authenticationclient.base.Constant;
import com.elsazo.authenticationclient.ui.activity.ActivityAfterSalesList;
import com.elsazo.authenticationclient.ui.activity.ActivityIntegralOrder;
import com.elsazo.authenticationclient.ui.activity.ActivityOrder;

/**
 * 订单首页：普通订单、积分订单、售后订单三张卡片，显示各自待处理的数量
 */
public class FragmentOraderAll extends BaseFragment {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_ordinary_order_num)
    TextView tv_ordinary_order_num;
    @BindView(R.id.tv_integral_order_num)
    TextView tv_integral_order_num;
    @BindView(R.id.tv_after_sales_order_num)
    TextView tv_after_sales_order_num;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(getActivity(), top_view);
    }

    /**
     * The counts are fetched each time the tab comes back, so orders handled on the list screens
     * are reflected.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderCountInfo();
    }

    private void getOrderCountInfo() {
        CenterAPI.getInstance().getOrderCountInfo(BeanOrderCountInfo.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object result) {
                BeanOrderCountInfo bean = (BeanOrderCountInfo) result;
                // The status is compared as the text "200". A null tv_ordinary_order_num means the
                // views were unbound before the response came.
                if ("200".equals(bean.status) && bean.data != null && tv_ordinary_order_num != null) {
                    // The (int) cast narrows each count from the response. The values are kept in
                    // Constant so other code can read them without a new request.
                    Constant.OrderNum = (int) bean.data.orderCount;
                    Constant.IntegralOrderNum = (int) bean.data.goodsOrderCount;
                    Constant.afterSalesOrderNum = (int) bean.data.refundCount;
                    tv_ordinary_order_num.setText(String.valueOf(Constant.OrderNum));
                    tv_integral_order_num.setText(String.valueOf(Constant.IntegralOrderNum));
                    tv_after_sales_order_num.setText(String.valueOf(Constant.afterSalesOrderNum));
                }
            }

            // A failed request changes nothing, so the last counts stay on screen.
            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }

    /**
     * The three cards share this handler and are told apart by view id.
     */
    @OnClick({R.id.cv_ordinary_order, R.id.cv_integral_order, R.id.cv_after_sales_order})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cv_ordinary_order:
                ActivityOrder.startActivity(mContext);
                break;
            case R.id.cv_integral_order:
                ActivityIntegralOrder.startActivity(mContext);
                break;
            case R.id.cv_after_sales_order:
                ActivityAfterSalesList.startActivity(mContext);
                break;
        }
    }
}
