/*
 * Static order counters shared across the app, each starting at zero.
 */
package com.elsazo.authenticationclient.base;

public class Constant {



    //用户个人状态订单数量
    public static int OrderNum = 0;

    //用户个人当前积分订单数量
    public static int IntegralOrderNum=0;

    //用户售后订单数量
    public static int afterSalesOrderNum = 0;
}
