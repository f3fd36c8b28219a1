package com.fennovia.kanyouxia;

import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.net.api.repository.LoginRepository;
import com.fennovia.kanyouxia.net.api.repository.UserRepository;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * One stand-in server per test run, and the app pointed at it through the base-URL setting before
 * RetrofitClient first loads. Users are made through the app's own repositories.
 */
public final class TestServer {

    private static ShopServer server;
    private static int phones;

    public static synchronized ShopServer get() {
        if (server == null) {
            server = ShopServer.start();
            System.setProperty("shop.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** A phone number no earlier test has used. */
    public static synchronized String newPhone() {
        return String.format("1390000%04d", ++phones);
    }

    /** Signs a new phone up with its code, sets the password and logs in; returns the session token. */
    public static String signUp(String phone, String password) throws IOException {
        get();
        LoginRepository login = LoginRepository.create();
        login.sendYzCode(phone).execute();
        String token = login.createAccount(phone, server.verificationCode(phone)).execute().body().getData();
        UserRepository.create().changePwd(password, token).execute();
        return login.login(phone, password).execute().body().getData();
    }

    /** Signs a new user up with this phone and logs the app in as it; returns the token. */
    public static String login(String phone) throws IOException {
        String token = signUp(phone, "secret1");
        AppManager.login(token);
        return token;
    }

    /** A new user, logged in in the app; returns the token. */
    public static String newUser() throws IOException {
        return login(newPhone());
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive on it; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
