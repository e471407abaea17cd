/*
 * Holds a business-analysis summary: totals, cost, profit and order count in data, plus depotList
 * with per-depot amount, cost and profit. Money values are doubles and the order count is an int.
 */
package com.elsazo.authenticationclient.api.bean;

import java.util.List;

public class BeanBusinessAnalysis {

    public String status;
    public DataDTO data;

    public static class DataDTO {
        public double localAmount;
        public double onlineAmount;
        public double procurementCost;
        public List<ListDTO> depotList;
        public double amount;
        public double profit;
        public double suspendAmount;
        public int orderCount;
    }

    public static class ListDTO {
        public String name;
        public double procurementCost;
        public double profit;
        public double amount;
        public long depotId;
    }

}
