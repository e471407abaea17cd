/*
 * Holds a paged feedback list whose items reuse BeanFeedbackDetail.DataDTO, so both responses
 * share one item shape.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

/**
 * 意见反馈列表。
 */
public class BeanFeedbackList {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public int totalCount;
        public int pageCount;
        public boolean nextPage;
        public int pageSize;
        public List<BeanFeedbackDetail.DataDTO> list;
    }

}
