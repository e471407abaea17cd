/*
 * Builds every server endpoint once, as BASE_URL plus a fixed path. The endpoints are grouped by
 * the part of the app that uses them: clerk login and agreements, profile and files, analysis and
 * depots, wallet, payment password and withdrawals, feedback and FAQ, orders, goods orders,
 * refunds, and products, packets and catalogues.
 */
package com.elsazo.authenticationclient.proxy.network;

/**
 * Endpoint addresses, all on one base URL. The base comes from the system property
 * "elsazo.api.base" and defaults to a server on this machine.
 */
public class ConstantAPI {

    public static final String BASE_URL = System.getProperty("elsazo.api.base", "http://127.0.0.1:8080");

    //登录注册
    public static final String Login_API_URL = BASE_URL + "/api/clerk/login";
    /**
     * loginByCode and loginCode are distinct paths that differ only by "By", so they are easy to
     * swap by mistake.
     */
    public static final String Login_Code_API_URL = BASE_URL + "/api/clerk/loginByCode";
    public static final String Get_Code_API_URL = BASE_URL + "/api/clerk/loginCode";
    public static final String Forget_Password_Code_API_URL = BASE_URL + "/api/clerk/forgetPasswordCode";
    /**
     * setNewPassword and changePassword are separate clerk paths, each distinct from
     * forgetPasswordCode.
     */
    public static final String Set_New_Password = BASE_URL + "/api/clerk/setNewPassword";
    public static final String Change_password_api = BASE_URL + "/api/clerk/changePassword";
    public static final String Get_Login_Weixin = BASE_URL + "/api/clerk/weixinLogin";
    public static final String Get_Weixin_Phone_Code = BASE_URL + "/api/clerk/weixinPhoneCode";
    public static final String Get_Weixin_Phone = BASE_URL + "/api/clerk/weixinPhone";
    /**
     * Both agreement paths sit under /api/agreement rather than /api/clerk.
     */
    public static final String User_Agreement_URL = BASE_URL + "/api/agreement/user";
    public static final String privacyURL = BASE_URL + "/api/agreement/privacy";

    //个人信息
    public static final String Get_Account_Info = BASE_URL + "/api/clerk/accountInfo";
    public static final String Get_Profile_Info = BASE_URL + "/api/clerk/profile";
    public static final String Modify_Avatar_api = BASE_URL + "/api/clerk/modifyAvatar";
    /**
     * The _get ending in this name has no counterpart in the path, which is plain modifyName.
     */
    public static final String Modify_Name_api_get = BASE_URL + "/api/clerk/modifyName";
    public static final String Modify_Address_api = BASE_URL + "/api/clerk/modifyAddress";
    public static final String Upload_image = BASE_URL + "/api/file/upload";
    /**
     * This path ends in .png, so it names an image rather than a JSON answer.
     */
    public static final String Share_Qrcode_Url = BASE_URL + "/api/share/qrcode.png";

    //经营分析、门店
    public static final String Get_Business_Analysis = BASE_URL + "/api/analysis/list";
    /**
     * Analysis has a list path and a separate orders path.
     */
    public static final String Get_Business_Analysis_Order = BASE_URL + "/api/analysis/orders";
    public static final String Get_Shop_List = BASE_URL + "/api/depot/list";
    public static final String Get_Shop_Update = BASE_URL + "/api/depot/update";

    //钱包
    public static final String Get_Wallet = BASE_URL + "/api/wallet/get";
    public static final String Get_Wallet_money = BASE_URL + "/api/wallet/money";
    /**
     * The Get_ prefix here also covers setup and verify, so it says nothing about what a call does
     * or how it is sent.
     */
    public static final String Get_PayPwd_Exists = BASE_URL + "/api/payPwd/exists";
    public static final String Get_PayPwd_GetAccount = BASE_URL + "/api/payPwd/account";
    public static final String Get_PayPwd_GetSecurityCode = BASE_URL + "/api/payPwd/securityCode";
    public static final String Get_PayPwd_Setup = BASE_URL + "/api/payPwd/setup";
    public static final String Get_Verify_Pay_Password = BASE_URL + "/api/payPwd/verify";
    public static final String Get_Bank_Card = BASE_URL + "/api/bankcard/get";
    public static final String Get_Add_Bankcard = BASE_URL + "/api/bankcard/add";
    public static final String Get_Delete_Bankcard = BASE_URL + "/api/bankcard/delete";
    /**
     * Withdrawals have three paths: charge, add and record.
     */
    public static final String Get_Withdraw_Charge = BASE_URL + "/api/withdraw/charge";
    public static final String Get_Add_Withdraw = BASE_URL + "/api/withdraw/add";
    public static final String Get_Withdraw_Record = BASE_URL + "/api/withdraw/record";

