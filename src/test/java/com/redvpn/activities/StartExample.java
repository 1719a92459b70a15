package com.redvpn.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import ipapi.IpLookupServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: the IP lookup and billing stand-ins, the splash screen, then the main
 * screen that the splash opens. Prints what the main screen shows and saves it as
 * target/main-screen.png. Run with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        IpLookupServer ipServer = new IpLookupServer();
        // Set before the splash starts, so the app is given the local server's address.
        System.setProperty("ip.api.url", ipServer.url());
        TestHost.registerBilling();

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // Polls at most 100 times, 50 ms apart, idling the main looper each time; if no activity
        // was started by then, next[0] stays null and the next line throws.
        TestHost.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        System.out.println("Splash opened: " + next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // Runs the tasks that were posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("State: " + main.getResources().getResourceEntryName(
                shadowOf(main.connectionStateTextView.getDrawable()).getCreatedFromResId()));
        System.out.println("Location: " + main.selectedServerTextView.getText());
        System.out.println("IP: " + main.server_ip.getText());

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ipServer.stop();
    }
}
