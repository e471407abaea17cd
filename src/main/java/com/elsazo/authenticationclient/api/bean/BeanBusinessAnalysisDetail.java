/*
 * Holds an online business-analysis detail: a total amount and order count beside a paged list of
 * orders with amount, profit, cost and payment channel.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

/**
 * 经营分析线上详情。
 */
public class BeanBusinessAnalysisDetail {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        /**
         * Here list is the paging wrapper, not the items; entries are reached as data.list.list,
         * and either level may be null.
         */
        public DataItemDTO list;
        public double amount;
        public int orderCount;
    }

    public static class DataItemDTO {
        public int totalCount;
        public int pageSize;
        public int pageCount;
        public boolean nextPage;
        public List<ListDTO> list;
    }

    public static class ListDTO {
        public double amount;
        public double profit;
        public double procurementCost;
        public String orderId;
        public PaymentDTO paymentChannel;
        public long posttime;
    }

    public static class PaymentDTO {
        public String key;
        public String desc;
    }

}
