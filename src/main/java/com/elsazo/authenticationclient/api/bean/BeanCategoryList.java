/*
 * Holds category data as a direct list; each category nests children of its own type, forming a
 * tree to any depth.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanCategoryList {

    public String status;
    public java.util.List<DataDTO> data;

    public static class DataDTO {
        public java.util.List<DataDTO> children;
        public long parentId;
        public String name;
        public String imageUrl;
        public long categoryId;
    }

}
