/*
 * Holds a paged product list; each product carries prices, custom price bounds, stock, sales,
 * brand, trademark, supply mode and its categories.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanProduct {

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
        public BrandDTO brand;
        /**
         * brandId and trademarkId are Strings here, as is BrandDTO.brandId, while productId is a
         * long; the order beans use the opposite types for brand and product ids.
         */
        public String brandId;
        public String place;
        public SupplyModeDTO supplyMode;
        public int guaranteePeriod;
        public String note;
        public int inventoryQuantity;
        public String imageUrl;
        public String name;
        public double price;
        /**
         * minCustomPrice, maxCustomPrice and customPrice are independent doubles; this class does
         * not check customPrice against the bounds.
         */
        public double minCustomPrice;
        public double maxCustomPrice;
        public long productId;
        public double memberPrice;
        public String productNo;
        public double customPrice;
        public int salesVolume;
        public TrademarkDTO trademark;
        public String trademarkId;
        public List<CategoryDTO> categoryList;
    }

    public static class CategoryDTO {
        public long categoryId;
        public String name;
    }

    public static class TrademarkDTO {
        public String name;
        public String trademarkId;
    }

    public static class SupplyModeDTO {
        public String key;
        public String desc;
    }

    public static class BrandDTO {
        public String name;
        public String brandId;
    }

}
