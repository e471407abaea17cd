/*
 * Order-cancel confirmation built on DialogConfirm. It supplies the order_cancel_tip prompt and
 * forwards a confirm press to the listener set here, after which DialogConfirm dismisses.
 */
package com.elsazo.authenticationclient.views.dialog;

import com.elsazo.authenticationclient.R;

/**
 * @desc: 撤单弹窗
 */
public class DialogOrderCancel extends DialogConfirm {

    //回调接口
    OnClickListener onClickListener;

    public void setOnClickListener(DialogOrderCancel.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogOrderCancel newInstance() {
        return new DialogOrderCancel();
    }

    @Override
    protected int getTitleRes() {
        return R.string.order_cancel_tip;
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
