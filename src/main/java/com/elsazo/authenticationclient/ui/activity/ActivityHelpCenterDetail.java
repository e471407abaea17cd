/*
 * Shows one FAQ entry. The id passed in the Intent extra "faqId" is sent to
 * CenterAPI.getFaqDetail, and the result's title and rich-text content fill tv_name and xRichText.
 * A loading dialog covers the request and is dismissed on success or error.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanFaqDetail;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.views.richtxtview.XRichText;

import java.util.HashMap;
import java.util.Map;

public class ActivityHelpCenterDetail extends BaseActivity {
    /**
     * Callers must pass the FAQ id; it is the only input this screen uses.
     */
    public static void startActivity(Context mContext, String faqId) {
        Intent intent = new Intent(mContext, ActivityHelpCenterDetail.class).putExtra("faqId", faqId);
        mContext.startActivity(intent);
    }

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.xRichText)
    XRichText xRichText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center_detail;
    }

    String faqId = "";
    @Override
    public void initDatas() {
        mImmersionBar.setStatusBarView(this, top_view);
        // The id is read once here and sent as the only request parameter.
        faqId = getIntent().getStringExtra("faqId");
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("faqId", faqId);
        CenterAPI.getInstance().getFaqDetail(map, BeanFaqDetail.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object data) {
                // On error the dialog closes and the fields stay as laid out.
                dismissDialog();
                BeanFaqDetail beanFaqDetail = (BeanFaqDetail)data;
                setData(beanFaqDetail.data);
            }
        });
    }

    private void setData(BeanFaqDetail.DataDTO dataDTO) {
        // Null data leaves the title and content untouched.
        if(dataDTO != null){
            tv_name.setText(dataDTO.title);
            xRichText.text(dataDTO.content);
        }
    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        // Only the back button is bound, so this switch just closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
