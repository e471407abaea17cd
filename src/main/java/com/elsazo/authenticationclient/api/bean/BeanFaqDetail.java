/*
 * Holds one FAQ entry response: a status string and data with title, content, id, time and an int
 * display order.
 */
package com.elsazo.authenticationclient.api.bean;

/**
 * 常见问题详情。
 */
public class BeanFaqDetail {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public String content;
        public long posttime;
        public String title;
        public String faqId;
        public int displayOrder;
    }

}
