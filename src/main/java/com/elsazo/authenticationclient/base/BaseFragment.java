/*
 * Base for fragments that inflate a subclass layout, bind views with ButterKnife and then call
 * init. onCreateView stores the host activity as both activity and mContext and turns on dark
 * status bar text. onViewCreated binds views and calls init, so subclasses can rely on bound views
 * and these fields there. A loading dialog is made on demand and dropped on dismiss.
 */
package com.elsazo.authenticationclient.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.views.dialog.DialogLoading;

public abstract class BaseFragment extends Fragment {

    protected View parentView;
    protected ImmersionBar mImmersionBar;
    protected Context mContext;
    protected FragmentActivity activity;
    protected LayoutInflater inflater;
    private DialogLoading dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment system; container only supplies layout
        // params.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        activity = getSupportActivity();
        mImmersionBar = ImmersionBar.with(activity);
        mImmersionBar.statusBarDarkFont(true);
        mContext = activity;
        this.inflater = inflater;
        return parentView;
    }

    View view;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        ButterKnife.bind(this, view);
        init();

    }

    public abstract int getLayoutResId();

    protected abstract void init();

    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    public void setVisibleHint(boolean visible) {

    }


    /**
     * Built once from activity, which onCreateView sets, and reused until dismissDialog clears it;
     * back or an outside touch can cancel it.
     */
    public DialogLoading getDialog() {
        if (dialog == null) {
            dialog = DialogLoading.instance(activity);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        return dialog;
    }

    public void showDialog() {
        getDialog().show();
    }

    /**
     * Drops the dialog after dismissing it, so the next showDialog builds a new one; does nothing
     * if none exists.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
