/*
 * Shows a privacy-policy dialog that can be left only through its two buttons. Each button calls
 * the listener's close() or submit(), when a listener is set, and then dismisses. The body comes
 * from a string resource, and the two agreement titles inside it become red, non-underlined links.
 * Each link opens ActivityUserAgreement with its title and its URL from ConstantAPI. The spans
 * respond to taps because the TextView is given LinkMovementMethod.
 */
package com.elsazo.authenticationclient.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.elsazo.authenticationclient.proxy.network.ConstantAPI;
import com.elsazo.authenticationclient.ui.activity.ActivityUserAgreement;

/**
 * @desc: 用户隐私政策弹窗，同意后才能继续使用
 */
public class DialogPrivacyPolicy extends DialogFragment {

    //回调接口
    OnClickListener onClickListener;
    private Activity mContext;

    public void setOnClickListener(DialogPrivacyPolicy.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogPrivacyPolicy newInstance() {
        return new DialogPrivacyPolicy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_privacy_policy, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Only the two buttons close it: there is no going on without an answer.
        setCancelable(false);
        // The fragment-level setCancelable(false) governs back presses, while touches outside the
        // window are turned off here on the dialog itself.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        TextView tv_content = view.findViewById(R.id.tv_dialog_content);
        String text = getString(R.string.privacy_policy_dialog_content);
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        // link() finds each title in the plain string and marks the same offsets in the builder,
        // which starts as an identical copy, so the indices match; for example, a 6-character
        // title found at index 10 gets a span over 10 to 16.
        link(sp, text, "《用户协议》", ConstantAPI.User_Agreement_URL);
        link(sp, text, "《隐私政策》", ConstantAPI.privacyURL);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(sp, TextView.BufferType.SPANNABLE);

        view.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears which button ended the dialog before it is dismissed; with no
                // listener, both buttons only dismiss.
                if (onClickListener != null) {
                    onClickListener.close();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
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

    //协议标题可点击，打开对应的协议页面
    private void link(SpannableStringBuilder sp, String text, String title, String url) {
        // Only the first occurrence of the title is linked. The title must be in the text: indexOf
        // otherwise returns -1, and setSpan rejects a negative start.
        int start = text.indexOf(title);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // mContext is the activity saved in onCreateDialog, so this tap handler relies on
                // the dialog having been built.
                ActivityUserAgreement.startActivity(mContext, title, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // updateDrawState runs at draw time, after super has applied the default link
                // color and underline, so these two calls override both.
                ds.setColor(getResources().getColor(R.color.color_F8525F));
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), 0);
    }

    //定义回调接口
    public interface OnClickListener {
        void submit();

        void close();
    }

}
