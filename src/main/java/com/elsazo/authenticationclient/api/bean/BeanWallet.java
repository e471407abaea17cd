/*
 * Holds a wallet response: a status plus three amounts read as doubles; in the sample, unbalanced,
 * total and balance all equal 2149.8.
 */
package com.elsazo.authenticationclient.api.bean;

public class BeanWallet {

    /**
     * status : SUCCESS
     * data : {"unbalanced":2149.8,"total":2149.8,"balance":2149.8}
     */
    public String status;
    public DataDTO data;

    public static class DataDTO {
        /**
         * unbalanced : 2149.8
         * total : 2149.8
         * balance : 2149.8
         */

        public double unbalanced;
        public double total;
        public double balance;
    }
}
