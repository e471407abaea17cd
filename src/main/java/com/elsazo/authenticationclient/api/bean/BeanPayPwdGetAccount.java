/*
 * Holds a response whose data carries only a mobile number string.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanPayPwdGetAccount {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public String mobile;
    }

}
