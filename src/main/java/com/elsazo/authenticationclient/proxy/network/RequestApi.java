/*
 * Turns each request method of RequestModeManager into one POST through OkHttpApi.getInstance(),
 * aimed at a URL constant from ConstantAPI or at a URL the caller passes. Each call builds its own
 * anonymous NetworkEndListener. A raw success string goes to dataToBean, which parses it with
 * GsonUtils into the class the caller supplied. Both outcomes are then posted to the main looper
 * before the caller's OnRequestListener sees them. Network errors are logged and reported with
 * code 0, except in getAccountInfo, which converts the server's code with PKUtils.toInt. Most
 * calls use postHttpUrlData; getAccountInfo uses postHttpUrlData_login and uploadImage uses
 * postHttpUrlData_File.
 */
package com.elsazo.authenticationclient.proxy.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.RequestModeManager;
import com.elsazo.authenticationclient.common.PKUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The class declares no fields, so calls share no state here. Every request carries its own
 * listener, class and parameters through its callbacks, and a single instance can issue any number
 * of overlapping requests.
 */
public class RequestApi implements RequestModeManager {

    // Parses the response into the given bean class and reports the outcome on the main thread
    private void dataToBean(String result, Class cls, OnRequestListener lis) {
        // The try covers parsing and the call that queues delivery. It does not cover the listener
        // itself: onSuccess runs later on the main thread, after this method has returned, so an
        // exception thrown by the listener is not caught here.
        try {
            // Because cls is a raw Class, the result is typed Object. The listener receives it as
            // Object and must cast it back to the class it passed in, e.g. passing SomeBean.class
            // yields a SomeBean instance delivered as Object.
            Object obj = GsonUtils.GsonToBean(result, cls);
            // A null parse result is reported as a load failure, not as a success carrying null.
            // As a result, onSuccess is never called with null data from this method.
            if (obj == null) {
                // Code 0 here matches the code that nearly every network error path reports. A
                // listener can tell a parse failure apart from a transport failure only by the
                // message, not by the code.
                onErrorMainThread(0, "数据加载失败", lis);
                return;
            }
            // This point is reached only with a non-null object, and only if GsonToBean returned
            // without throwing.
            onSuccessMainThread(obj, lis);
        } catch (Exception e) {
            // Any exception from GsonToBean ends here, including malformed JSON and JSON that does
            // not fit cls. It is reported with code 0 and a second fixed message, different from
            // the one used for a null result.
            onErrorMainThread(0, "数据解析错误", lis);
        }
    }