    //反馈、帮助
    public static final String Feedback_List_Get_Api = BASE_URL + "/api/feedback/list";
    public static final String Feedback_Detail_Get_Api = BASE_URL + "/api/feedback/detail";
    public static final String Add_Feedback_Get_Api = BASE_URL + "/api/feedback/add";
    public static final String Faq_List_Get_Api = BASE_URL + "/api/faq/list";
    public static final String Faq_Detail_Get_Api = BASE_URL + "/api/faq/detail";

    //订单
    public static final String Get_OrderCountInfo = BASE_URL + "/api/order/countInfo";
    public static final String Get_Order_List = BASE_URL + "/api/order/list";
    public static final String Get_Order_Detail = BASE_URL + "/api/order/detail";
    /**
     * Get_Order_Receive points at /api/order/receive, while Get_Order_Delivery points at
     * /api/order/receiveAlone; neither path contains "delivery".
     */
    public static final String Get_Order_Receive = BASE_URL + "/api/order/receive";
    public static final String Get_Order_Delivery = BASE_URL + "/api/order/receiveAlone";
    public static final String Get_order_cancel = BASE_URL + "/api/order/cancel";

    //积分订单
    public static final String Get_goodsOrder_list = BASE_URL + "/api/goodsOrder/list";
    /**
     * Goods orders use detail and receive paths, named here get and delivery.
     */
    public static final String Get_goodsOrder_get = BASE_URL + "/api/goodsOrder/detail";
    public static final String Get_goodsOrder_delivery = BASE_URL + "/api/goodsOrder/receive";

    //售后
    public static final String Get_After_Sales_List = BASE_URL + "/api/refund/list";
    public static final String Get_After_Sales_Detail = BASE_URL + "/api/refund/detail";
    public static final String Audit_After_Sales = BASE_URL + "/api/refund/audit";
    /**
     * The audit reasons list lives under /api/refund beside audit and refund.
     */
    public static final String Get_RefundAuditReason_List = BASE_URL + "/api/refund/auditReasons";
    public static final String refund_Refund_Url = BASE_URL + "/api/refund/refund";

    //商品、套餐
    public static final String Get_Product_List = BASE_URL + "/api/product/list";
    public static final String Get_Product_Detail = BASE_URL + "/api/product/detail";
    /**
     * Products and packets each have an updatePrice path and a separate customPrice path.
     */
    public static final String Get_Product_Update = BASE_URL + "/api/product/updatePrice";
    public static final String Get_Product_Update_CustomPrice = BASE_URL + "/api/product/customPrice";
    public static final String Get_Packet_List = BASE_URL + "/api/packet/list";
    public static final String Get_Packet_Detail = BASE_URL + "/api/packet/detail";
    public static final String Get_Packet_Update = BASE_URL + "/api/packet/updatePrice";
    public static final String Get_Packet_Update_CustomPrice = BASE_URL + "/api/packet/customPrice";
    public static final String Get_Category_List = BASE_URL + "/api/category/list";
    /**
     * list and list2 are two distinct category paths, and the names do not say which one a caller
     * needs.
     */
    public static final String Get_Category_List2 = BASE_URL + "/api/category/list2";
    public static final String Get_Brand_List = BASE_URL + "/api/brand/list";
    /**
     * Brand and trademark lists are separate paths.
     */
    public static final String Get_Trademark_List = BASE_URL + "/api/trademark/list";
}
