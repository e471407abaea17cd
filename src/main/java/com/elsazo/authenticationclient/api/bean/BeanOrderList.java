/*
 * Holds a paged order list and defines the product, group, warehouse, brand, gift and status types
 * that BeanOrderDetail and BeanAfterSales reuse. Each entry carries amounts, user, depot, status
 * and a commodity list. A commodity may hold a productList of ProductIO and a groupList whose
 * groups each hold Product2DTO items, so product records appear both on the commodity and inside
 * its lists. Primitive fields read 0 or false and object fields null until assigned.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanOrderList {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public int totalCount;
        public int pageSize;
        public int pageCount;
        public boolean nextPage;
        public List<ListDTO> list;
    }

    /**
     * depot and depotId are carried separately; depotId reads 0 when never set, even if depot is
     * present.
     */
    public static class ListDTO {
        public String orderId;
        public StatusDTO status;
        public double paymentAmount;
        public long posttime;
        public UserIO user;
        public double amount;
        public int productQuantity;
        public List<ProductDTO> commodityList;
        public String orderNo;
        public double totalAmount;
        public boolean close;
        public DepotIO depot;
        public long depotId;
        public StatusDTO refundStatus;
        public double discountAmount;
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


    /**
     * gift, groupList, productList and warehouse are all null until assigned, so readers must
     * check each before use.
     */
    public static class ProductDTO {
        public String note;
        public BrandDTO brand;
        public GiftDTO gift;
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
        public List<GroupDTO> groupList;
        public long brandId;
        public double discountPrice;
        public int quantity;
        public String productNo;
        public double price;
        public StatusDTO supplyMode;
        public String packetNo;
        public int salesVolume;
        public List<ProductIO> productList;
        public String commodityId;
        public String commodityType;
        public StatusDTO refundStatus;
        public WarehouseDTO warehouse;
    }



    /**
     * Product2DTO is the item type inside GroupDTO and BeanOrderDetail's productList; it adds
     * packetId, delivered and select but lacks inventoryQuantity.
     */
    public static class Product2DTO {
        public String note;
        public BrandDTO brand;
        public double memberPrice;
        public boolean guarantee;
        public int guaranteePeriod;
        public long packetId;
        public String imageUrl;
        public String name;
        public double price;
        public String productId;
        public String place;
        public StatusDTO supplyMode;
        public String productNo;
        public long brandId;
        public int quantity;
        public boolean delivered;
        public String refundId;
        public StatusDTO refundStatus;
        public WarehouseDTO warehouse;
        public boolean select;
    }

    /**
     * WarehouseDTO is reused by BeanOrderDetail, BeanAfterSales and BeanAfterSalesDetail products;
     * erpType is a key/description pair of its own type.
     */
    public static class WarehouseDTO {
        public String accno;
        public String domain;
        public ErpTypeDTO erpType;
        public boolean headquarters;
        public String name;
    }

    public static class ErpTypeDTO {
        public String key;
        public String desc;
    }

    public static class BrandDTO {
        public String name;
        public long brandId;
    }

    public static class StatusDTO {
        public String key;
        public String desc;
    }

    /**
     * Each group holds its own Product2DTO list, so a commodity's groupList may carry several such
     * lists.
     */
    public static class GroupDTO {
        public long groupId;
        public List<Product2DTO> productList;
    }

    /**
     * ProductIO differs from Product2DTO by having inventoryQuantity and no packetId, delivered or
     * select fields.
     */
    public static class ProductIO {  //包含商品所属仓库
        public String note;
        public BrandDTO brand;
        public double memberPrice;
        public boolean guarantee;
        public int guaranteePeriod;
        public String imageUrl;
        public String name;
        public double price;
        public String productId;
        public String place;
        public StatusDTO supplyMode;
        public String productNo;
        public long brandId;
        public int quantity;
        public String refundId;
        public StatusDTO refundStatus;
        public WarehouseDTO warehouse;
        public int inventoryQuantity;
    }

    /**
     * GiftDTO identifies its item by goodsId and goodsNo rather than a productId.
     */
    public static class GiftDTO {
        public String imageUrl;
        public String name;
        public double price;
        public long goodsId;
        public String goodsNo;
        public int quantity;
    }

    /**
     * PacketProductDTO holds productId and packetId as long, unlike the String productId of the
     * other product types here.
     */
    public static class PacketProductDTO {
        public String imageUrl;
        public String name;
        public double price;
        public long productId;
        public long packetId;
        public int quantity;
    }

}
