/*
 * Exercises ApiImpl's register and login calls directly, with no screen involved. It registers a
 * fresh phone number, logs in with the right password's digest and expects a LoginModel carrying
 * the nickname, then logs in with a wrong digest and expects an APIException with a message. Each
 * call's success and error land in the same AtomicReference, and Screens.waitFor pumps the main
 * looper until it is set.
 */
package com.seldanex.billiards;

import com.seldanex.billiards.http.Api.APIException;
import com.seldanex.billiards.http.ApiImpl;
import com.seldanex.billiards.model.LoginModel;
import com.seldanex.billiards.tools.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's login (the password MD5-hashed, as its callers send it) through ApiImpl reaches the backend stand-in by the app's own URL. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    @Test
    public void loginReturnsRegisteredUserAndRefusesWrongPassword() {
        ApiImpl api = new ApiImpl();
        // The last eight digits of nanoTime, zero-padded: nanoTime 123456789012 leaves 56789012,
        // giving 13756789012, so each run registers a number earlier runs are unlikely to have
        // used.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        AtomicReference<Object> registered = new AtomicReference<>();
        api.register(phone, "secret1", "台球手", "1", "").subscribe(registered::set, registered::set);
        Screens.waitFor(() -> registered.get() != null);

        AtomicReference<Object> login = new AtomicReference<>();
        // Login takes the digest, not the plain password, while register above was given the plain
        // one.
        api.login(phone, MD5Util.getMessageDigest("secret1".getBytes())).subscribe(login::set, login::set);
        Screens.waitFor(() -> login.get() != null);
        assertTrue(String.valueOf(login.get()), login.get() instanceof LoginModel);
        LoginModel model = (LoginModel) login.get();
        assertEquals("台球手", model.getUser().getNickname());

        AtomicReference<Object> wrong = new AtomicReference<>();
        api.login(phone, MD5Util.getMessageDigest("other".getBytes())).subscribe(wrong::set, wrong::set);
        Screens.waitFor(() -> wrong.get() != null);
        assertTrue(wrong.get() instanceof APIException);
        assertTrue(((APIException) wrong.get()).getMessage().length() > 0);
    }
}
