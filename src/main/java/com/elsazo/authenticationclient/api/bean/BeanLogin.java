/*
 * Holds a login response whose user data carries token, session id, name, shop id and clerk id,
 * all strings.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanLogin {
    public String status;
    public String message;
    public BeanUserInfo data;

    public static class BeanUserInfo {
        public String token;
        public String sessionId;
        public String name;
        public String shopId;
        public String clerkId;
    }
}
