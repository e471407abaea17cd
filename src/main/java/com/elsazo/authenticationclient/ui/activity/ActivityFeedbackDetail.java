/*
 * Shows one feedback record. initDatas sets up a three-column picture grid, shows the loading
 * dialog and asks CenterAPI for the details of the feedbackId that startActivity passed in. The
 * success callback hands the bean's data to setData, which fills the texts, the pictures and the
 * reply block. On error the dialog is only dismissed and the views keep their layout defaults. The
 * back arrow closes the activity.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanFeedbackDetail;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.ui.adapter.AdapterFeedbackImg;
import com.elsazo.authenticationclient.utils.UtilsTimeStamp;

import java.util.HashMap;
import java.util.Map;

/**
 * One feedback with its pictures and, once replied, the reply; identified by the feedbackId extra.
 */
public class ActivityFeedbackDetail extends BaseActivity {
    public static void startActivity(Context mContext, String feedbackId) {
        // The id travels as a String extra under the same key that initDatas reads back.
        Intent intent = new Intent(mContext, ActivityFeedbackDetail.class).putExtra("feedbackId", feedbackId);
        mContext.startActivity(intent);
    }

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_replied)
    TextView tv_replied;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;

    @BindView(R.id.tv_reply)
    TextView tv_reply;

    @BindView(R.id.tv_reply_time)
    TextView tv_reply_time;

    /**
     * Created in initDatas before the request starts, so setData can refresh it whenever the reply
     * arrives.
     */
    AdapterFeedbackImg adapterFeedbackImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void initDatas() {
        // mImmersionBar comes from BaseActivity, and top_view serves as the status bar area.
        mImmersionBar.setStatusBarView(this, top_view);
        adapterFeedbackImg = new AdapterFeedbackImg();
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setAdapter(adapterFeedbackImg);
        showDialog();

        Map<String, Object> map = new HashMap<>();
        // If the extra is missing, getStringExtra returns null, and null is what goes into the
        // request map.
        map.put("feedbackId", getIntent().getStringExtra("feedbackId"));
        CenterAPI.getInstance().getFeedbackDetails(map, BeanFeedbackDetail.class, new OnRequestListener() {
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                // The cast relies on the listener being registered with BeanFeedbackDetail.class.
                BeanFeedbackDetail beanFeedbackDetail = (BeanFeedbackDetail) data;
                setData(beanFeedbackDetail.data);
            }
        });
    }

    private void setData(BeanFeedbackDetail.DataDTO dataDTO) {
        // A response with no data leaves every view as laid out.
        if (dataDTO != null) {
            // posttime is joined with "" to become the string the formatter takes, and the result
            // is appended to the label text.
            tv_time.setText(getResources().getString(R.string.feedback_tip_12) + UtilsTimeStamp.getYYYYMMDDHHmmss(dataDTO.posttime + ""));
            // One flag, replied, chooses between two status strings and also shows or hides the
            // reply block below.
            tv_replied.setText(dataDTO.replied ? R.string.feedback_tip_9 : R.string.feedback_tip_10);
            tv_content.setText(dataDTO.content);
            adapterFeedbackImg.refresh(dataDTO.imageList);
            ll_reply.setVisibility(dataDTO.replied ? View.VISIBLE : View.GONE);
            tv_reply.setText(dataDTO.reply);
            // The reply time is formatted the same way as the post time.
            tv_reply_time.setText(getResources().getString(R.string.feedback_detail_reply_time) + UtilsTimeStamp.getYYYYMMDDHHmmss(dataDTO.replyTime + ""));
        }
    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            // iv_back is the only id bound to this method, so this is the only case.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
