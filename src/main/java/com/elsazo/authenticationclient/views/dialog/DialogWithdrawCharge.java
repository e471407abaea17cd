/*
 * Fragment dialog that shows a withdrawal amount, its fee and the fee rate, and lets the user
 * acknowledge them with one button. The three values are stored by newInstance and put into text
 * views when onCreateDialog builds a centred, content-sized AlertDialog. Confirm notifies the
 * listener, if one is set, and closes. Back or an outside tap closes without notifying it.
 */
package com.elsazo.authenticationclient.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elsazo.authenticationclient.R;

/**
 * @desc: 提现手续费弹窗
 */
public class DialogWithdrawCharge extends DialogFragment {

    //回调接口
    OnClickListener onClickListener;
    /**
     * Amount, fee and rate are only displayed; none of them is computed or checked here.
     */
    double amount;
    double charge;
    double chargeRate;
    private Activity mContext;

    public void setOnClickListener(DialogWithdrawCharge.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogWithdrawCharge newInstance(double amount, double charge, double chargeRate) {
        DialogWithdrawCharge fragment = new DialogWithdrawCharge();
        fragment.amount = amount;
        fragment.charge = charge;
        fragment.chargeRate = chargeRate;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_withdraw_charge, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER); // 设置dialog显示位置
            window.setWindowAnimations(R.style.Dialog_style_1);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Both sizes wrap the content, unlike the suspend dialog, which fills the screen
            // width.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置dialog宽度
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置dialog高度
            window.setAttributes(layoutParams);  // 设置生效
        }

        TextView tv_dialog_amount = view.findViewById(R.id.tv_dialog_amount);
        TextView tv_dialog_charge = view.findViewById(R.id.tv_dialog_charge);
        TextView tv_dialog_chargeRate = view.findViewById(R.id.tv_dialog_chargeRate);

        // The doubles are joined by plain string concatenation with no number formatting, so an
        // amount of 100 shows as "¥100.0".
        tv_dialog_amount.setText("¥" + amount);
        tv_dialog_charge.setText("¥" + charge);
        // The rate is shown as given and not multiplied by 100, so 0.6 displays as "0.6%".
        tv_dialog_chargeRate.setText(chargeRate + "%");

        // Confirm is the only control in the layout that reports back, and it closes the dialog
        // after calling the listener.
        view.findViewById(R.id.cv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.submit();
                }
                dismiss();
            }
        });
        return dialog;
    }

    //定义回调接口
    public interface OnClickListener {
        void submit();
    }
}
