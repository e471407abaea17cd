package com.elsazo.authenticationclient.utils;

import com.elsazo.authenticationclient.R;
import com.elsazo.authenticationclient.base.BaseApplication;

/**
 * The text of an after-sales request's state, from its audit status key and whether it is refunded.
 */
public class UtilsAfterSalesState {

    /**
     * A null or unknown key gives empty text. refunded matters only for "passed".
     */
    public static String getAfterSalesState(String key, boolean refunded) {
        int text;
        if ("default".equals(key)) {
            text = R.string.after_sales_state_default;
        } else if ("passed".equals(key)) {
            text = refunded ? R.string.after_sales_state_refunded : R.string.after_sales_state_passed;
        } else if ("nopass".equals(key)) {
            text = R.string.after_sales_state_nopass;
        } else {
            return "";
        }
        return BaseApplication.getContext().getString(text);
    }
}
