/*
 * Collects a cardholder name, an account number and a bank branch name, adds a password handed
 * over by whoever started the screen, and sends all four as one bank-card binding request. One
 * text watcher is shared by the three inputs. It keeps the submit card's selected state and the
 * two clear icons in step with what has been typed. Click handlers clear a field, close the screen
 * or call bind. bind checks the fields in order, shows a progress dialog and sends the map; on
 * success it posts an event and closes the screen half a second later.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡
 */
public class ActivityBindBankCard extends BaseActivity {


    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.iv_account_close)
    ImageView iv_account_close;
    @BindView(R.id.et_bankBranchName)
    EditText et_bankBranchName;
    @BindView(R.id.iv_bankBranchName_close)
    ImageView iv_bankBranchName_close;


    @BindView(R.id.cv_bind)
    CardView cv_bind;

    /**
     * Read from the launch intent in initDatas and sent unchanged as the "password" entry. It is
     * empty until initDatas runs, and becomes null if the intent has no "pwd" extra, because
     * getStringExtra returns null in that case.
     */
    String pwd = "";

    /**
     * Callers must pass the password here, because initDatas reads it back from the "pwd" extra
     * set on this intent.
     */
    public static void startActivity(Context mContext, String pwd) {
        mContext.startActivity(new Intent(mContext, ActivityBindBankCard.class)
                .putExtra("pwd", pwd));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bankcard;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);

        pwd = getIntent().getStringExtra("pwd");

        // All three fields share one watcher, so an edit in any of them re-checks the whole form,
        // not just the field that changed.
        et_name.addTextChangedListener(textWatcher);
        et_account.addTextChangedListener(textWatcher);
        et_bankBranchName.addTextChangedListener(textWatcher);
    }


    /**
     * Its checks run in onTextChanged and read all three fields directly instead of using the
     * changed text passed in. The result therefore always reflects the full form after each edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The card is selected only when all three fields are non-empty; name and account
            // filled with the branch empty leaves it unselected. Selection does not block clicks,
            // so bind repeats these checks itself.
            if (TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(et_account.getText().toString())
                    || TextUtils.isEmpty(et_bankBranchName.getText().toString())) {
                cv_bind.setSelected(false);
            } else {
                cv_bind.setSelected(true);
            }

            // Only the account and branch fields have clear icons; the name field has none.
            if (!TextUtils.isEmpty(et_account.getText().toString())) {
                iv_account_close.setVisibility(View.VISIBLE);
            } else {
                iv_account_close.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(et_bankBranchName.getText().toString())) {
                iv_bankBranchName_close.setVisibility(View.VISIBLE);
            } else {
                iv_bankBranchName_close.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @OnClick({R.id.iv_back, R.id.iv_account_close, R.id.iv_bankBranchName_close, R.id.cv_bind})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_account_close:
                // setText("") also fires the watcher, which hides this icon and deselects the
                // card; the explicit GONE has the same effect on the icon.
                et_account.setText("");
                iv_account_close.setVisibility(View.GONE);
                break;
            case R.id.iv_bankBranchName_close:
                et_bankBranchName.setText("");
                iv_bankBranchName_close.setVisibility(View.GONE);
                break;
            case R.id.cv_bind:
                bind();
                break;

        }

    }


    private void bind() {
        // Fields are checked in screen order and only the first empty one is reported. With name
        // and account both empty, only the name tip appears. Text is not trimmed, so a field
        // holding only spaces passes.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.bind_bankcard_tip_2));
            return;
        }

        if (TextUtils.isEmpty(et_account.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.bind_bankcard_tip_3));
            return;
        }

        if (TextUtils.isEmpty(et_bankBranchName.getText().toString())) {
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.bind_bankcard_tip_4));
            return;
        }


        String name = et_name.getText().toString();
        String account = et_account.getText().toString();
        String bankBranchName = et_bankBranchName.getText().toString();

        // These key names are what the AddBankcard request receives; the password comes from the
        // launch intent, not from any field on this screen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("password", pwd);
        map.put("name", name);
        map.put("account", account);
        map.put("bankBranchName", bankBranchName);


        // The dialog is dismissed in both callbacks. onError shows no message, so on failure the
        // user only sees the dialog close.
        showDialog();
        CenterAPI.getInstance().AddBankcard(map, BeanCurrency.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object obj) {
                dismissDialog();

                UtilsToast.showToast_Center_Success("绑定成功");

                // Any EventBus subscriber to this string receives it. It is posted before finish,
                // while this screen is still open.
                EventBus.getDefault().post("set_pay_pwd_success");

                // The 500 ms delay lets the success toast be seen before the screen closes. The
                // no-argument Handler attaches to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);

            }

        });
    }

}
