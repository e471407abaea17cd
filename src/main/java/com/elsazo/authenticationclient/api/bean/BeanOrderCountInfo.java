/*
 * Holds order, goods-order and refund counts for a shop as long values, beside status and message.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanOrderCountInfo {

    public String status;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public long goodsOrderCount;
        public long orderCount;
        public long refundCount;
        public long shopId;
    }

}
