/*
 * Holds one bank-card record response: a status string and a data object with account, branch and
 * certification fields. It also carries two key/description status objects, certifyStatus and
 * status, both of the nested StatusDTO type.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanBankCard {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public long posttime;
        public long shopId;
        public String account;
        public StatusDTO certifyStatus;
        public String remark;
        public String name;
        public String bankBranchName;
        public long certifyTime;
        public long bankcardId;
        public StatusDTO status;
        public String certifyReason;
    }

    public static class StatusDTO {
        public String key;
        public String desc;
    }

}
