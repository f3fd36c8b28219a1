package com.fennovia.kanyouxia.account;

import static com.fennovia.kanyouxia.Ui.click;
import static com.fennovia.kanyouxia.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.TestServer;
import com.fennovia.kanyouxia.net.api.repository.LoginRepository;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Opens the account screens as the app does, types, clicks, and closes them after each test. */
abstract class ScreenTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        TestServer.get();
    }

    @After
    public void closeScreens() {
        // Destroying stops the get-code countdowns the screens started.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Waits for {@code from} to start a screen, then opens it with the intent it sent. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent in = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return open(cls, in);
    }

    /** Whether the server lets this phone log in with this password, asked through the app's repository. */
    static boolean logsIn(String phone, String pwd) throws Exception {
        return LoginRepository.create().login(phone, pwd).execute().body().isStatus();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void awaitToast(String text) {
        TestServer.await(() -> ShadowToast.showedToast(text));
    }

    /** Taps 获取验证码, waits for its countdown and returns the code the server sent to the phone. */
    static String getCode(View root, String phone) {
        click(root, R.id.txtGetCode);
        TestServer.await(() -> text(root, R.id.txtGetCode).endsWith("秒后重新获取"));
        assertFalse(root.findViewById(R.id.txtGetCode).isEnabled());
        return TestServer.get().verificationCode(phone);
    }
}
