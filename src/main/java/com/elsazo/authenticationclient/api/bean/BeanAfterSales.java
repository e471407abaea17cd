/*
 * Describes a paged after-sales list response: a status string, a data object with paging counters
 * and a list of entries, and the nested depot, user, product, brand and key/description status
 * types those entries point to. The product's warehouse reuses BeanOrderList.WarehouseDTO, so
 * changing that class changes this shape too.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanAfterSales {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public int totalCount;
        public int pageSize;
        public int pageCount;
        /**
         * nextPage is a primitive boolean, so it reads false when never set.
         */
        public boolean nextPage;
        public List<ListDTO> list;
    }

    public static class ListDTO {
        public DepotDTO depot;
        public long depotId;
        public double amount;
        /**
         * refundStatus, status and auditStatus all use StatusDTO, a key with its description, so
         * code telling them apart must go by the field, not the type.
         */
        public StatusDTO refundStatus;
        public String orderId;
        public String refundId;
        public double totalAmount;
        public double discountAmount;
        public StatusDTO status;
        public long posttime;
        public long paymentTime;
        public boolean refunded;
        public String orderNo;
        public UserIO user;
        public boolean close;
        public double paymentAmount;
        public ProductDTO product;
        public StatusDTO auditStatus;
    }

    public static class ProductDTO {
        public String note;
        public BeanOrderList.WarehouseDTO warehouse;
        public String place;
        public StatusDTO supplyMode;
        public int guaranteePeriod;
        public String imageUrl;
        public String name;
        public double price;
        public String productId;
        public BrandDTO brand;
        public String productNo;
        public long brandId;
        public int quantity;
    }

    public static class BrandDTO {
        public String name;
        public long brandId;
    }

    public static class StatusDTO {
        public String key;
        public String desc;
    }


    public static class UserIO {
        public String name;
        public String avatar;
        public long uid;
    }

    public static class DepotDTO {
        public long depotId;
        public String employeeName;
        public boolean groupCustomer;
        public String name;
        public String mobile;
    }

}
