/*
 * Offline-refund confirmation built on DialogConfirm. It supplies the after_sales_refund_tip
 * prompt and forwards a confirm press to the listener set here, after which DialogConfirm
 * dismisses.
 */
package com.elsazo.authenticationclient.views.dialog;

import com.elsazo.authenticationclient.R;

/**
 * @desc: 线下退款弹窗
 */
public class DialogRefund extends DialogConfirm {

    //回调接口
    OnClickListener onClickListener;

    public void setOnClickListener(DialogRefund.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogRefund newInstance() {
        return new DialogRefund();
    }

    @Override
    protected int getTitleRes() {
        return R.string.after_sales_refund_tip;
    }

    @Override
    protected void submit() {
        // With no listener, confirm only closes the dialog.
        if (onClickListener != null) {
            onClickListener.submit();
        }
    }

    //定义回调接口
    public interface OnClickListener {
        void submit();
    }

}
