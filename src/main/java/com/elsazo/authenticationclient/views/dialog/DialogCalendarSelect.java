/*
 * Shows a bottom-anchored dialog with two date pickers for a start date and an end date, seeded
 * from the calendars given to newInstance. On confirm it rebuilds both dates at midnight. A range
 * whose end comes before its start is refused with a centered toast, and the dialog stays open.
 * Otherwise both dates go to the registered listener before the dialog closes. The close button
 * and a touch outside dismiss it without any callback.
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
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * @desc: 选择起止日期弹窗
 */
public class DialogCalendarSelect extends DialogFragment {

    //回调接口
    OnClickListener onClickListener;
    /**
     * Seed dates for the two pickers; both must be set through newInstance before the dialog is
     * created, since onCreateDialog reads them without a null check.
     */
    Calendar startCal;
    Calendar endCal;

    public void setOnClickListener(DialogCalendarSelect.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static DialogCalendarSelect newInstance(Calendar startCal, Calendar endCal) {
        DialogCalendarSelect fragment = new DialogCalendarSelect();
        fragment.startCal = startCal;
        fragment.endCal = endCal;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Activity mContext = getActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_calendar_select, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 设置dialog显示位置
            window.setWindowAnimations(R.style.Dialog_style_1);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置dialog宽度
            window.setAttributes(layoutParams);
        }

        final DatePicker dp_start = view.findViewById(R.id.dp_start);
        final DatePicker dp_end = view.findViewById(R.id.dp_end);
        // Calendar.MONTH is zero-based, as DatePicker expects, so the month passes through
        // unchanged; for example, March is 2 on both sides.
        dp_start.updateDate(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH));
        dp_end.updateDate(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH));

        view.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GregorianCalendar built from year, month and day alone has its time fields at
                // zero, so the check below compares whole dates only.
                Calendar start = new GregorianCalendar(dp_start.getYear(), dp_start.getMonth(), dp_start.getDayOfMonth());
                Calendar end = new GregorianCalendar(dp_end.getYear(), dp_end.getMonth(), dp_end.getDayOfMonth());
                // before() is strict, so a start and end on the same day are accepted; only an end
                // earlier than the start shows the toast and keeps the dialog open.
                if (end.before(start)) {
                    UtilsToast.showSingleToast_Center(getString(R.string.calendar_select_tip_end));
                    return;
                }
                // Without a listener the chosen range is dropped, but the dialog still closes.
                if (onClickListener != null) {
                    onClickListener.submit(start, end);
                }
                dismiss();
            }
        });
        return dialog;
    }

    //定义回调接口
    public interface OnClickListener {
        void submit(Calendar startCal, Calendar endCal);
    }
}
