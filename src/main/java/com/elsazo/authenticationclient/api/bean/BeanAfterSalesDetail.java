/*
 * Carries the detail of one after-sales record: a status string and a data object with amounts,
 * times, reason, image list, depot, delivery address and the affected product. It repeats the
 * shapes of BeanAfterSales as its own nested classes. The product's warehouse again reuses
 * BeanOrderList.WarehouseDTO, and the product adds memberPrice.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanAfterSalesDetail {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public long paymentTime;
        public double amount;
        public String reason;
        public long refundTime;
        /**
         * imageList starts null, so callers must check it before iterating.
         */
        public List<String> imageList;
        public DepotDTO depot;
        public long depotId;
        public boolean close;
        public StatusDTO auditStatus;
        public double paymentAmount;
        public ProductDTO product;
        public AddressIO address;
        public boolean refunded;
        public double discountAmount;
        public String orderNo;
        public StatusDTO status;
        public int quantity;
        public String name;
        public long auditTime;
        public String refundNo;
        public String remark;
        public StatusDTO type;
        public String refundId;
        public StatusDTO refundStatus;
        public String orderId;
        public double totalAmount;
        public long posttime;
    }

    /**
     * These nested types are distinct from the same-named ones in BeanAfterSales, so an object of
     * one cannot be assigned to a field of the other.
     */
    public static class ProductDTO {
        public String note;
        public BeanOrderList.WarehouseDTO warehouse;
        public String place;
        public double memberPrice;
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

    public static class DepotDTO {
        public long depotId;
        public String employeeName;
        public boolean groupCustomer;
        public String name;
        public String mobile;
    }

    public static class AddressIO {
        public String telephone;
        public String detailAddress;
        public String postcode;
        public String countyName;
        public String name;
        public String provinceName;
        public String cityName;
    }

}
