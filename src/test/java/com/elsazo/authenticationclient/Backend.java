package com.elsazo.authenticationclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.proxy.db.CenterDB;
import com.elsazo.authenticationclient.proxy.network.OkHttpApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** Test helper: the stub server on this machine, fresh for each test, and waiting for answers. */
public final class Backend {
    private Backend() {}

    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private static StubServer server;
    private static OkHttpClient online;

    /** The server with its seed state; started once, on a free port the app is pointed at. */
    public static synchronized StubServer fresh() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, and baseUrl carries that port into the
            // property below.
            server = new StubServer(0, new File("stubs/server/seed"));
            server.start();
            System.setProperty("elsazo.api.base", server.baseUrl());
        } else {
            // Later calls keep the running server and only reset it to the seed state.
            server.reset();
        }
        // Each test starts online, whatever the previous test left.
        network(true);
        return server;
    }

    /** A load more that fails for want of a network, then the user's next load more. */
    public static void loadMoreAfterAFailure(RefreshLayout list) throws Exception {
        network(false);
        list.autoLoadMore();
        pass(2000);
        network(true);
        list.autoLoadMore();
        pass(2000);
    }

    /** Takes the network down, so every request fails as with no connection, or brings it back. */
    private static void network(boolean up) throws Exception {
        // The first client found is kept as the online one, so an offline swap never becomes the
        // base.
        if (online == null) online = client();
        // Replaces the private client of the OkHttpApi singleton by reflection.
        Field field = OkHttpApi.class.getDeclaredField("client");
        field.setAccessible(true);
        // newBuilder shares the online client's dispatcher and pool. Every call through it fails
        // with an IOException before any connection is made.
        field.set(OkHttpApi.getInstance(), up ? online : online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void settle() throws Exception {
        // Because online and offline share one dispatcher, whichever client is installed counts
        // the same calls.
        Dispatcher dispatcher = client().dispatcher();
        // After 15 seconds it fails instead of hanging the test.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Idleness is checked again after idle(), since OkHttp threads can post callbacks in
            // between.
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            // A short sleep lets calls on background threads make progress.
            Thread.sleep(5);
        }
        throw new AssertionError("requests still running");
    }

    /**
     * Lets the clock run for millis, answering every request on the way: delayed posts and the
     * lists' refresh animations run on it.
     */
    public static void pass(long millis) throws Exception {
        // Steps of 100 ms, each followed by settle. For example, 2000 ms gives 20 steps, so
        // requests started by animations are answered as the clock moves.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Logs the seeded clerk in as the login screen does: CenterAPI.login, then the stored user. */
    public static BeanLogin login() throws Exception {
        BeanLogin bean = loginWith(MOBILE, PASSWORD);
        // Stored as the login screen does, so later screens find a logged-in user.
        CenterDB.getInstance().setBean(bean.data);
        return bean;
    }

    public static BeanLogin loginWith(String mobile, String password) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        AtomicReference<BeanLogin> result = new AtomicReference<>();
        CenterAPI.getInstance().login(map, BeanLogin.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object o) {
                result.set((BeanLogin) o);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                // Any login error fails the test instead of returning null.
                throw new AssertionError(errInfo);
            }
        });
        settle();
        return result.get();
    }

    private static OkHttpClient client() throws Exception {
        Field field = OkHttpApi.class.getDeclaredField("client");
        field.setAccessible(true);
        return (OkHttpClient) field.get(OkHttpApi.getInstance());
    }
}
