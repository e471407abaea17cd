/*
 * data is a primitive boolean, so it reads false when never set.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanPayPwdExists {

    public String status;
    public boolean data;
}
