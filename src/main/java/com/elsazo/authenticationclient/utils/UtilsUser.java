/*
 * A user counts as logged in only when CenterDB holds stored user info whose token is non-null and
 * non-empty. FragmentMy deletes that info on a 401, which turns this false.
 */
package com.elsazo.authenticationclient.utils;

import android.text.TextUtils;

import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.proxy.db.CenterDB;

/**
 * The clerk's login as the device keeps it.
 */
public class UtilsUser {

    public static boolean isLogin() {
        BeanLogin.BeanUserInfo user = CenterDB.getInstance().getBean(BeanLogin.BeanUserInfo.class);
        return user != null && !TextUtils.isEmpty(user.token);
    }
}
