/*
 * Wraps one private SharedPreferences file, "center_db", behind a lazily created singleton. Beans
 * are stored as Gson JSON under their class's full name, so each class holds one bean. Plain
 * strings are stored under the caller's own keys. Writes use apply, so they return before the data
 * reaches disk.
 */
package com.elsazo.authenticationclient.proxy.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsazo.authenticationclient.base.BaseApplication;
import com.elsazo.authenticationclient.proxy.network.GsonUtils;

/**
 * The device's local store: beans kept by their class, and plain key/value strings. Both survive a
 * restart of the app.
 */
public class CenterDB {

    private static CenterDB instance;

    public static synchronized CenterDB getInstance() {
        if (instance == null) {
            instance = new CenterDB();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // The preferences come from the application Context on every call, so
        // BaseApplication.onCreate must have run before any read or write.
        return BaseApplication.getContext().getSharedPreferences("center_db", Context.MODE_PRIVATE);
    }

    public void setBean(Object bean) {
        // The key is the runtime class, so a subclass instance is stored apart from its parent,
        // and a second set of the same class replaces the first.
        prefs().edit().putString(bean.getClass().getName(), GsonUtils.GsonToString(bean)).apply();
    }

    public <T> T getBean(Class<T> cls) {
        // An absent entry returns null without calling Gson.
        String json = prefs().getString(cls.getName(), null);
        return json == null ? null : GsonUtils.GsonToBean(json, cls);
    }

    public void deleteBean(Class cls) {
        prefs().edit().remove(cls.getName()).apply();
    }

    public void setValueForKey(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getValueForKey(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }
}
