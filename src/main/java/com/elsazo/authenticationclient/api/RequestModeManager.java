/*
 * Declares the full set of asynchronous requests the client can make, one void method per
 * operation, each ending with a Class argument and an OnRequestListener that receives the outcome.
 * Most take their request data as a String-keyed map; three take a plain Object, and a few take a
 * String tag, a File with two tags, or an extra int, while eight take no request data at all.
 * CenterAPI implements it by guarding each call and forwarding it to a RequestApi instance, so
 * adding a method here also requires a matching override in CenterAPI.
 */
package com.elsazo.authenticationclient.api;

import java.io.File;
import java.util.Map;

/**
 * No method returns a value, so implementations must answer through the listener; because Class
 * and OnRequestListener are raw types, the compiler does not check that the two match.
 */
public interface RequestModeManager {


    /**
     * login accepts Map<String, ?>, so a map with any value type can be passed, unlike loginCode
     * and getLoginCode below, which require String values.
     */
    void login(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void loginCode(Map<String, String> params, Class clazz, OnRequestListener onRequestListener);

    void getLoginCode(Map<String, String> params, Class clazz, OnRequestListener onRequestListener);

    void getForgetPasswordCode(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void setNewPassword(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    /**
     * First of the eight methods with no request data: getAccountInfo, getPersonalInfo, the three
     * getPayPwd lookups, both category lists and getOrderCountInfo take only clazz and the
     * listener.
     */
    void getAccountInfo(Class clazz, OnRequestListener onRequestListener);

    void getPersonalInfo(Class clazz, OnRequestListener onRequestListener);

    void modifyAvatar(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void modifyAddress(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void modifyName(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getBusinessAnalysisList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getShopList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getBusinessAnalysisDetails(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getShopUpdate(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getWallet(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getWalletMoney(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getPayPwdExists(Class clazz, OnRequestListener onRequestListener);

    void getPayPwdGetAccount(Class clazz, OnRequestListener onRequestListener);

    void getPayPwdGetSecurityCode(Class clazz, OnRequestListener onRequestListener);

    void getPayPwdSetup(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getBankCard(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void VerifyPwd(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void AddBankcard(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void DeleteBankcard(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void GetWithdrawCharge(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void AddWithdraw(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void GetWithdrawRecord(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getFeedbackList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getFeedbackDetails(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getFaqList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getFaqDetail(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    /**
     * Object params: one of three methods, with getOrderReceiveAlone and getAfterSalesList, that
     * accept data of any type instead of a map.
     */
    void addFeedback(Object params, Class clazz, OnRequestListener onRequestListener);

    /**
     * The only request that carries a file; classTag and fileTag travel with the File, and
     * CenterAPI forwards all three unchanged.
     */
    void uploadImage(String classTag, String fileTag, File file, Class clazz, OnRequestListener onRequestListener);

    void changePassword(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getOrderList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getOrderDetail(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getOrderReceive(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getOrderReceiveAlone(Object params, Class clazz, OnRequestListener onRequestListener);

    void getAfterSalesList(Object params, Class clazz, OnRequestListener onRequestListener);

    void getAfterSalesDetail(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void auditAfterSales(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getRefundAuditReasonList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void refundRefund(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getProductList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getProductDetail(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    /**
     * type is carried separately from params and is the only primitive argument in the interface.
     */
    void UpdateProductCustomPrice(int type, Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void UpdateProductPrice(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getPacketList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getPacketDetail(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void UpdatePacketPrice(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getCategoryList(Class clazz, OnRequestListener onRequestListener);

    void getCategoryList2(Class clazz, OnRequestListener onRequestListener);

    /**
     * A single String tag makes up the whole of the request data.
     */
    void getUserAgreement(String fileTag, Class clazz, OnRequestListener onRequestListener);

    void getLoginWeixin(Map<String, String> params, Class clazz, OnRequestListener onRequestListener);

    void getWeixinPhoneCode(Map<String, String> params, Class clazz, OnRequestListener onRequestListener);

    void getWeixinPhone(Map<String, String> params, Class clazz, OnRequestListener onRequestListener);

    void getBrandList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getTrademarkList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener);

    void getGoodsOrderList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getGoodsOrderReceive(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getGoodsOrderDetail(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);

    void getOrderCountInfo(Class clazz, OnRequestListener onRequestListener);

    /**
     * Last declaration; CenterAPI overrides each method above and wraps it in the same proxy
     * check.
     */
    void getOrderCancel(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener);
}
