/*
 * Shows a business summary for a date range and an optional set of shops: turnover, order count,
 * cost, profit and totals by payment type, with a per-shop list below. initDatas sets the range to
 * the current month and loads once. Picking a range in the calendar dialog, or coming back from
 * the shop list with a selection, changes the shared startTime, endTime or depotIdList fields and
 * reloads through getBusinessAnalysis. Tapping a shop row opens the detail screen with that shop's
 * id and the current range turned into long values.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanBusinessAnalysis;
import com.elsazo.authenticationclient.api.bean.BeanDepotIdList;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.network.GsonUtils;
import com.elsazo.authenticationclient.ui.adapter.AdapterBusinessAnalysis;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;
import com.elsazo.authenticationclient.views.dialog.DialogCalendarSelect;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 经营分析
 */
public class ActivityBusinessAnalysis extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.tv_select_shop)
    TextView tv_select_shop;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_turnover_money)
    TextView tv_turnover_money;
    @BindView(R.id.tv_transactions_num)
    TextView tv_transactions_num;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    @BindView(R.id.tv_gross_profit)
    TextView tv_gross_profit;
    @BindView(R.id.tv_gredit)
    TextView tv_gredit;
    @BindView(R.id.tv_face_to_face)
    TextView tv_face_to_face;
    @BindView(R.id.tv_online_pay)
    TextView tv_online_pay;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    AdapterBusinessAnalysis adapterBusinessAnalysis;

    /**
     * Formatted by UtilsTimeStamp.getTime and turned back into longs with getToLong only when sent
     * in a request or passed to the detail screen.
     */
    String startTime = "";
    String endTime = "";

    /**
     * Starts with no shops selected, so the first request carries no depot filter. The whole
     * object is replaced by the JSON the shop list returns.
     */
    BeanDepotIdList depotIdList = new BeanDepotIdList();


    /**
     * Set in initDatas to the first day of the current month and passed to the calendar dialog.
     * Range picks in the dialog do not change it.
     */
    Calendar cale;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActivityBusinessAnalysis.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_analysis;
    }

    @Override
    public void initDatas() {
        mImmersionBar.statusBarView(top_view).statusBarDarkFont(false).init();

        adapterBusinessAnalysis = new AdapterBusinessAnalysis();
        adapterBusinessAnalysis.setOnItemClickListener(new AdapterBusinessAnalysis.OnItemClickListener() {
            @Override
            public void OnClick(long depotId, String depotName, double amount) {
                // The times are passed as strings of long values, so the detail screen can send
                // them unchanged in its own requests.
                ActivityBusinessAnalysisDetail.startActivity(mContext,
                        depotId,
                        UtilsTimeStamp.getToLong(startTime) + "",
                        UtilsTimeStamp.getToLong(endTime) + "",
                        depotName,
                        amount);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterBusinessAnalysis);


        cale = Calendar.getInstance();

        cale.add(Calendar.MONTH, 0);
        // Only the day field changes, so the start keeps the current hour and minute. On the 17th
        // at 10:30, for example, it becomes the 1st at 10:30.
        cale.set(Calendar.DATE, 1);
        startTime = UtilsTimeStamp.getTime(cale.getTime());

        // This local Calendar hides the field, so the field keeps the first-of-month date while
        // this one moves to the month's last day: 30 in April, 29 in a leap-year February.
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.DATE, cale.getActualMaximum(Calendar.DATE));//本月最后一天
        endTime = UtilsTimeStamp.getTime(cale.getTime());

        getBusinessAnalysis();
    }

    @OnClick({R.id.iv_back, R.id.ll_time, R.id.tv_select_shop})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_time:
                showDate();
                break;
            case R.id.tv_select_shop:
                // The current selection goes to the shop list as JSON. onActivityResult handles
                // request code 202 and reads a "depotId" extra.
                ActivityShopList.startActivity(mContext, GsonUtils.GsonToString(depotIdList));
                break;

        }
    }

    private void getBusinessAnalysis() {
        Map<String, Object> map = new HashMap<String, Object>();

        // An empty selection leaves out the "depotIdList" key altogether rather than sending an
        // empty list.
        if (depotIdList != null && depotIdList.list.size() != 0) {
            map.put("depotIdList", depotIdList.list);
        }

        if (!TextUtils.isEmpty(startTime)) {
            // Each time is sent as the string form of its getToLong value; an empty time string
            // leaves its key out.
            map.put("startTime", UtilsTimeStamp.getToLong(startTime) + "");
        }

        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", UtilsTimeStamp.getToLong(endTime) + "");
        }

        // The dialog closes in both callbacks. On error nothing else changes, so the previous
        // figures stay on screen.
        showDialog();
        CenterAPI.getInstance().getBusinessAnalysisList(map, BeanBusinessAnalysis.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();

                BeanBusinessAnalysis bean = (BeanBusinessAnalysis) obj;
                setData(bean);
            }

        });
    }


    private void setData(BeanBusinessAnalysis bean) {
        // tv_time is written here, not when a range is picked, so the label changes only when data
        // arrives. A null data part leaves all earlier figures and the list as they were.
        if (bean.data != null) {
            tv_time.setText(startTime + "-" + endTime);
            tv_turnover_money.setText(bean.data.amount + "");
            tv_transactions_num.setText(bean.data.orderCount + "");
            tv_cost.setText(bean.data.procurementCost + "");
            tv_gross_profit.setText(bean.data.profit + "");

            tv_gredit.setText(bean.data.suspendAmount + "");
            tv_face_to_face.setText(bean.data.localAmount + "");
            tv_online_pay.setText(bean.data.onlineAmount + "");

            adapterBusinessAnalysis.refresh(bean.data.depotList);
        }
    }


    private void showDate() {
        // The dialog gets the first of the current month and the present moment.
        DialogCalendarSelect dialogCalendarSelect = DialogCalendarSelect.newInstance(cale, Calendar.getInstance());

        dialogCalendarSelect.setOnClickListener(new DialogCalendarSelect.OnClickListener() {
            @Override
            public void submit(Calendar startCal, Calendar endCal) {
                // Both ends are formatted with the same getTime used in initDatas, so getToLong
                // can read them back in the request.
                startTime = UtilsTimeStamp.getTime(startCal.getTime());
                endTime = UtilsTimeStamp.getTime(endCal.getTime());

                getBusinessAnalysis();
            }
        });

        if (!dialogCalendarSelect.isAdded() && !dialogCalendarSelect.isVisible() && !dialogCalendarSelect.isRemoving()) {
            dialogCalendarSelect.show(this.getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 202 is handled. A missing extra or the value "-1" keeps the selection
        // and skips the reload. Any exception, such as a null data intent or unparsable JSON, is
        // caught and only logged.
        if (requestCode == 202) {
            try {
                if (!TextUtils.isEmpty(data.getStringExtra("depotId")) && !"-1".equals(data.getStringExtra("depotId"))) {
                    // Replaces the whole selection rather than adding to it.
                    depotIdList = GsonUtils.GsonToBean(data.getStringExtra("depotId"), BeanDepotIdList.class);

                    Log.d("login_log", "depotIdList.list.size()   = " + depotIdList.list.size() );

                    getBusinessAnalysis();
                }
            } catch (Exception ex) {
                Log.d("login_log", "e  = " + ex);

            }
        }
    }
}
