/*
 * Shows a centered, wrap-sized dialog holding one reason string and a single button that only
 * dismisses. The string is passed to newInstance, kept in a field and written into the text view
 * when the dialog is built. Nothing is returned to the caller.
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
 * @desc: 提现驳回原因弹窗
 */
public class DialogWithdrawalRecordReason extends DialogFragment {

    /**
     * Set by newInstance and read once when onCreateDialog fills the text view.
     */
    String reason;
    private Activity mContext;

    public static DialogWithdrawalRecordReason newInstance(String reason) {
        DialogWithdrawalRecordReason fragment = new DialogWithdrawalRecordReason();
        fragment.reason = reason;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_withdrawal_record_reason, null);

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
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置dialog宽度
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置dialog高度
            window.setAttributes(layoutParams);  // 设置生效
        }

        TextView tv_dialog_reason = view.findViewById(R.id.tv_dialog_reason);
        // TextView treats a null text as empty, so a null reason gives a blank body rather than an
        // error.
        tv_dialog_reason.setText(reason);

        // Confirm is the only button; back and outside touches dismiss the dialog the same way,
        // because it stays cancelable.
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }
}
