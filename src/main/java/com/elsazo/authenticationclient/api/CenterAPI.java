/*
 * Forwards every account, shop, wallet, order, product and login request to one shared
 * RequestModeManager implementation, a RequestApi created on the first getInstance call. Each
 * interface method runs the same two steps: checkProxy confirms the shared proxy exists, reporting
 * failure through the caller's listener if not, and then the call and its arguments are handed to
 * the proxy unchanged. setUserToken is the one entry not on the interface, so it reaches the
 * proxy's own setUserToken by reflection. The request methods return nothing, so results and
 * errors reach the caller only through the OnRequestListener passed in.
 */
package com.elsazo.authenticationclient.api;

import com.elsazo.authenticationclient.proxy.network.RequestApi;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Implements the same interface it delegates to, so callers can hold either a CenterAPI or any
 * other RequestModeManager. It adds no request logic of its own: its only state is the two static
 * fields, and the only decision it makes per call is whether the proxy is null.
 */
public class CenterAPI implements RequestModeManager {
    /**
     * Static, so it is shared by every CenterAPI object. It is assigned only in getInstance,
     * together with mInstance, and is never cleared afterwards; it stays null only until
     * getInstance first runs.
     */
    private static RequestModeManager proxy;
    /**
     * Cached singleton; once the first getInstance call sets it, that same object is returned from
     * then on.
     */
    private static CenterAPI mInstance;

    /**
     * The first call builds both the CenterAPI and its RequestApi proxy, and later calls skip the
     * block and return the cached object. The proxy is created only here, so this must run once
     * before any request; otherwise every request method reports the init error instead of
     * reaching RequestApi.
     */
    public static CenterAPI getInstance() {
        if (mInstance == null) {
            mInstance = new CenterAPI();
            proxy = new RequestApi();
        }
        return mInstance;
    }

