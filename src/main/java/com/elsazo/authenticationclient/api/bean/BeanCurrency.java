/*
 * Generic response with untyped data; callers must check and cast it themselves.
 */
package com.elsazo.authenticationclient.api.bean;

/**
 * 接口返回公用类，用于不需要返回特定bean的特殊接口。
 */
public class BeanCurrency {
    public Object data;

    public String message;
    public String status;


}
