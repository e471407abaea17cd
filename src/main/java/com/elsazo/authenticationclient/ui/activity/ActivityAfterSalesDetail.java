/*
 * Loads one request's detail in getData and fills the screen in setData. There, auditStatus.key
 * decides which panels show: the audit buttons for default, the remark for nopass, and the refund
 * button for passed and not yet refunded. Pass, refuse and refund all go through submit, which
 * adds refundId, posts, broadcasts the change and reloads the detail. Refusing first fetches the
 * preset reasons and waits for the user to pick one. BaseActivity's loading dialog is shown around
 * each request.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanAfterSales;
import com.elsazo.authenticationclient.api.bean.BeanAfterSalesDetail;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanRefundAuditReasonList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.network.GsonUtils;
import com.elsazo.authenticationclient.ui.adapter.AdapterAfterSalesProduct;
import com.elsazo.authenticationclient.utils.UtilsAfterSalesState;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogRefund;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * One after-sales request, by the refundId extra: pending, it is passed or refused with a preset
 * reason; passed and not refunded, it is refunded offline. Each change posts "auditAfterSales".
 */
public class ActivityAfterSalesDetail extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_after_sales_state)
    TextView tv_after_sales_state;
    @BindView(R.id.tv_depot)
    TextView tv_depot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_refund_no)
    TextView tv_refund_no;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_refund)
    TextView tv_refund;

    AdapterAfterSalesProduct adapterAfterSalesProduct;
    String refundId;

    public static void startActivity(Context context, String refundId) {
        // The id is read back in initDatas and sent on unchanged with every request.
        context.startActivity(new Intent(context, ActivityAfterSalesDetail.class).putExtra("refundId", refundId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sales_detail;
    }

    @Override
    public void initDatas() {
        // This works because BaseActivity creates mImmersionBar before calling initDatas.
        mImmersionBar.setStatusBarView(this, top_view);
        refundId = getIntent().getStringExtra("refundId");
        adapterAfterSalesProduct = new AdapterAfterSalesProduct(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterAfterSalesProduct);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("refundId", refundId);
        // Both callbacks close the dialog. A success without data leaves the views as they were
        // and shows no message.
        showDialog();
        CenterAPI.getInstance().getAfterSalesDetail(map, BeanAfterSalesDetail.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();
                BeanAfterSalesDetail bean = (BeanAfterSalesDetail) obj;
                if (bean.data != null) {
                    setData(bean.data);
                }
            }
        });
    }

    private void setData(BeanAfterSalesDetail.DataDTO data) {
        // A missing auditStatus counts as "default", which shows the audit buttons. For example,
        // key "passed" with refunded false hides the audit row and remark row and shows the refund
        // button.
        String state = data.auditStatus != null ? data.auditStatus.key : "default";
        tv_after_sales_state.setText(UtilsAfterSalesState.getAfterSalesState(state, data.refunded));
        if (data.depot != null) {
            // String concatenation prints any null field here as "null".
            tv_depot.setText(data.depot.name + " | " + data.depot.mobile + "  |  " + data.depot.employeeName);
        }
        if (data.product != null) {
            // The goods line is shown as the list's product, with the quantity sent back.
            BeanAfterSales.ProductDTO product = GsonUtils.GsonToBean(GsonUtils.GsonToString(data.product), BeanAfterSales.ProductDTO.class);
            // quantity is set after the copy, so the request's quantity replaces any quantity the
            // product JSON carried.
            product.quantity = data.quantity;
            adapterAfterSalesProduct.refresh(Collections.singletonList(product));
        }
        // amount is printed exactly as concatenation renders it, with no rounding here.
        tv_amount.setText("¥" + data.amount);
        tv_type.setText(data.type != null ? data.type.desc : "");
        tv_reason.setText(data.reason);
        tv_refund_no.setText(data.refundNo);
        tv_order_no.setText(data.orderNo);
        // posttime is passed to the formatter in its string form.
        tv_time.setText(UtilsTimeStamp.getYYYYMMDDHHmm(data.posttime + ""));
        // The remark row shows only when the state is "nopass".
        ll_remark.setVisibility("nopass".equals(state) ? View.VISIBLE : View.GONE);
        tv_remark.setText(data.remark);
        // The audit buttons show only while the state is "default". A reload after a pass or
        // refusal therefore hides them.
        ll_audit.setVisibility("default".equals(state) ? View.VISIBLE : View.GONE);
        // For "passed" with refunded true, all three of remark, audit and refund are hidden.
        tv_refund.setVisibility("passed".equals(state) && !data.refunded ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts the audit (passed, or nopass with the reason as remark) or the refund; on status "200"
     * the lists reload and the detail is read again, otherwise the server's message is shown.
     */
    private void submit(boolean isRefund, Map<String, Object> map) {
        // refundId is added here, so callers supply only their own fields; a refund passes an
        // empty map.
        map.put("refundId", refundId);
        showDialog();
        // One listener serves both posts; only the endpoint chosen below differs.
        OnRequestListener listener = new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) obj;
                // A non-200 status shows the server's message. Even then, the event is posted and
                // the detail is read again.
                if (!"200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center(bean.message);
                }
                // The list screen refreshes on any posted string that contains "auditAfterSales".
                EventBus.getDefault().post("auditAfterSales");
                // Reloading brings in the new state, which hides buttons that no longer apply.
                getData();
            }
        };
        if (isRefund) {
            CenterAPI.getInstance().refundRefund(map, BeanCurrency.class, listener);
        } else {
            CenterAPI.getInstance().auditAfterSales(map, BeanCurrency.class, listener);
        }
    }

    private void audit(String auditStatus, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("auditStatus", auditStatus);
        // A pass sends only auditStatus, while a refusal also carries the chosen reason as remark.
        if (remark != null) {
            map.put("remark", remark);
        }
        submit(false, map);
    }

    /** Offers the preset refusal reasons; the one chosen refuses the request. */
    private void refuse() {
        // The loading dialog covers the reasons fetch, and the reason list appears only after that
        // fetch answers.
        showDialog();
        CenterAPI.getInstance().getRefundAuditReasonList(new HashMap<>(), BeanRefundAuditReasonList.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();
                BeanRefundAuditReasonList bean = (BeanRefundAuditReasonList) obj;
                // With no list in the answer, no dialog opens and no audit is sent.
                if (bean.data == null || bean.data.list == null) {
                    return;
                }
                List<BeanRefundAuditReasonList.ListDTO> list = bean.data.list;
                // For example, three reasons give three items, and tapping the second sends
                // audit("nopass", reasons[1]). An empty list still opens the dialog, with only its
                // title.
                String[] reasons = new String[list.size()];
                for (int i = 0; i < reasons.length; i++) {
                    reasons[i] = list.get(i).reason;
                }
                // mContext is the activity itself, as set in BaseActivity.
                new AlertDialog.Builder(mContext).setTitle(R.string.after_sales_refuse_reason)
                        .setItems(reasons, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                audit("nopass", reasons[which]);
                            }
                        }).show();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_pass, R.id.tv_refuse, R.id.tv_refund})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pass:
                audit("passed", null);
                break;
            case R.id.tv_refuse:
                refuse();
                break;
            case R.id.tv_refund:
                // Each tap creates a new DialogRefund. Its confirmation calls submit with an empty
                // map, to which submit adds refundId.
                DialogRefund dialog = DialogRefund.newInstance();
                dialog.setOnClickListener(new DialogRefund.OnClickListener() {
                    @Override
                    public void submit() {
                        // The outer class is named explicitly because the callback method is also
                        // called submit.
                        ActivityAfterSalesDetail.this.submit(true, new HashMap<>());
                    }
                });
                if (!dialog.isAdded() && !dialog.isVisible() && !dialog.isRemoving()) {
                    dialog.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
                }
                break;
        }
    }
}
