/*
 * Holds one feedback entry: content, reply text with a replied flag and reply time, the user id
 * and an image list.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

/**
 * 意见反馈详情。
 */
public class BeanFeedbackDetail {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public String content;
        public String reply;
        public boolean replied;
        public long uid;
        public long posttime;
        public String feedbackId;
        public List<String> imageList;
        public long replyTime;
    }

}