    /**
     * Passes the token to the proxy's setUserToken(String), which RequestModeManager does not
     * declare, so the method is looked up by name on the proxy's runtime class. Nothing is
     * returned and failures are only printed, so the caller cannot tell whether the token was
     * stored.
     */
    public void setUserToken(String token) {
        // Unlike the request methods, a missing proxy here produces no callback at all; the token
        // is simply dropped.
        if (CenterAPI.proxy == null) {
            return;
        }
        try {
            // getDeclaredMethod searches only methods declared directly on the runtime class
            // (RequestApi when getInstance created it), not inherited ones, and needs the exact
            // parameter type String; if the name or signature differs, NoSuchMethodException is
            // thrown before invoke runs.
            CenterAPI.proxy.getClass().getDeclaredMethod("setUserToken", String.class).invoke(CenterAPI.proxy, token);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gate shared by all request methods: returns true when the static proxy is set; otherwise it
     * reports the failure through the listener and returns false, so the caller returns before
     * touching proxy. In the failing case the listener must be non-null, because onError is
     * invoked on it directly.
     */
    private boolean checkProxy(OnRequestListener listener) {
        if (CenterAPI.proxy == null) {
            // This error callback fires synchronously on the calling thread, before the request
            // method returns; 10086 with this fixed message is the only listener error this class
            // itself produces.
            listener.onError(10086, "网络请求初始化失败");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Template for every request method below: guard with checkProxy, then hand params, clazz and
     * the listener to the proxy method of the same name without reading or copying them. clazz and
     * the listener are raw types, so the compiler does not tie the listener's type argument to
     * clazz.
     */
    @Override
    public void login(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        // Returning here matters: without it, the next line would call login on a null proxy and
        // throw NullPointerException after onError had already been delivered.
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.login(params, clazz, onRequestListener);
    }

    @Override
    public void loginCode(Map<String, String> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.loginCode(params, clazz, onRequestListener);
    }

    /**
     * getLoginCode and loginCode take Map<String, String>, so callers must build maps of strings
     * only; a Map<String, Object> does not compile against these signatures.
     */
    @Override
    public void getLoginCode(Map<String, String> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getLoginCode(params, clazz, onRequestListener);
    }

    @Override
    public void getForgetPasswordCode(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getForgetPasswordCode(params, clazz, onRequestListener);
    }

    @Override
    public void setNewPassword(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.setNewPassword(params, clazz, onRequestListener);
    }

    /**
     * Takes no request data, so only clazz and the listener are forwarded; getPersonalInfo, the
     * three getPayPwd lookups, both getCategoryList methods and getOrderCountInfo take the same
     * two arguments.
     */
    @Override
    public void getAccountInfo(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getAccountInfo(clazz, onRequestListener);
    }

    @Override
    public void getPersonalInfo(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPersonalInfo(clazz, onRequestListener);
    }

    @Override
    public void modifyAvatar(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.modifyAvatar(params, clazz, onRequestListener);
    }

    @Override
    public void modifyAddress(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.modifyAddress(params, clazz, onRequestListener);
    }

    @Override
    public void modifyName(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.modifyName(params, clazz, onRequestListener);
    }

    @Override
    public void getBusinessAnalysisList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getBusinessAnalysisList(params, clazz, onRequestListener);
    }

    @Override
    public void getShopList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getShopList(params, clazz, onRequestListener);
    }

    @Override
    public void getBusinessAnalysisDetails(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getBusinessAnalysisDetails(params, clazz, onRequestListener);
    }

    @Override
    public void getShopUpdate(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getShopUpdate(params, clazz, onRequestListener);
    }

    @Override
    public void getWallet(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getWallet(params, clazz, onRequestListener);
    }

    @Override
    public void getWalletMoney(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getWalletMoney(params, clazz, onRequestListener);
    }

    @Override
    public void getPayPwdExists(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPayPwdExists(clazz, onRequestListener);
    }

    @Override
    public void getPayPwdGetAccount(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPayPwdGetAccount(clazz, onRequestListener);
    }

    @Override
    public void getPayPwdGetSecurityCode(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPayPwdGetSecurityCode(clazz, onRequestListener);
    }

    @Override
    public void getPayPwdSetup(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPayPwdSetup(params, clazz, onRequestListener);
    }

    @Override
    public void getBankCard(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getBankCard(params, clazz, onRequestListener);
    }

    @Override
    public void VerifyPwd(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.VerifyPwd(params, clazz, onRequestListener);
    }

    @Override
    public void AddBankcard(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.AddBankcard(params, clazz, onRequestListener);
    }

    @Override
    public void DeleteBankcard(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.DeleteBankcard(params, clazz, onRequestListener);
    }

    @Override
    public void GetWithdrawCharge(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.GetWithdrawCharge(params, clazz, onRequestListener);
    }

    @Override
    public void AddWithdraw(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.AddWithdraw(params, clazz, onRequestListener);
    }

    @Override
    public void GetWithdrawRecord(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.GetWithdrawRecord(params, clazz, onRequestListener);
    }

    @Override
    public void getFeedbackList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getFeedbackList(params, clazz, onRequestListener);
    }

    @Override
    public void getFeedbackDetails(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getFeedbackDetails(params, clazz, onRequestListener);
    }

    @Override
    public void getFaqList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getFaqList(params, clazz, onRequestListener);
    }

    @Override
    public void getFaqDetail(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getFaqDetail(params, clazz, onRequestListener);
    }

    /**
     * params is a plain Object rather than a Map, so any value, such as a bean or a list, is
     * accepted and passed through untouched; getOrderReceiveAlone and getAfterSalesList take
     * Object in the same way.
     */
    @Override
    public void addFeedback(Object params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.addFeedback(params, clazz, onRequestListener);
    }

    /**
     * The only method that forwards a File: the file and both tag strings go to proxy.uploadImage
     * unchanged, and nothing here checks that the file exists or can be read before the request is
     * handed on.
     */
    @Override
    public void uploadImage(String classTag, String fileTag, File file, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.uploadImage(classTag, fileTag, file, clazz, onRequestListener);
    }

    @Override
    public void changePassword(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.changePassword(params, clazz, onRequestListener);
    }

