package com.elsazo.authenticationclient.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

public class ActivityModifyDetailedAddress extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.et_detailed_address)
    EditText et_detailed_address;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    String detailedAddress = "";

    /**
     * The context must be an Activity, because the cast is needed to start for a result. Request
     * code 204 is the same number that save uses as its result code.
     */
    public static void startActivity(Context mContext, String detailedAddress) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, ActivityModifyDetailedAddress.class)
                .putExtra("detailedAddress", detailedAddress), 204);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_detailed_address;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        // A missing extra gives null here, and setText then shows an empty box.
        detailedAddress = getIntent().getStringExtra("detailedAddress");
        // The text is set before the watcher is added, so the clear icon's first visibility comes
        // from the layout rather than from this initial text.
        et_detailed_address.setText(detailedAddress);
        et_detailed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the edit box rather than s; both hold the same text by the time this
                // callback runs.
                if (TextUtils.isEmpty(et_detailed_address.getText().toString())) {
                    iv_close.setVisibility(View.INVISIBLE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                et_detailed_address.setText("");
                iv_close.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // Empty input is rejected with a toast and no request is sent. Whitespace-only text is not
        // empty and passes this check.
        if (TextUtils.isEmpty(et_detailed_address.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.modify_detailed_address_tip_2));
            return;
        }
        // The text is kept in the field so the success callback returns exactly the text that was
        // sent, even if the box changes while the request is pending.
        detailedAddress = et_detailed_address.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("address", detailedAddress);
        showDialog();
        CenterAPI.getInstance().modifyAddress(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                setResult(204, new Intent().putExtra("detailedAddress", detailedAddress));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // The dialog is closed but no message is shown here. The screen stays open, so the
                // user can save again.
                dismissDialog();
            }
        });
    }
}
