package com.elsazo.authenticationclient.api.post;

/**
 * Query for after-sales records, paged by start and size.
 */
public class BeanAfterSalesPost {

    /**
     * size : 18
     * start : 0
     * keyword :
     * status : {"desc":"未处理","key":"unhandled"}
     */

    public int size;
    /**
     * Offset of the first record to return; 0 is the first page.
     */
    public int start;
    public String keyword;
    /**
     * Filter by status as a key/desc pair.
     */
    public RefundStatus status;

    public static class RefundStatus {
        /**
         * desc : 未处理
         * key : unhandled
         */
        public String desc;
        public String key;
    }

}
