package com.redvpn.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c.b.j.Nd;

import java.lang.reflect.Field;

/**
 * Helpers for the screens' tests: a fresh VPN stand-in for each test, and waiting on the main
 * looper for an answer from another thread.
 */
public class VpnTestSupport {
    public static void resetVpn() throws Exception {
        Field instance = Nd.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new Nd());
    }

    public interface Condition {
        boolean holds();
    }

    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
