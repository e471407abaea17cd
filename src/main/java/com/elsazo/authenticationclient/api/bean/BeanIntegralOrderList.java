/*
 * Holds a paged integral-order list: a status string, paging counters, and entries with amounts,
 * times, user, depot, status and an item list. Its nested DepotIO, StatusDTO and ProductDTO also
 * serve BeanIntegralOrderDetail.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanIntegralOrderList {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public int totalCount;
        public int pageSize;
        public int pageCount;
        public boolean nextPage;
        public List<ListDTO> list;
    }

    public static class ListDTO {
        public String orderId;
        public double paymentAmount;
        public long deliveryTime;
        public boolean close;
        public StatusDTO status;
        public long posttime;
        public long uid;
        public double amount;
        public List<ProductDTO> commodityList;
        public String orderNo;
        public UserIO user;
        /**
         * depot and depotId are separate fields; the object is null until assigned, while depotId
         * reads 0.
         */
        public DepotIO depot;
        public long depotId;
    }

    public static class UserIO {
        public String name;
        public String avatar;
        public long uid;
    }

    public static class DepotIO {
        public long depotId;
        public String employeeName;
        public boolean groupCustomer;
        public String name;
        public String mobile;
    }


    public static class StatusDTO {
        public String desc;
        public String key;
    }

    /**
     * Items here are identified by goodsId and goodsNo with a skuName, unlike BeanOrderList
     * products, which use productId and productNo.
     */
    public static class ProductDTO{
        public BrandDTO brand;
        public long brandId;
        public String imageUrl;
        public boolean guarantee;
        public int guaranteePeriod;
        public String skuName;
        public double price;
        public String name;
        /**
         * unit reuses StatusDTO, so a unit is also a key with its description.
         */
        public StatusDTO unit;
        public long goodsId;
        public int quantity;
        public String goodsNo;
    }

    public static class BrandDTO {
        public String name;
        public long brandId;
    }

}
