/*
 * Holds one product's detail: many of BeanProduct's item fields plus model, oem, two content
 * strings, parameter name/value pairs, unit, and frequentlyUsed and refundPayFreight flags.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanProductDetail {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public BrandDTO brand;
        public String brandId;
        public String place;
        public String model;
        public SupplyModeDTO supplyMode;
        public int guaranteePeriod;
        public boolean frequentlyUsed;
        public int inventoryQuantity;
        public String imageUrl;
        public String name;
        public double price;
        public String content2;
        public double minCustomPrice;
        public double maxCustomPrice;
        public long productId;
        public String oem;
        public double memberPrice;
        /**
         * Sales appear as salesQuantity here but as salesVolume in BeanProduct list items.
         */
        public int salesQuantity;
        public String content;
        public String productNo;
        public double customPrice;
        /**
         * unit reuses SupplyModeDTO, so it is also a key with its description.
         */
        public SupplyModeDTO unit;
        public TrademarkDTO trademark;
        public String trademarkId;
        public List<ParameterDTO> parameterList;
        public List<CategoryDTO> categoryList;
        public boolean refundPayFreight;
        public String note;
    }

    public static class CategoryDTO {
        public long categoryId;
        public String name;
    }

    public static class ParameterDTO {
        public String name;
        public String value;
    }

    /**
     * This TrademarkDTO adds content and imageUrl to the name and id of BeanProduct's, and the two
     * are separate types.
     */
    public static class TrademarkDTO {
        public String content;
        public String imageUrl;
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
