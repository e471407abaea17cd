/*
 * Holds one integral-order detail response with status, message and a data object of amounts,
 * times, close and audit reasons, address and items.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanIntegralOrderDetail {

    public String status;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        public String note;
        public long deliveryTime;
        /**
         * Depot, item list and status reuse nested types of BeanIntegralOrderList, so edits there
         * also change this response; only the address type is declared here.
         */
        public BeanIntegralOrderList.DepotIO depot;
        public long depotId;
        public boolean close;
        public String closeReason;
        public long closeTime;
        public double paymentAmount;
        public String auditReason;
        public List<BeanIntegralOrderList.ProductDTO> commodityList;
        public long receiptTime;
        public long completeTime;
        public AddressDTO address;
        public int productQuantity;
        public String orderId;
        public BeanIntegralOrderList.StatusDTO status;
        public long posttime;
        public double amount;
        public String orderNo;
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
