/*
 * Holds an account-information response as public fields: a status string and a data object whose
 * grade, task and contract-stage parts are separate nested static classes. There are no methods;
 * every field is read and written directly.
 */
package com.elsazo.authenticationclient.api.bean;

/**
 * 账户信息。
 */
public class BeanAccountInfo {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public String personName;
        public String name;
        public String avatar;
        public long gradeId;
        public long contractEndTime;
        public long contractStartTime;
        public GradeDTO grade;
        /**
         * Object fields such as grade, task and contractStage start null and primitive fields
         * start at 0 until assigned, so check each object before reading its members.
         */
        public TaskDTO task;
        public TypeDTO contractStage;
    }

    public static class GradeDTO {
        public GoodsDTO goods;
        public long goodsId;
        public long gradeId;
        public String name;
    }

    public static class GoodsDTO {
        public long goodsId;
        public String name;
    }

    public static class TaskDTO {
        public long availableEndTime;
        public long availableStartTime;
        public long goodsId;
        public double amount;
        public GoodsDTO goods;
        public double completedAmount;
        public double uncompletedAmount;
        public double percentage;
    }

    public static class TypeDTO {
        public String key;
        public String desc;
    }
}
