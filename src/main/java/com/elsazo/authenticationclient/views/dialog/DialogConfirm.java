/*
 * Base for yes/no dialogs. A subclass supplies the prompt's string resource and the confirm
 * action, and this class builds a centered, full-width dialog around them. Pressing confirm runs
 * submit() and then dismisses. Pressing close or touching outside only dismisses.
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
 * @desc: 确认弹窗：一句提示，取消和确定；确定时执行 submit()
 */
public abstract class DialogConfirm extends DialogFragment {

    private Activity mContext;

    /** The question the dialog asks. */
    protected abstract int getTitleRes();

    /** Runs when the clerk confirms. */
    protected abstract void submit();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The hosting activity is the context for the inflater and the builder; the fragment is
        // attached by the time onCreateDialog runs.
        mContext = getActivity();
        // Inflated with a null parent, so the root's layout parameters are dropped; the window
        // attributes below set the dialog's size instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_order, null);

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
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置dialog宽度
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置dialog高度
            window.setAttributes(layoutParams);  // 设置生效
        }

        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(getTitleRes());

        view.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit() runs before dismiss(), so if it throws, the dialog stays open.
                submit();
                dismiss();
            }
        });
        return dialog;
    }
}
