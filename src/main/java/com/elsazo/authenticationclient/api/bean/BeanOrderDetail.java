/*
 * Holds one order's detail: status, message and a data object with amounts, payment, close and
 * audit fields, times, address, depot and the ordered commodities. Its product type mirrors
 * BeanOrderList.ProductDTO. It borrows that class's brand, gift, group, warehouse and status
 * types, so edits there change this response as well.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanOrderDetail {

    public String status;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public long paymentTime;
        public double discountAmount;
        public AddressDTO address;
        public double amount;
        public String auditReason;
        /**
         * paymentChannel, status and refundStatus use this file's StatusDTO, while product
         * supplyMode and refundStatus use BeanOrderList.StatusDTO; the two types are not
         * interchangeable.
         */
        public StatusDTO paymentChannel;
        public boolean close;
        public String closeReason;
        public long closeTime;
        public double taxAmount;
        public List<ProductDTO> commodityList;
        public long completeTime;
        public long deliveryTime;
        public DepotIO depot;
        public double commodityAmount;
        public long receiptTime;
        public long posttime;
        public double paymentAmount;
        public String orderId;
        public StatusDTO status;
        /**
         * paymentRemainingSeconds is an int and paymentExpiryTime a long; nothing here derives one
         * from the other.
         */
        public int paymentRemainingSeconds;
        public String orderNo;
        public double totalAmount;
        public long paymentExpiryTime;
        public StatusDTO refundStatus;
    }

    public static class ProductDTO {
        public String note;
        public BeanOrderList.BrandDTO brand;
        public BeanOrderList.GiftDTO gift;
        public double memberPrice;
        public boolean guarantee;
        public int guaranteePeriod;
        public long packetId;
        public String imageUrl;
        public String name;
        public long activityId;
        public double originalPrice;
        public String productId;
        public String place;
        public boolean replenishable;
        public List<BeanOrderList.GroupDTO> groupList;
        public long brandId;
        public double discountPrice;
        public int quantity;
        public String productNo;
        public double price;
        public BeanOrderList.StatusDTO supplyMode;
        public String packetNo;
        public int salesVolume;
        /**
         * Unlike BeanOrderList.ProductDTO, whose productList holds ProductIO, this productList
         * holds Product2DTO, which carries select and delivered flags but no inventoryQuantity.
         */
        public List<BeanOrderList.Product2DTO> productList;
        public String commodityId;
        public String commodityType;
        public BeanOrderList.StatusDTO refundStatus;
        public BeanOrderList.WarehouseDTO warehouse;
        /**
         * select and delivered start false; they are the only initialized fields here and are
         * absent from BeanOrderList.ProductDTO.
         */
        public boolean select = false;
        public boolean delivered = false;
    }

    public static class DepotIO {
        public String employeeName;
        public long depotId;
        public boolean groupCustomer;
        public String name;
        public String mobile;
    }

    public static class StatusDTO {
        public String desc;
        public String key;
    }

    public static class AddressDTO {
        public String telephone;
        public String detailAddress;
        public String postcode;
        public String countyName;
        public String name;
        public String provinceName;
        public String cityName;
    }

}
