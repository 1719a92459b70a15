/*
 * Tests the menu screen and the rate button. Setup clicks the main screen's menu button and builds
 * MenuActivity from the intent that click started, so each test starts from a real navigation.
 * click presses a menu item and returns the next intent that screen started. Switching on
 * checkActivities makes starts that no app can handle fail, which exercises the fallback paths: a
 * toast for mail, and a web page in place of the market link for rating.
 */
package com.redvpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.redvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MainActivity main;
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.menu_button).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the captured intent keeps whatever extras the main screen put on it.
        menu = Robolectric.buildActivity(MenuActivity.class, opened).setup().get();
    }

    private Intent click(int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void mailGoesToTheDeveloperOrSaysThereIsNoMailApp() {
        // The mail intent is wrapped in a chooser, so the real intent is read from EXTRA_INTENT.
        Intent mail = click(R.id.menu_email).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto URI carries no address; the recipient travels in EXTRA_EMAIL.
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals(menu.getString(R.string.dev_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(menu.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // From here on, a start that resolves to no activity throws, so the menu shows its no-mail
        // toast.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.menu_email).performClick();
        assertEquals("No mail app found!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqOpensAndCloses() {
        Intent opened = click(R.id.menu_faq);
        assertEquals(Faq.class.getName(), opened.getComponent().getClassName());
        Faq faq = Robolectric.buildActivity(Faq.class, opened).setup().get();
        // The FAQ screen's close button finishes it.
        faq.findViewById(R.id.faq_close).performClick();
        assertTrue(faq.isFinishing());
    }

    @Test
    public void privacyPolicyAndShareAndClose() {
        Intent policy = click(R.id.menu_privacy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(menu.getString(R.string.privacy_policy_link)), policy.getData());

        // Share also goes through a chooser; its text names the app and ends with the store
        // details path for this package.
        Intent share = click(R.id.menu_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(menu.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.redvpn"));

        // Close starts nothing and finishes the menu.
        click(R.id.menu_close);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateOpensTheMarketOrTheWebStore() {
        main.findViewById(R.id.rate_button).performClick();
        // With resolution checks off, the market link is started first.
        assertEquals(Uri.parse("market://details?id=com.redvpn"), shadowOf(main).getNextStartedActivity().getData());

        // With no market app, the web store page opens in a browser.
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.rate_button).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.redvpn"),
                shadowOf(main).getNextStartedActivity().getData());
    }
}
