/*
 * Holds one page of money log entries with a status. The data block carries paging numbers and the
 * list. Each entry has a post time, a log id, a uid, an out flag, a type object, an amount, an
 * order id and content text. In the sample, eight entries fit a page size of 20, so pageCount is 1
 * and nextPage is false.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanWalletMoney {

    /**
     * status : SUCCESS
     * data : {"pageSize":20,"pageCount":1,"nextPage":false,"list":[{"posttime":1589935034000,"moneyLogId":200000000,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":96.15,"orderId":"qwe6235","content":"自动统计获取1%0.08"},{"posttime":1589935034000,"moneyLogId":200000001,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":18.31,"orderId":"qwe6235","content":"自动统计获取1%0.04"},{"posttime":1589935034000,"moneyLogId":200000002,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":4.07,"orderId":"qwe6235","content":"自动统计获取1%0.06"},{"posttime":1589935034000,"moneyLogId":200000003,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":48.08,"orderId":"qwe6235","content":"自动统计获取1%0.07"},{"posttime":1589935034000,"moneyLogId":200000004,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":9.15,"orderId":"qwz20290","content":"自动统计获取1%0.08"},{"posttime":1589935034000,"moneyLogId":200000005,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":2.03,"orderId":"qwz20290","content":"自动统计获取1%0.06"},{"posttime":1589935034000,"moneyLogId":200000006,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":10.65,"orderId":"tmp24987","content":"自动统计获取1%0.07"},{"posttime":1589935034000,"moneyLogId":200000007,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":10.65,"orderId":"tmp21383","content":"自动统计获取1%0.07"}],"totalCount":8}
     */

    public String status;
    public DataDTO data;

    public static class DataDTO {
        /**
         * pageSize : 20
         * pageCount : 1
         * nextPage : false
         * list : [{"posttime":1589935034000,"moneyLogId":200000000,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":96.15,"orderId":"qwe6235","content":"自动统计获取1%0.08"},{"posttime":1589935034000,"moneyLogId":200000001,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":18.31,"orderId":"qwe6235","content":"自动统计获取1%0.04"},{"posttime":1589935034000,"moneyLogId":200000002,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":4.07,"orderId":"qwe6235","content":"自动统计获取1%0.06"},{"posttime":1589935034000,"moneyLogId":200000003,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":48.08,"orderId":"qwe6235","content":"自动统计获取1%0.07"},{"posttime":1589935034000,"moneyLogId":200000004,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":9.15,"orderId":"qwz20290","content":"自动统计获取1%0.08"},{"posttime":1589935034000,"moneyLogId":200000005,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":2.03,"orderId":"qwz20290","content":"自动统计获取1%0.06"},{"posttime":1589935034000,"moneyLogId":200000006,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":10.65,"orderId":"tmp24987","content":"自动统计获取1%0.07"},{"posttime":1589935034000,"moneyLogId":200000007,"uid":501255,"out":false,"type":{"desc":"自动统计","key":"default"},"amount":10.65,"orderId":"tmp21383","content":"自动统计获取1%0.07"}]
         * totalCount : 8
         */

        public int pageSize;
        public int pageCount;
        /**
         * False in the sample because all 8 of its entries fit within pageSize 20.
         */
        public boolean nextPage;
        /**
         * Counts entries over all pages, not just this list; it matches the sample list's length
         * of 8 only because one page holds them all.
         */
        public int totalCount;
        public List<ListDTO> list;
    }

    public static class ListDTO {
        /**
         * posttime : 1589935034000
         * moneyLogId : 200000000
         * uid : 501255
         * out : false
         * type : {"desc":"自动统计","key":"default"}
         * amount : 96.15
         * orderId : qwe6235
         * content : 自动统计获取1%0.08
         */

        public long posttime;
        /**
         * Each sample entry has its own value, 200000000 through 200000007, unlike orderId.
         */
        public long moneyLogId;
        public long uid;
        public boolean out;
        public TypeDTO type;
        /**
         * Read into a double; the sample values carry two decimals, such as 96.15.
         */
        public double amount;
        /**
         * Several entries can share one order id: four sample entries carry qwe6235 and two carry
         * qwz20290.
         */
        public String orderId;
        /**
         * Free text; in the sample it differs between entries of the same order.
         */
        public String content;
    }

    /**
     * Pairs a key, default in every sample entry, with a desc text.
     */
    public static class TypeDTO {
        /**
         * desc : 自动统计
         * key : default
         */

        public String desc;
        public String key;
    }
}
