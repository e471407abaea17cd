/*
 * Drives CenterAPI against the stub backend, which Backend.fresh resets before each test. One test
 * expects a wrong password to come back as status "500" with the server's message. The other asks
 * for personal info before and after Backend.login, and expects the refusal to arrive through
 * onSuccess as a status value rather than through onError.
 */
package com.elsazo.authenticationclient.proxy.network;

import static org.junit.Assert.assertEquals;

import com.elsazo.authenticationclient.Backend;
import com.elsazo.authenticationclient.api.CenterAPI;
import com.elsazo.authenticationclient.api.OnRequestListener;
import com.elsazo.authenticationclient.api.bean.BeanLogin;
import com.elsazo.authenticationclient.api.bean.BeanPersonalInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        BeanLogin bean = Backend.loginWith(Backend.MOBILE, "wrong");
        assertEquals("500", bean.status);
        assertEquals("手机号或密码错误", bean.message);
    }

    @Test
    public void requestWithoutTokenIsRefused() throws Exception {
        // Anonymous listeners can only capture effectively final locals, so a holder carries their
        // result out. The same holder is reused for the second request, so the last assertion
        // reads the later answer.
        AtomicReference<BeanPersonalInfo> result = new AtomicReference<>();
        CenterAPI.getInstance().getPersonalInfo(BeanPersonalInfo.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object o) {
                result.set((BeanPersonalInfo) o);
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
        // result is read only after settle, because the answer arrives through the listener rather
        // than as a return value.
        Backend.settle();
        assertEquals("NotLoginException", result.get().status);

        Backend.login();
        CenterAPI.getInstance().getPersonalInfo(BeanPersonalInfo.class, new OnRequestListener() {
            @Override
            public void onSuccess(Object o) {
                result.set((BeanPersonalInfo) o);
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
        Backend.settle();
        assertEquals("小张", result.get().data.personName);
    }
}
