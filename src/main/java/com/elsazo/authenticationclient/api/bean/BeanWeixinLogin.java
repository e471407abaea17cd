package com.elsazo.authenticationclient.api.bean;

/**
 * Login result for a Weixin login. It carries the session and token values that later calls use.
 */
public class BeanWeixinLogin {

    /**
     * data : {"clerkId":17337468185904,"shopId":"17335290896012","sessionId":"<session-id>","token":"<token>","name":"店员A","weixinToken":"<weixin-token>","mobileExisted":true}
     * message :
     * status : SUCCESS
     */

    public DataDto data;
    public String message;
    public String status;

    public static class DataDto {
        /**
         * clerkId : 17337468185904
         * shopId : 17335290896012
         * sessionId : <session-id>
         * token : <token>
         * name : 店员A
         * weixinToken : <weixin-token>
         * mobileExisted : true
         */

        public long clerkId;
        /**
         * Arrives as a JSON string, unlike clerkId, so the two are typed differently here.
         */
        public String shopId;
        public String sessionId;
        public String token;
        public String name;
        public String weixinToken;
        /**
         * Tells whether a mobile number is already bound.
         */
        public boolean mobileExisted;
    }
}
