/*
 * Holds a paged list of packets, each with id, number, name, image and both a price and an
 * originalPrice as doubles.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanPacket {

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
        public double originalPrice;
        public double price;
        public long packetId;
        public String name;
        public String imageUrl;
        public String packetNo;
    }

}
