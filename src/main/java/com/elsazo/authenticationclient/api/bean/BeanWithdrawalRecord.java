/*
 * Holds one page of withdrawal records with a status string. Each record has a post time, a text
 * id, an amount, a reason, a masked bank card text and a status object with desc and key. The
 * outer status is plain text, so the two status fields have different types.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanWithdrawalRecord {


    /**
     * status : SUCCESS
     * data : {"pageSize":100,"pageCount":1,"nextPage":false,"list":[{"posttime":1601518407000,"withdrawId":"2396ffc00bca11ebbc764cedfb914210","amount":500,"reason":"","status":{"desc":"已完成","key":"finished"},"bankcardAccount":"6222****6666(中国银行)"},{"posttime":1601518250000,"withdrawId":"c1d5d3c40bc911eb89e54cedfb914210","amount":300,"reason":"","status":{"desc":"已完成","key":"finished"},"bankcardAccount":"6222****6666(中国银行)"}],"totalCount":2}
     */
    public String status;
    public DataDTO data;

    public static class DataDTO {
        /**
         * pageSize : 100
         * pageCount : 1
         * nextPage : false
         * list : [{"posttime":1601518407000,"withdrawId":"2396ffc00bca11ebbc764cedfb914210","amount":500,"reason":"","status":{"desc":"已完成","key":"finished"},"bankcardAccount":"6222****6666(中国银行)"},{"posttime":1601518250000,"withdrawId":"c1d5d3c40bc911eb89e54cedfb914210","amount":300,"reason":"","status":{"desc":"已完成","key":"finished"},"bankcardAccount":"6222****6666(中国银行)"}]
         * totalCount : 2
         */
        public int pageSize;
        public int pageCount;
        public boolean nextPage;
        public int totalCount;
        public List<ListDTO> list;
    }

    public static class ListDTO {
        /**
         * posttime : 1601518407000
         * withdrawId : 2396ffc00bca11ebbc764cedfb914210
         * amount : 500.0
         * reason :
         * status : {"desc":"已完成","key":"finished"}
         * bankcardAccount : 6222****6666(中国银行)
         */
        public long posttime;
        /**
         * Text in the sample rather than a number, so it is kept as a String.
         */
        public String withdrawId;
        /**
         * The sample sends 500 without decimals; it is read into the double as 500.0.
         */
        public double amount;
        /**
         * Empty in both sample records.
         */
        public String reason;
        public StatusDTO status;
        /**
         * Arrives already masked in the sample, showing only the leading and trailing digits.
         */
        public String bankcardAccount;
    }

    public static class StatusDTO {
        /**
         * desc : 已完成
         * key : finished
         */
        public String desc;
        public String key;
    }
}
