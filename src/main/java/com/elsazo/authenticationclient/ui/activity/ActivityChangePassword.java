/*
 * Change-password screen where the user types the current password, a new one and the new one
 * again, each with an eye icon that toggles masking. Confirm checks the three fields locally, then
 * sends the old and new passwords to the server through CenterAPI while a progress dialog is
 * shown. The screen closes only when the reply's status is "200". The forgot-password link opens a
 * separate screen.
 */
package com.elsazo.authenticationclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.base.BaseActivity;
import com.elsazo.authenticationclient.utils.UtilsToast;

import java.util.HashMap;
import java.util.Map;

public class ActivityChangePassword extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;


    @BindView(R.id.et_password_old)
    EditText et_password_old;
    @BindView(R.id.iv_change_password_show_password_old)
    ImageView iv_change_password_show_password_old;
    /**
     * Visibility flag for the old-password field, where false means masked. Each field has its own
     * flag, which its icon's click flips and showPassword pushes to the view.
     */
    boolean isShowPassword_old = false;

    @BindView(R.id.et_password_new)
    EditText et_password_new;
    @BindView(R.id.iv_change_password_show_password_new)
    ImageView iv_change_password_show_password_new;
    boolean isShowPassword_new = false;

    @BindView(R.id.et_password_again)
    EditText et_password_again;
    @BindView(R.id.iv_change_password_show_password_again)
    ImageView iv_change_password_show_password_again;
    boolean isShowPassword_again = false;

    /**
     * Starts the screen from any Context, with no extras.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,ActivityChangePassword.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initDatas() {
        ImmersionBar.setStatusBarView(this,top_view);

        // Applies the three initial false flags, so all fields start masked and all icons
        // unselected whatever the layout sets.
        showPassword(isShowPassword_old, iv_change_password_show_password_old, et_password_old);
        showPassword(isShowPassword_new, iv_change_password_show_password_new, et_password_new);
        showPassword(isShowPassword_again, iv_change_password_show_password_again, et_password_again);
    }

    /**
     * One handler for every listed clickable view, chosen by id. A listed id with no matching case
     * would do nothing when clicked.
     */
    @OnClick({R.id.iv_back, R.id.iv_change_password_show_password_old, R.id.iv_change_password_show_password_new, R.id.iv_change_password_show_password_again,
            R.id.tv_forget_password, R.id.tv_confirm})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_change_password_show_password_old:
                isShowPassword_old=!isShowPassword_old;
                showPassword(isShowPassword_old, iv_change_password_show_password_old, et_password_old);
                break;
            case R.id.iv_change_password_show_password_new:
                isShowPassword_new=!isShowPassword_new;
                showPassword(isShowPassword_new, iv_change_password_show_password_new, et_password_new);
                break;
            case R.id.iv_change_password_show_password_again:
                isShowPassword_again=!isShowPassword_again;
                showPassword(isShowPassword_again, iv_change_password_show_password_again, et_password_again);
                break;
            case R.id.tv_forget_password:
                ActivityForgetPassword.startActivity(mContext);
                break;
            case R.id.tv_confirm:
                confirm();
                break;

        }
    }

    private void confirm() {
        // Empty checks run in the order old, new, again and stop at the first empty field, so only
        // one tip shows. TextUtils.isEmpty does not trim, so a value made only of spaces passes.
        if(TextUtils.isEmpty(et_password_old.getText().toString())){
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.change_password_tip_2));
            return;
        }else if(TextUtils.isEmpty(et_password_new.getText().toString())){
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.change_password_tip_3));
            return;
        }else if(TextUtils.isEmpty(et_password_again.getText().toString())){
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.change_password_tip_4));
            return;
        }

        String oldpsw = et_password_old.getText().toString();
        String psw = et_password_new.getText().toString();
        // Exact, case-sensitive comparison: "abc1" against "ABC1" shows the mismatch tip and sends
        // nothing. The repeated value is checked only here and is not sent.
        if(!psw.equals(et_password_again.getText().toString())){
            UtilsToast.showSingleToast_Center(getResources().getString(R.string.change_password_tip_8));
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("oldPassword",oldpsw);
        map.put("newPassword",psw);

        // Both callbacks dismiss the dialog, so it does not stay up after either an error or a
        // reply.
        showDialog();
        CenterAPI.getInstance().changePassword(map, BeanCurrency.class, new OnRequestListener() {
            // A transport error only closes the dialog, and the screen stays open with the fields
            // unchanged.
            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }

            @Override
            public void onSuccess(Object info) {
                dismissDialog();
                BeanCurrency bean = (BeanCurrency) info;
                // Any status other than "200", including a missing one, shows the server's message
                // and keeps the screen open. Calling "200".equals avoids a NullPointerException
                // when status is null.
                if (!"200".equals(bean.status)) {
                    UtilsToast.showSingleToast_Center(bean.message);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Sets one field's masking and its icon's selected state together so the two never disagree.
     * HideReturnsTransformationMethod shows the text plainly.
     */
    private void showPassword(boolean isShowPassword, ImageView imageView, EditText editText) {
        //设置ImageView的状态
        imageView.setSelected(isShowPassword);
        //显示密码
        if (isShowPassword) {
            //密码可见
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //密码不可见
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
