/*
 * Holds a withdrawal charge response: whether a payment password exists, plus a charge rate and a
 * charge read as doubles, such as 0.01 and 0.02.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanWithdrawCharge {


    /**
     * data : {"paymentPasswordExists":false,"chargeRate":0.01,"charge":0.02}
     * status : SUCCESS
     */
    public DataDTO data;
    public String status;

    public static class DataDTO {
        /**
         * paymentPasswordExists : false
         * chargeRate : 0.01
         * charge : 0.02
         */
        public boolean paymentPasswordExists;
        public double chargeRate;
        public double charge;
    }
}
