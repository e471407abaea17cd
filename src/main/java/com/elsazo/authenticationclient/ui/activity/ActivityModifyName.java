/*
 * Screen for editing the user's name. It is opened for a result with the current nickname, which
 * it shows in an edit box. Save sends the non-empty text to the name-change request. On success it
 * returns result code 203 with the new name under the key personName and closes. On failure it
 * only dismisses the progress dialog, and back closes without a result.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

public class ActivityModifyName extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.et_modify_name)
    EditText et_modify_name;
    String nickname = "";

    /**
     * Request code 203 is the same number used as the result code on success. The cast means the
     * context must be an Activity.
     */
    public static void startActivity(Context mContext, String nickname) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, ActivityModifyName.class)
                .putExtra("nickname", nickname), 203);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        // A missing extra gives null, which leaves the edit box empty.
        nickname = getIntent().getStringExtra("nickname");
        et_modify_name.setText(nickname);
    }

    @OnClick({R.id.iv_back, R.id.tv_preservation})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_preservation:
                preservation();
                break;
        }
    }

    private void preservation() {
        // Empty text stops here with a toast, so no dialog is shown and no request is made.
        if (TextUtils.isEmpty(et_modify_name.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.modify_name_tip_2));
            return;
        }
        // The text is stored in the field so the success callback returns exactly the value that
        // was sent.
        nickname = et_modify_name.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("personName", nickname);
        showDialog();
        CenterAPI.getInstance().modifyName(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                // The reply uses the key personName, not the nickname key the screen was opened
                // with, so the caller must read personName.
                setResult(203, new Intent().putExtra("personName", nickname));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }
        });
    }
}
