package com.redvpn.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import c.b.j.Nd;

import com.android.vending.billing.UnpaidBillingService;

import ipapi.IpLookupServer;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in the screens' tests: the IP lookup stand-in, a fresh VPN stand-in for each
 * test, clicks enabled as in a new process (the last test's looper may have dropped their
 * re-enable), the billing stand-in registered for the store's bind intent, and waiting on the
 * main looper for another thread.
 */
public class TestHost {
    /**
     * Static, so one server serves every test in the JVM and is never stopped here.
     */
    public static IpLookupServer ipServer;

    public static void setUp() throws Exception {
        // ip.api.url is set only once; later tests reuse the same server and address.
        if (ipServer == null) {
            ipServer = new IpLookupServer();
            System.setProperty("ip.api.url", ipServer.url());
        }
        Field instance = Nd.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new Nd());
        // Without this reset, a click in one test can leave every click in later tests ignored.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
    }

    public static UnpaidBillingService registerBilling() {
        UnpaidBillingService service = new UnpaidBillingService();
        // The action and package must match the app's bind intent exactly, or the shadow app does
        // not route the bind to this service.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "UnpaidBillingService"), service);
        return service;
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Returns after about 5 s even if the condition never held, so the caller has to check the
     * result itself.
     */
    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            // Idles the main looper on each round so callbacks posted from other threads can run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
