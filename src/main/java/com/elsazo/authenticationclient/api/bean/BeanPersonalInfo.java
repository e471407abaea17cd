/*
 * Holds a personal-information response: names, contacts, address, avatar, contract times and
 * stage, grade, headquarters and four area levels.
 */
package com.elsazo.authenticationclient.api.bean;

/**
 * 个人信息。
 */
public class BeanPersonalInfo {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public String personName;
        public String legalPerson;
        public String name;
        public String mobile;
        public String imageUrl;
        /**
         * Each area level appears twice, as a long id field and as an AreaDTO holding its own
         * areaId and name, as do grade and headquarters; nothing here keeps each pair consistent.
         */
        public long provinceId;
        public long cityId;
        public long gradeId;
        public AreaDTO city;
        public HeadquartersDTO headquarters;
        public ContractStageDTO contractStage;
        public long contractEndTime;
        public long streetId;
        public long contractStartTime;
        public long headquartersId;
        public AreaDTO province;
        public String address;
        public AreaDTO street;
        public long countyId;
        public GradeDTO grade;
        public AreaDTO county;
        public String avatar;
    }

    public static class AreaDTO {
        public long areaId;
        public String name;
    }

    public static class HeadquartersDTO {
        public long headquartersId;
        public String name;
    }

    public static class ContractStageDTO {
        public String key;
        public String desc;
    }

    public static class GradeDTO {
        public long gradeId;
        public String name;
    }

}
