/*
 * Withdrawal screen. On start it reads the cached wallet balance from CenterDB, shows it, and asks
 * the server for the user's bank card, whose state sets isBind and bankcardId. The amount watcher
 * enables the withdraw card only while a card is bound and the amount parses to a number no larger
 * than the balance. Pressing that card fetches the fee for the amount, shows it in a confirmation
 * dialog, and on submit passes the card id and amount to the pay-password screen. Pay-password
 * EventBus events reload the card.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanBankCard;
import com.elsazo.authenticationclient.api.bean.BeanPayPwdExists;
import com.elsazo.authenticationclient.api.bean.BeanWallet;
import com.elsazo.authenticationclient.api.bean.BeanWithdrawCharge;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.utils.UtilsIME;
import com.elsazo.authenticationclient.utils.UtilsToast;
import com.elsazo.authenticationclient.views.dialog.DialogNotSetPayPwd;
import com.elsazo.authenticationclient.views.dialog.DialogReplaceBankCard;
import com.elsazo.authenticationclient.views.dialog.DialogWithdrawCharge;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现
 */
public class ActivityWithdrawal extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_withdrawal_amount)
    EditText et_withdrawal_amount;
    @BindView(R.id.cv_withdrawal)
    CardView cv_withdrawal;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_bank_card_num)
    TextView tv_bank_card_num;
    @BindView(R.id.ll_bank_card_null)
    LinearLayout ll_bank_card_null;

    /**
     * Both values come from the card response. bankcardId stays 0 until a bound card is loaded,
     * and it is the id that the withdraw and unbind flows pass on.
     */
    boolean isBind = false;
    long bankcardId = 0;

    /**
     * This is copied once from the cached wallet in initDatas. The watcher and the withdraw-all
     * button compare against this copy, not against a fresh server value.
     */
    double balance = 0;

    DialogReplaceBankCard dialogReplaceBankCard;

    /**
     * Replace opens the pay-password screen with 0 and 0, while unbind passes 1 and the current
     * card id.
     */
    DialogReplaceBankCard.onDialogClickListener onDialogClickListener = new DialogReplaceBankCard.onDialogClickListener() {
        @Override
        public void onReplaceBankCardClick() {
            ActivitySetPayPassword.startActivity(mContext, 0, 0);
        }

        @Override
        public void onRelieveBindClick() {
            ActivitySetPayPassword.startActivity(mContext, 1, bankcardId);
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ActivityWithdrawal.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this, top_view);
        EventBus.getDefault().register(this);
        // The bean and its data are used without a null check, so a wallet must already be cached.
        // The balance is shown in Java's double-to-string form; for example, 12.5 shows as "12.5".
        BeanWallet bean = CenterDB.getInstance().getBean(BeanWallet.class);
        balance = bean.data.balance;
        tv_balance.setText(String.format(getResources().getString(R.string.withdrawal_tip_9), balance + ""));

        getBankCard();

        // The watcher reads isBind on every edit, so a card that loads after this line still
        // controls the button once the amount changes.
        et_withdrawal_amount.addTextChangedListener(textWatcher);
    }

    /**
     * The request is sent with an empty parameter map. An error, a null result and a card that
     * setData does not accept all end in the same unbound display.
     */
    private void getBankCard() {
        HashMap<String, String> map = new HashMap<>();
        showDialog();
        CenterAPI.getInstance().getBankCard(map, BeanBankCard.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
                isBind = false;
                tv_bind.setText(getResources().getString(R.string.withdrawal_tip_4));
                ll_bank_card_null.setVisibility(View.VISIBLE);
                tv_bank_card_num.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object t) {
                dismissDialog();
                if (t == null) {
                    isBind = false;
                    tv_bind.setText(getResources().getString(R.string.withdrawal_tip_4));
                    ll_bank_card_null.setVisibility(View.VISIBLE);
                    tv_bank_card_num.setVisibility(View.GONE);
                } else {
                    BeanBankCard bean = (BeanBankCard) t;
                    setData(bean.data);
                }
            }
        });
    }

    /**
     * Example with a bound card and a balance of 100: "80" enables the button, "120" disables it,
     * and an empty field disables it. With no bound card, the button stays disabled whatever the
     * text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isBind) {
                if (!TextUtils.isEmpty(et_withdrawal_amount.getText().toString())) {
                    try {
                        double amount = Double.parseDouble(et_withdrawal_amount.getText().toString());
                        cv_withdrawal.setSelected(amount <= balance);
                        cv_withdrawal.setEnabled(amount <= balance);
                    } catch (NumberFormatException e) {
                        // Input that is not a number yet, such as a lone ".", leaves the button off.
                        cv_withdrawal.setSelected(false);
                        cv_withdrawal.setEnabled(false);
                    }
                } else {
                    cv_withdrawal.setSelected(false);
                    cv_withdrawal.setEnabled(false);
                }
            } else {
                cv_withdrawal.setSelected(false);
                cv_withdrawal.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.iv_back, R.id.tv_all_withdrawal, R.id.rl_bank_card, R.id.tv_record, R.id.cv_withdrawal})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cv_withdrawal:
                withdrawal();
                break;
            case R.id.tv_all_withdrawal:
                // The field is filled with the balance's string form, and the watcher then reacts
                // to this text just as it does to typing.
                et_withdrawal_amount.setText(balance + "");
                break;
            case R.id.tv_record:
                ActivityWithdrawalRecord.startActivity(mContext);
                break;
            case R.id.rl_bank_card:
                // A bound card opens the replace/unbind dialog. With no card, the server is first
                // asked whether a pay password exists, and the answer decides which screen or
                // dialog follows.
                if (isBind) {
                    dialogReplaceBankCard = new DialogReplaceBankCard(ActivityWithdrawal.this, ll_bank_card_null);
                    dialogReplaceBankCard.setOnDialogClickListener(onDialogClickListener);
                } else {
                    CenterAPI.getInstance().getPayPwdExists(BeanPayPwdExists.class, new OnRequestListener() {
                        @Override
                        public void onError(int code, String error) {
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(Object t) {
                            dismissDialog();
                            BeanPayPwdExists bean = (BeanPayPwdExists) t;
                            if (bean.data) {
                                //设置过支付密码
                                ActivitySetPayPassword.startActivity(mContext, 0, 0);
                            } else {
                                //没有设置支付密码
                                showDialogNotSetPayPwd();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void showDialogNotSetPayPwd() {
        DialogNotSetPayPwd fragment = DialogNotSetPayPwd.newInstance();
        fragment.setOnClickListener(new DialogNotSetPayPwd.OnClickListener() {
            @Override
            public void submit() {
                ActivitySetPayPwdSecurityCode.startActivity(mContext);
            }
        });
        if (!fragment.isAdded() && !fragment.isVisible() && !fragment.isRemoving()) {
            fragment.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
        }
    }

    /**
     * Only empty input is rejected here, since the watcher has already limited the button to
     * amounts within the balance. The amount is sent as a Double to get the fee before anything is
     * withdrawn.
     */
    private void withdrawal() {
        if (TextUtils.isEmpty(et_withdrawal_amount.getText().toString())) {
            UtilsToast.showSingleToast_Center("请输入提现金额");
            return;
        }
        double amount = Double.parseDouble(et_withdrawal_amount.getText().toString());
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        CenterAPI.getInstance().GetWithdrawCharge(map, BeanWithdrawCharge.class, new OnRequestListener() {
            @Override
            public void onError(int code, String error) {
                dismissDialog();
                UtilsToast.showSingleToast_Center(error);
            }

            @Override
            public void onSuccess(Object t) {
                dismissDialog();
                BeanWithdrawCharge bean = (BeanWithdrawCharge) t;
                // A response without data shows nothing more, because the progress dialog has
                // already been dismissed.
                if (bean.data != null) {
                    // The amount captured here is the one that was priced, so later edits to the
                    // field do not change what submit passes on.
                    DialogWithdrawCharge fragment = DialogWithdrawCharge.newInstance(amount, bean.data.charge, bean.data.chargeRate);
                    fragment.setOnClickListener(new DialogWithdrawCharge.OnClickListener() {
                        @Override
                        public void submit() {
                            ActivityWithdrawalPayPassword.startActivity(mContext, bankcardId, amount);
                            // This screen closes once the pay-password step has been opened.
                            finish();
                        }
                    });
                    if (!fragment.isAdded() && !fragment.isVisible() && !fragment.isRemoving()) {
                        fragment.show(getSupportFragmentManager(), "FRAGMENT_ALL_DIALOG");
                    }
                }
            }
        });
    }

    /**
     * A card counts as bound only when its status key is "default" and its certify key is
     * "passed". A missing status object falls back to "default", so a null status with a "passed"
     * certification still binds, while a missing certification never does.
     */
    private void setData(BeanBankCard.DataDTO data) {
        if (data != null) {
            String accountStatus = "default";
            String certifyStatus = "default";
            if (data.status != null) {
                accountStatus = data.status.key;
            }
            if (data.certifyStatus != null) {
                certifyStatus = data.certifyStatus.key;
            }
            if ("default".equals(accountStatus) && "passed".equals(certifyStatus)) {
                // 已绑定
                isBind = true;
                tv_bind.setText(getResources().getString(R.string.withdrawal_tip_5));
                bankcardId = data.bankcardId;
                ll_bank_card_null.setVisibility(View.GONE);
                tv_bank_card_num.setVisibility(View.VISIBLE);
                String cardNumber = data.account;
                // Only the last four characters are shown; for example, "123456789" shows "6789".
                // Numbers of four or fewer characters are shown whole.
                if (cardNumber.length() > 4) {
                    cardNumber = cardNumber.substring(cardNumber.length() - 4);
                }
                tv_bank_card_num.setText(cardNumber);
            } else {
                // A card that is not bound shows as no card.
                isBind = false;
                tv_bind.setText(getResources().getString(R.string.withdrawal_tip_4));
                ll_bank_card_null.setVisibility(View.VISIBLE);
                tv_bank_card_num.setVisibility(View.GONE);
                cv_withdrawal.setSelected(false);
            }
        } else {
            isBind = false;
            tv_bind.setText(getResources().getString(R.string.withdrawal_tip_4));
            ll_bank_card_null.setVisibility(View.VISIBLE);
            tv_bank_card_num.setVisibility(View.GONE);
        }
    }

    /**
     * Any posted String containing either marker reloads the card, so the bound state is refreshed
     * after a pay password is set or deleted.
     */
    @Subscribe
    public void onSetPayPwdListener(String data) {
        if (!TextUtils.isEmpty(data) && (data.contains("set_pay_pwd_success") || data.contains("delete_pay_pwd_success"))) {
            Log.d("onSetPayPwdLenster_log", "data  = " + data);
            getBankCard();
        }
    }

    /**
     * This unregister pairs with the register in initDatas, and it stops EventBus from delivering
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilsIME.hideSoftInput(et_withdrawal_amount);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The keyboard is hidden whenever this screen finishes, including after the fee dialog is
     * submitted.
     */
    @Override
    public void finish() {
        UtilsIME.hideSoftInput(et_withdrawal_amount);
        super.finish();
    }
}
