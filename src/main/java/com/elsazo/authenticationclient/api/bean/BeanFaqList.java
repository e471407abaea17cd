/*
 * Holds FAQ entries grouped by category: data carries categories, each with its own faq list.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

/**
 * 常见问题列表。
 */
public class BeanFaqList {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public List<CategoryDTO> categoryList;
    }

    public static class CategoryDTO {
        //类型id
        public long categoryId;
        //类型名称
        public String name;
        public List<FaqDTO> faqList;

        /**
         * isOpen is the only field given an initializer; it starts false.
         */
        public boolean isOpen = false;
    }

    public static class FaqDTO {
        public long posttime;
        public String title;
        public String faqId;

    }

}
