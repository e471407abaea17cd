package com.elsazo.authenticationclient.proxy.network;

import com.elsazo.authenticationclient.api.bean.BeanCurrency;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.proxy.db.CenterDB;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the shop's server. Bodies are JSON; the stored login token goes in the "token" header
 * of every request. Answers arrive on OkHttp's own thread.
 */
public class OkHttpApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpApi instance;
    /**
     * One client for all calls, so connections are pooled. Connect waits at most 15 s and each
     * read at most 30 s.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The code is a string: "-1" when no answer arrived, otherwise the HTTP status as text.
     */
    public interface NetworkEndListener {
        void onError(String code, String data);

        void onSuccess(String result);
    }

    public static synchronized OkHttpApi getInstance() {
        if (instance == null) {
            instance = new OkHttpApi();
        }
        return instance;
    }

    /**
     * Posts a map or a bean as JSON. Every answer with a body goes to onSuccess; the bean decides.
     */
    public void postHttpUrlData(String url, Object params, NetworkEndListener listener) {
        // The status is not checked here, so a body such as {"status":"500"} still goes to
        // onSuccess.
        post(url, RequestBody.create(GsonUtils.GsonToString(params), JSON), false, listener);
    }

    /**
     * As postHttpUrlData, but an answer whose status is not "200" goes to onError with the server's
     * HTTP status code.
     */
    public void postHttpUrlData_login(String url, HashMap params, NetworkEndListener listener) {
        post(url, RequestBody.create(GsonUtils.GsonToString(params), JSON), true, listener);
    }

    /**
     * Uploads one file as multipart form data, under the given key and with the given type.
     */
    public void postHttpUrlData_File(String url, String fileKey, File file, String type, NetworkEndListener listener) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse(type)))
                .build();
        post(url, body, false, listener);
    }

    private void post(String url, RequestBody body, boolean statusChecked, NetworkEndListener listener) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        // The token is read from the store on every request, so a new login applies to the next
        // call. With no stored user or token, no header is sent.
        BeanLogin.BeanUserInfo user = CenterDB.getInstance().getBean(BeanLogin.BeanUserInfo.class);
        if (user != null && user.token != null) {
            request.header("token", user.token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's thread, like onResponse.
                listener.onError("-1", "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String result = response.body() == null ? "" : response.body().string();
                // An empty body is an error even when unchecked, for example "502" with "Bad
                // Gateway".
                if (result.isEmpty()) {
                    listener.onError(String.valueOf(response.code()), response.message());
                    return;
                }
                if (statusChecked) {
                    BeanCurrency bean;
                    try {
                        bean = GsonUtils.GsonToBean(result, BeanCurrency.class);
                    } catch (RuntimeException e) {
                        bean = null;
                    }
                    if (bean == null || !"200".equals(bean.status)) {
                        // The code is the HTTP status, not bean.status. An HTTP 200 carrying
                        // status "401" reports "200".
                        listener.onError(String.valueOf(response.code()), bean == null ? result : bean.message);
                        return;
                    }
                }
                listener.onSuccess(result);
            }
        });
    }
}
