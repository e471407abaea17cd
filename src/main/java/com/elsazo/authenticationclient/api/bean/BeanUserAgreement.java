package com.elsazo.authenticationclient.api.bean;

/**
 * Response carrying one agreement document, looked up by its documentNo key.
 */
public class BeanUserAgreement {

    /**
     * data : {"documentId":"f423d7dca6007261d3b7109ce5f1ea0a","title":"用户激励协议","documentNo":"REWARD_AGREEMENT","content":"文件内容"}
     * status : SUCCESS
     */

    public DataDTO data;
    public String status;

    public static class DataDTO {
        /**
         * documentId : f423d7dca6007261d3b7109ce5f1ea0a
         * title : 用户激励协议
         * documentNo : REWARD_AGREEMENT
         * content : 文件内容
         */

        public String documentId;
        public String title;
        public String documentNo;
        /**
         * The agreement text as sent by the server.
         */
        public String content;
    }
}
