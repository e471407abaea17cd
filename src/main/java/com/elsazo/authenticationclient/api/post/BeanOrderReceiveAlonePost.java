package com.elsazo.authenticationclient.api.post;

import com.elsazo.authenticationclient.api.bean.BeanOrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body that marks the goods of one order as received.
 */
public class BeanOrderReceiveAlonePost {
    /**
     * orderId : 1276781289491536833006446897632291
     * commodityList : [{"activityId":0,"packetId":0,"delivered":false,"productId":1276787565268129852329504258521389,"productList":[{"productId":1276787565268129852329504258521389,"num":5}],"type":"PACKET"},{"activityId":0,"packetId":0,"delivered":false,"productId":1276463198217592846100235800331509,"productList":[{"productId":1276463198217592846100235800331509,"num":2}],"type":"PACKET"},{"activityId":0,"packetId":0,"delivered":false,"productId":12764594446313463566060809974512956,"productList":[{"productId":12764594446313463566060809974512956,"num":2}],"type":"PACKET"}]
     */

    public String orderId;
    /**
     * Starts as an empty list, so callers can add entries without a null check.
     */
    public List<DeliveryCommodityForm> commodityList = new ArrayList<>();

    public static class DeliveryCommodityForm {
        /**
         * activityId : 0
         * packetId : 0
         * delivered : false
         * productId : 1276787565268129852329504258521389
         * productList : [{"productId":1276787565268129852329504258521389,"num":5}]
         * type : PACKET
         */

        public long activityId;
        public long packetId;
        public boolean delivered;
        /**
         * In the sample, it equals the productId of the single entry in productList. Ids run past
         * a long's range, so they are kept as text.
         */
        public String productId;
        public String type;
        /**
         * Reuses the order-list product type, with a productId and num per line. Starts empty.
         */
        public List<BeanOrderList.Product2DTO> productList = new ArrayList<>();
    }
}
