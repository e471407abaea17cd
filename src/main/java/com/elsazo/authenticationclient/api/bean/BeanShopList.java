package com.elsazo.authenticationclient.api.bean;

import java.util.List;

/**
 * Response for a paged shop list. The fields are public and named after the JSON keys, so renaming
 * one stops it from being filled.
 */
public class BeanShopList {

    /**
     * data : {"pageSize":20,"pageCount":1,"nextPage":false,"list":[...],"totalCount":22}
     * status : SUCCESS
     */
    public DataDTO data;
    public String status;

    public static class DataDTO {
        /**
         * pageSize : 20
         * pageCount : 1
         * nextPage : false
         * list : [...]
         * totalCount : 22
         */
        public int pageSize;
        public int pageCount;
        public boolean nextPage;
        /**
         * Holds at most pageSize entries for the current page. totalCount counts across all pages,
         * for example 22 against a pageSize of 20.
         */
        public List<ListDTO> list;
        public int totalCount;
    }

    public static class ListDTO {
        /**
         * suspense : false
         * member : false
         * grade : {"name":"普通会员","gradeId":0}
         * posttime : 1602731983000
         * gradeId : 0
         * depotId : 200000022
         */
        public boolean suspense;
        public boolean member;
        public GradeDTO grade;
        /**
         * Epoch milliseconds, as in the sample value 1602731983000.
         */
        public long posttime;
        public String mobile;
        public String manager;
        public String name;
        public long gradeId;
        public long depotId;

        /**
         * Client-side selection state, not part of the response. Each newly built entry starts
         * unselected.
         */
        public boolean isSelected = false;
    }

    public static class GradeDTO {
        /**
         * name : 普通会员
         * gradeId : 0
         */

        public String name;
        public long gradeId;
    }
}
