/*
 * Fragment dialog that asks the user to choose yes or no on suspending one depot and reports the
 * choice on confirm. newInstance stores the depot id and the current flag in fields,
 * onCreateDialog builds a centred AlertDialog from them, and two option rows edit the flag in
 * place. Confirm passes the id and final flag to the listener and closes; close, back or an
 * outside tap closes without a callback.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elsazo.authenticationclient.R;

/**
 * @desc: 是否暂停选择弹窗
 */
public class DialogSuspense extends DialogFragment {

    //回调接口
    OnClickListener onClickListener;
    /**
     * Not shown or edited here; it is passed back unchanged through submit so the caller knows
     * which depot the answer belongs to.
     */
    long depotId;
    /**
     * Working selection: newInstance sets it, taps on either row overwrite it, and confirm reads
     * it.
     */
    boolean suspense;
    private Activity mContext;

    public void setOnClickListener(DialogSuspense.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogSuspense newInstance(long depotId, boolean suspense) {
        DialogSuspense fragment = new DialogSuspense();
        fragment.depotId = depotId;
        fragment.suspense = suspense;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog must be created while attached to an activity, because inflation and the
        // builder both use it.
        mContext = getActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_suspense, null);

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
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置dialog宽度
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置dialog高度
            window.setAttributes(layoutParams);  // 设置生效
        }

        LinearLayout ll_yes = view.findViewById(R.id.ll_yes);
        LinearLayout ll_no = view.findViewById(R.id.ll_no);

        // Exactly one of the two rows is marked selected, matching the flag passed to newInstance.
        ll_yes.setSelected(suspense);
        ll_no.setSelected(!suspense);

        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if the dialog opened with false and the user taps yes, the flag
                // becomes true, yes is highlighted, no is cleared, and confirm then submits
                // (depotId, true).
                suspense = true;
                ll_yes.setSelected(suspense);
                ll_no.setSelected(!suspense);
            }
        });

        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspense = false;
                ll_yes.setSelected(suspense);
                ll_no.setSelected(!suspense);
            }
        });


        // Closing drops any change made with the rows, since no callback is made.
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.submit(depotId, suspense);
                }
                dismiss();
            }
        });
        return dialog;
    }

    //定义回调接口
    public interface OnClickListener {
        void submit(long depotId, boolean suspense);
    }

}
