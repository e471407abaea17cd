/*
 * Holds a paged list of refund audit reasons, each a String id with its reason text.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanRefundAuditReasonList {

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
        public String id;
        public String reason;
    }

}
