/*
 * Receipt confirmation built on DialogConfirm. It supplies the order_receive_tip prompt and
 * forwards a confirm press to the listener set here, after which DialogConfirm dismisses.
 */
package com.elsazo.authenticationclient.views.dialog;

import com.elsazo.authenticationclient.R;

/**
 * @desc: 确定收货弹窗
 */
public class DialogOrderReceive extends DialogConfirm {

    //回调接口
    OnClickListener onClickListener;

    public void setOnClickListener(DialogOrderReceive.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogOrderReceive newInstance() {
        return new DialogOrderReceive();
    }

    @Override
    protected int getTitleRes() {
        return R.string.order_receive_tip;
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
