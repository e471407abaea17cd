/*
 * Holds one packet's detail: price, images, content and groups. Each group lists candidate
 * products with min and max quantities and a required flag, beside the group's chooseQuantity.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanPacketDetail {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public double originalPrice;
        public double price;
        public List<String> imageList;
        public String name;
        public long packetId;
        public List<GroupDTO> groupList;
        public String imageUrl;
        public int everyQuantity;
        public String content;
        public String packetNo;
    }

    public static class GroupDTO {
        public int chooseQuantity;
        public List<ProductDTO> productList;
        public String name;
        public long groupId;
    }

    /**
     * These limits are plain ints; nothing in this class compares or enforces them.
     */
    public static class ProductDTO {
        public String imageUrl;
        public int minQuantity;
        public long productId;
        public double price;
        public boolean required;
        public int maxQuantity;
        public String name;
    }

}