    /**
     * Network callbacks may arrive on a worker thread, so the parsed object is posted to a Handler
     * bound to the main looper. Posting is asynchronous: even when called on the main thread, this
     * returns before onSuccess runs.
     */
    private void onSuccessMainThread(Object data, OnRequestListener lis) {
        // With a null listener the request still goes out and the response is still parsed; only
        // delivery is skipped.
        if (lis == null)
            return;
        // A new Handler is built per delivery instead of a shared field. Every one is bound to the
        // same main looper, so the result is the same queue either way.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The Runnable captures data and lis. Java allows that only because neither
                // parameter is reassigned in this method.
                lis.onSuccess(data);
            }
        });
    }

    /**
     * This is the error counterpart of onSuccessMainThread. A null listener is again a silent
     * no-op.
     */
    private void onErrorMainThread(int code, String data, OnRequestListener lis) {
        if (lis == null)
            return;
        // Runnables posted from one thread run in the order posted. Results posted from different
        // network threads can reach listeners in either order, so callers must not assume replies
        // arrive in request order.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Both values pass through unchanged. The message is either the network layer's
                // string or one of the two fixed messages from dataToBean.
                lis.onError(code, data);
            }
        });
    }

    /**
     * Posts the caller's map to Login_API_URL and adds no keys of its own. Its callbacks have the
     * same shape as almost every other method below, so a change to error or success handling has
     * to be made in each copy.
     */
    @Override
    public void login(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Login_API_URL,
                map, new OkHttpApi.NetworkEndListener() {
                    // The server's string code is written to the debug log only. The listener is
                    // given 0, so the original code is lost to the caller on this path.
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    // A network success is not final: dataToBean can still turn it into onError if
                    // the body is null after parsing or fails to parse.
                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Differs from login only in the target constant Login_Code_API_URL; parameters, logging and
     * delivery are identical.
     */
    @Override
    public void loginCode(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Login_Code_API_URL,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Code_API_URL. The result goes through the same parse-then-post
     * path, so a reply that does not match cls reaches the listener as error code 0.
     */
    @Override
    public void getLoginCode(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Code_API_URL,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Same request shape as getLoginCode but aimed at Forget_Password_Code_API_URL. Any required
     * fields must already be in the caller's map, since none are added here.
     */
    @Override
    public void getForgetPasswordCode(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Forget_Password_Code_API_URL,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Sends the caller's map to Set_New_Password. Transport errors keep only their message; the
     * string code is logged and replaced by 0.
     */
    @Override
    public void setNewPassword(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Set_New_Password,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * The only method that routes through postHttpUrlData_login. It takes no parameter map from
     * the caller; a new empty HashMap is built for each call.
     */
    @Override
    public void getAccountInfo(Class cls, OnRequestListener lis) {
        // Unlike the other requests, this one goes through postHttpUrlData_login. Its error
        // callback also forwards the server code to the listener as an int, so callers can branch
        // on it.
        OkHttpApi.getInstance().postHttpUrlData_login(ConstantAPI.Get_Account_Info,
                new HashMap(), new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        // The log keeps the original string code before it is converted for the
                        // listener.
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(PKUtils.toInt(code), data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Sends an empty map through the plain postHttpUrlData path, not the _login variant used by
     * getAccountInfo. The error code is therefore reported as 0 here.
     */
    @Override
    public void getPersonalInfo(Class cls, OnRequestListener lis) {
        // A fresh empty map is built on each call, so no request body object is shared between
        // calls.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Profile_Info,
                new HashMap(), new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Sends only the caller's map to Modify_Avatar_api, not a file; image bytes go through
     * uploadImage and its separate file transport.
     */
    @Override
    public void modifyAvatar(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Modify_Avatar_api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Goes through the same POST helper as the rest despite the constant being named
     * Modify_Name_api_get; the map is sent as given.
     */
    @Override
    public void modifyName(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Modify_Name_api_get,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }


    /**
     * Posts the caller's map to Modify_Address_api with the standard handling: string code logged,
     * 0 reported, success parsed into cls.
     */
    @Override
    public void modifyAddress(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Modify_Address_api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts to Get_Business_Analysis. Paging or filter values, if any, come only from the caller's
     * map.
     */
    @Override
    public void getBusinessAnalysisList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Business_Analysis,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Shop_List and delivers the parsed cls instance on the main
     * thread.
     */
    @Override
    public void getShopList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Shop_List,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Targets Get_Business_Analysis_Order. The detail response is parsed into whatever class the
     * caller supplies, so cls must match that response's JSON shape.
     */
    @Override
    public void getBusinessAnalysisDetails(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Business_Analysis_Order,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts to Get_Shop_Update. Like the other update calls, it reports success to the listener
     * once the body parses into cls.
     */
    @Override
    public void getShopUpdate(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Shop_Update,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Wallet; apart from the URL constant it is built the same way
     * as getWalletMoney.
     */
    @Override
    public void getWallet(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Wallet, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Targets Get_Wallet_money with the caller's map; the error code seen by the listener is 0
     * whatever the server returned.
     */
    @Override
    public void getWalletMoney(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Wallet_money, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Takes no parameters from the caller and posts an empty HashMap to Get_PayPwd_Exists.
     */
    @Override
    public void getPayPwdExists(Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_PayPwd_Exists,
                new HashMap(), new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Another parameterless call: an empty HashMap goes to Get_PayPwd_GetAccount, and the response
     * is parsed into cls.
     */
    @Override
    public void getPayPwdGetAccount(Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_PayPwd_GetAccount,
                new HashMap(), new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts an empty HashMap to Get_PayPwd_GetSecurityCode. Any values this call depends on are
     * not supplied by this method.
     */
    @Override
    public void getPayPwdGetSecurityCode(Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_PayPwd_GetSecurityCode,
                new HashMap(), new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }


    /**
     * Unlike the three methods above it, this one takes a caller map and posts it to
     * Get_PayPwd_Setup.
     */
    @Override
    public void getPayPwdSetup(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_PayPwd_Setup,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Bank_Card and delivers the parsed result through the
     * main-looper Handler.
     */
    @Override
    public void getBankCard(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Bank_Card,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Sends the caller's map to Get_Verify_Pay_Password. The listener cannot see the server's own
     * error code on this path, only its message.
     */
    @Override
    public void VerifyPwd(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Verify_Pay_Password,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Add_Bankcard; a reply that does not parse into cls is reported
     * as error 0.
     */
    @Override
    public void AddBankcard(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Add_Bankcard,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Targets Get_Delete_Bankcard with the caller's map. Network success here only means a
     * parseable reply; the outcome itself lives in the parsed bean.
     */
    @Override
    public void DeleteBankcard(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Delete_Bankcard,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts to Get_Withdraw_Charge with the caller's map and parses the reply into cls.
     */
    @Override
    public void GetWithdrawCharge(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Withdraw_Charge,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Sends the caller's map to Get_Add_Withdraw. With a null listener the request is still sent;
     * only the result is dropped.
     */
    @Override
    public void AddWithdraw(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Add_Withdraw,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Withdraw_Record; list paging, if used, is carried in that map.
     */
    @Override
    public void GetWithdrawRecord(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Withdraw_Record,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Targets Feedback_List_Get_Api with the caller's map, using the common logging and
     * main-thread delivery.
     */
    @Override
    public void getFeedbackList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Feedback_List_Get_Api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Feedback_Detail_Get_Api and reports the parsed bean or an error
     * with code 0.
     */
    @Override
    public void getFeedbackDetails(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Feedback_Detail_Get_Api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts to Faq_List_Get_Api; same structure as getFeedbackList except for the URL constant.
     */
    @Override
    public void getFaqList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Faq_List_Get_Api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Targets Faq_Detail_Get_Api with the caller's map.
     */
    @Override
    public void getFaqDetail(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Faq_Detail_Get_Api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Accepts an arbitrary Object instead of a Map and hands it to postHttpUrlData unchanged. How
     * that object is encoded into the body is up to OkHttpApi.
     */
    @Override
    public void addFeedback(Object params, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Add_Feedback_Get_Api,
                params, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * This is the only multipart-style call. It goes through postHttpUrlData_File with a form key,
     * a File and a user id instead of a parameter map.
     */
    @Override
    public void uploadImage(String userId, String fileKey, File filePath, Class cls, OnRequestListener lis) {
        // The arguments are reordered on the way through: the method receives userId first, but
        // the helper is given fileKey, filePath, then userId.
        OkHttpApi.getInstance().postHttpUrlData_File(ConstantAPI.Upload_image,
                fileKey, filePath, userId, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        // Errors from this call are logged under the tag login_log rather than
                        // MainActivity_log, so they must be filtered separately when reading logs.
                        Log.d("login_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Change_password_api; apart from the URL it matches setNewPassword.
     */
    @Override
    public void changePassword(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Change_password_api,
                map, new OkHttpApi.NetworkEndListener() {
                    @Override
                    public void onError(String code, String data) {
                        Log.d("MainActivity_log", "code  = " + code
                                + " , error  = " + data);
                        onErrorMainThread(0, data, lis);
                    }

                    @Override
                    public void onSuccess(String result) {
                        dataToBean(result, cls, lis);
                    }
                });
    }

    /**
     * Posts the caller's map to Get_Order_List and parses the reply into cls.
     */
    @Override
    public void getOrderList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Order_List, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Targets Get_Order_Detail with the caller's map and the common callback handling.
     */
    @Override
    public void getOrderDetail(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Order_Detail, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to Get_Order_Receive.
     */
    @Override
    public void getOrderReceive(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Order_Receive, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Takes an untyped params object, like addFeedback, and sends it to Get_Order_Delivery rather
     * than to Get_Order_Receive.
     */
    @Override
    public void getOrderReceiveAlone(Object params, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Order_Delivery, params, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Also takes an untyped params object, passed as is to Get_After_Sales_List.
     */
    @Override
    public void getAfterSalesList(Object params, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_After_Sales_List, params, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Unlike the list call just above, this one takes a Map; it posts that map to
     * Get_After_Sales_Detail.
     */
    @Override
    public void getAfterSalesDetail(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_After_Sales_Detail, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to Audit_After_Sales. Success and failure both reach the listener
     * asynchronously on the main thread.
     */
    @Override
    public void auditAfterSales(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Audit_After_Sales, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Sends the caller's map to Get_RefundAuditReason_List and parses the list response into cls.
     */
    @Override
    public void getRefundAuditReasonList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_RefundAuditReason_List, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to refund_Refund_Url with the same error mapping to code 0.
     */
    @Override
    public void refundRefund(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.refund_Refund_Url, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to Get_Product_List.
     */
    @Override
    public void getProductList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Product_List, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Targets Get_Product_Detail with the caller's map and delivers the parsed bean.
     */
    @Override
    public void getProductDetail(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Product_Detail, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * One method serves two endpoints, chosen by type. The rest of the request and callback
     * handling is shared.
     */
    @Override
    public void UpdateProductCustomPrice(int type, Map map, Class cls, OnRequestListener lis) {
        // Only type 0 selects the product URL; every other value, such as 1 or -1, selects
        // Get_Packet_Update_CustomPrice.
        String url = type == 0 ? ConstantAPI.Get_Product_Update_CustomPrice : ConstantAPI.Get_Packet_Update_CustomPrice;
        OkHttpApi.getInstance().postHttpUrlData(url, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to Get_Product_Update. Custom prices go through
     * UpdateProductCustomPrice instead.
     */
    @Override
    public void UpdateProductPrice(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Product_Update, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to Get_Packet_List.
     */
    @Override
    public void getPacketList(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Packet_List, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Targets Get_Packet_Detail with the caller's map.
     */
    @Override
    public void getPacketDetail(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Packet_Detail, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Posts the caller's map to Get_Packet_Update; it is the packet counterpart of
     * UpdateProductPrice.
     */
    @Override
    public void UpdatePacketPrice(Map map, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Packet_Update, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Parameterless call: posts an empty HashMap to Get_Category_List.
     */
    @Override
    public void getCategoryList(Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Category_List, new HashMap(), new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * Same as getCategoryList except that it targets Get_Category_List2.
     */
    @Override
    public void getCategoryList2(Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Category_List2, new HashMap(), new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    /**
     * The only request whose URL comes from the caller rather than ConstantAPI. The string is
     * passed straight to postHttpUrlData, with an empty body map.
     */
    @Override
    public void getUserAgreement(String url, Class cls, OnRequestListener lis) {
        OkHttpApi.getInstance().postHttpUrlData(url, new HashMap(), new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getLoginWeixin(Map map, Class cls, OnRequestListener lis) {
        // Posts the caller's map to Get_Login_Weixin. Login-related fields must be supplied by the
        // caller, since none are added here.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Login_Weixin, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getWeixinPhoneCode(Map map, Class cls, OnRequestListener lis) {
        // Sends the caller's map to Get_Weixin_Phone_Code with the standard callbacks.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Weixin_Phone_Code, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getWeixinPhone(Map map, Class cls, OnRequestListener lis) {
        // Posts the caller's map to Get_Weixin_Phone and parses the reply into cls.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Weixin_Phone, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getBrandList(Map map, Class cls, OnRequestListener lis) {
        // Posts the caller's map to Get_Brand_List.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Brand_List, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getTrademarkList(Map map, Class cls, OnRequestListener lis) {
        // Targets Get_Trademark_List with the caller's map.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_Trademark_List, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getGoodsOrderList(Map map, Class cls, OnRequestListener lis) {
        // Posts the caller's map to Get_goodsOrder_list; this is a separate endpoint from
        // getOrderList.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_goodsOrder_list, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getGoodsOrderReceive(Map map, Class cls, OnRequestListener lis) {
        // Sends the caller's map to Get_goodsOrder_delivery.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_goodsOrder_delivery, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getGoodsOrderDetail(Map map, Class cls, OnRequestListener lis) {
        // Posts the caller's map to Get_goodsOrder_get and delivers the parsed detail bean.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_goodsOrder_get, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getOrderCountInfo(Class cls, OnRequestListener lis) {
        // Parameterless: an empty HashMap is posted to Get_OrderCountInfo.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_OrderCountInfo, new HashMap(), new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }

    @Override
    public void getOrderCancel(Map map, Class cls, OnRequestListener lis) {
        // Posts the caller's map to Get_order_cancel. As elsewhere, a failed cancel arrives as
        // onError with code 0 and the network layer's message.
        OkHttpApi.getInstance().postHttpUrlData(ConstantAPI.Get_order_cancel, map, new OkHttpApi.NetworkEndListener() {
            @Override
            public void onError(String code, String data) {
                Log.d("MainActivity_log", "code  = " + code
                        + " , error  = " + data);
                onErrorMainThread(0, data, lis);
            }

            @Override
            public void onSuccess(String result) {
                dataToBean(result, cls, lis);
            }
        });
    }
}
