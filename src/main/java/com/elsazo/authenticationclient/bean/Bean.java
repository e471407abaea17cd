/*
 * Holds a code, a message and an untyped data payload privately.
 */
package com.elsazo.authenticationclient.bean;

public class Bean {
    private String code;
    private String msg;
    private Object data;
}