    @Override
    public void getOrderList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getOrderList(params, clazz, onRequestListener);
    }

    @Override
    public void getOrderDetail(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getOrderDetail(params, clazz, onRequestListener);
    }

    @Override
    public void getOrderReceive(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getOrderReceive(params, clazz, onRequestListener);
    }

    @Override
    public void getOrderReceiveAlone(Object params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getOrderReceiveAlone(params, clazz, onRequestListener);
    }

    @Override
    public void getAfterSalesList(Object params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getAfterSalesList(params, clazz, onRequestListener);
    }

    @Override
    public void getAfterSalesDetail(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getAfterSalesDetail(params, clazz, onRequestListener);
    }

    @Override
    public void auditAfterSales(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.auditAfterSales(params, clazz, onRequestListener);
    }

    @Override
    public void getRefundAuditReasonList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getRefundAuditReasonList(params, clazz, onRequestListener);
    }

    @Override
    public void refundRefund(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.refundRefund(params, clazz, onRequestListener);
    }

    @Override
    public void getProductList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getProductList(params, clazz, onRequestListener);
    }

    @Override
    public void getProductDetail(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getProductDetail(params, clazz, onRequestListener);
    }

    /**
     * The only method with a separate int type (0 products, 1 packets). It is forwarded as its
     * own argument alongside params.
     */
    @Override
    public void UpdateProductCustomPrice(int type, Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        // The guard runs before type is looked at, and type is passed on with no range check, so
        // values other than the two documented ones reach the proxy as they are.
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.UpdateProductCustomPrice(type, params, clazz, onRequestListener);
    }

    @Override
    public void UpdateProductPrice(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.UpdateProductPrice(params, clazz, onRequestListener);
    }

    @Override
    public void getPacketList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPacketList(params, clazz, onRequestListener);
    }

    @Override
    public void getPacketDetail(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getPacketDetail(params, clazz, onRequestListener);
    }

    @Override
    public void UpdatePacketPrice(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.UpdatePacketPrice(params, clazz, onRequestListener);
    }

    @Override
    public void getCategoryList(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getCategoryList(clazz, onRequestListener);
    }

    @Override
    public void getCategoryList2(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getCategoryList2(clazz, onRequestListener);
    }

    /**
     * Takes a single String tag in place of a params map, and forwards it exactly as given, null
     * included.
     */
    @Override
    public void getUserAgreement(String fileTag, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getUserAgreement(fileTag, clazz, onRequestListener);
    }

    /**
     * The three Weixin methods use the same strings-only Map<String, String> shape as the
     * login-code methods.
     */
    @Override
    public void getLoginWeixin(Map<String, String> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getLoginWeixin(params, clazz, onRequestListener);
    }

    @Override
    public void getWeixinPhoneCode(Map<String, String> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getWeixinPhoneCode(params, clazz, onRequestListener);
    }

    @Override
    public void getWeixinPhone(Map<String, String> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getWeixinPhone(params, clazz, onRequestListener);
    }

    @Override
    public void getBrandList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getBrandList(params, clazz, onRequestListener);
    }

    @Override
    public void getTrademarkList(Map<String, Object> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getTrademarkList(params, clazz, onRequestListener);
    }

    @Override
    public void getGoodsOrderList(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getGoodsOrderList(params, clazz, onRequestListener);
    }

    @Override
    public void getGoodsOrderReceive(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getGoodsOrderReceive(params, clazz, onRequestListener);
    }

    @Override
    public void getGoodsOrderDetail(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getGoodsOrderDetail(params, clazz, onRequestListener);
    }

    @Override
    public void getOrderCountInfo(Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getOrderCountInfo(clazz, onRequestListener);
    }

    /**
     * Last of the forwarding methods; like the others it returns void, so its outcome reaches the
     * caller only through the listener.
     */
    @Override
    public void getOrderCancel(Map<String, ?> params, Class clazz, OnRequestListener onRequestListener) {
        if (!checkProxy(onRequestListener)) {
            return;
        }
        proxy.getOrderCancel(params, clazz, onRequestListener);
    }
}
