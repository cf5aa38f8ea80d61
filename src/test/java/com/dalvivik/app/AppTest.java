/*
 * Robolectric tests that start MainActivity and BrowserRecoveryActivity against a shadow package
 * manager and check which intents they start. installBrowser registers a fake https browser, and
 * open builds MainActivity on a launch or deep-link intent and returns what it started. The tests
 * also check that LaunchUrl.validated maps rejected links to HOME and that the manifest points at
 * the expected R resources.
 */
package com.dalvivik.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Adds an activity named Browser whose filter accepts VIEW, BROWSABLE and https links.
     * addActivityIfNotPresent keeps a repeated call for the same package from registering a second
     * activity.
     */
    void installBrowser(String packageName) {
        ComponentName browser = new ComponentName(packageName, "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, filter);
    }

    /**
     * A null link gives a MAIN launcher intent with no data. The result is the first intent
     * MainActivity started during create, or null if it started none.
     */
    Intent open(String link) {
        installBrowser("org.example.browser");
        Intent intent = link == null ? Intent.makeMainActivity(null) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return shadowOf(Robolectric.buildActivity(MainActivity.class, intent).create().get()).getNextStartedActivity();
    }

    @Test public void launchOpensHomeInTheBrowser() {
        Intent opened = open(null);
        assertEquals(LaunchUrl.HOME, opened.getDataString());
        assertEquals("org.example.browser", opened.getPackage());
    }

    @Test public void deepLinkOpensTheSameUrlUnlessValidatedRefusesIt() {
        assertEquals("https://app.example/a", open("https://app.example/a").getDataString());
        // The refused cases are null, a space, plain http, another host, user info and a
        // non-default port; each is passed as the assertion message.
        for (String refused : new String[] {null, "https://app.example/a b", "http://app.example/", "https://b.example/", "https://u@app.example/", "https://app.example:8443/"})
            assertEquals(refused, LaunchUrl.HOME, LaunchUrl.validated(refused));
    }

    @Test public void browserFailureOpensRecoveryAndFinishes() {
        // No browser is installed here, so the launch is expected to fail into the recovery
        // screen, finish MainActivity and log under AppLauncher.
        Activity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(new ComponentName(app, BrowserRecoveryActivity.class), shadowOf(main).getNextStartedActivity().getComponent());
        assertTrue(main.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("AppLauncher").isEmpty());
    }

    @Test public void recoveryButtonSkipsThisAppAndFailingBrowsers() {
        Activity recovery = Robolectric.setupActivity(BrowserRecoveryActivity.class);
        ViewGroup screen = (ViewGroup) shadowOf(recovery).getContentView();
        // This first click happens with no browser installed, so the message is expected to ask
        // for an install.
        screen.getChildAt(1).performClick();
        assertTrue(((TextView) screen.getChildAt(0)).getText().toString().contains("Install"));

        // With checks on, starting an intent that resolves to no registered activity throws. The
        // failing package has only a ResolveInfo, so it cannot start, while the installed browser
        // can.
        shadowOf(app).checkActivities(true);
        Intent home = new Intent(Intent.ACTION_VIEW, Uri.parse(LaunchUrl.HOME)).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, ShadowResolveInfo.newResolveInfo("", "org.example.failing", "Browser"));
        installBrowser("org.example.browser");
        screen.getChildAt(1).performClick();
        // filterEquals compares the action, data, categories and component, so the started intent
        // must be the HOME link aimed at org.example.browser's Browser.
        assertTrue(home.setClassName("org.example.browser", "Browser").filterEquals(shadowOf(recovery).getNextStartedActivity()));
    }

    @Test public void manifestNamesTheResourcesOfR() throws Exception {
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("ExampleApp", app.getString(R.string.app_name));
        assertEquals(R.drawable.ic_launcher, info.icon);
        // The meta-data holds a string resource id, so it is resolved before the text is checked.
        assertTrue(app.getString(info.metaData.getInt("asset_statements")).contains("https://app.example"));
        assertEquals(R.color.system_bar, app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), PackageManager.GET_META_DATA)
                .metaData.getInt("android.support.customtabs.trusted.STATUS_BAR_COLOR"));
    }
}
