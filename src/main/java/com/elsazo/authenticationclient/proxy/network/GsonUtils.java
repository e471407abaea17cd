/*
 * Converts between JSON strings and objects through one shared default Gson.
 */
package com.elsazo.authenticationclient.proxy.network;

import com.google.gson.Gson;

/**
 * JSON to bean and back.
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so a single one serves every thread.
     */
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }
}
