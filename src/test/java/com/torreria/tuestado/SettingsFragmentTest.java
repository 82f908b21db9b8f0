/*
 * Tests SettingsFragment inside a running MainActivity: start() builds the activity and finds the
 * fragment, click() presses a preference's row and returns the intent that launched, and prefs()
 * reads the app's own preferences file named by pref_appname. reset() restores the static
 * ConsentSDK.inEeaOrUnknown, so a test that clears it cannot affect later ones.
 */
package com.torreria.tuestado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import config.SettingsApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    MainActivity activity;
    SettingsFragment settings;

    /**
     * The fields stay null until this runs, so click() and prefs() need it first; a test that
     * changes ConsentSDK.inEeaOrUnknown does so before calling it.
     */
    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.settings_container);
    }

    // Clicks the entry in the settings list, as a user would.
    Intent click(String key) {
        ListView list = settings.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by identity with the key's preference; if none matches, nothing is
            // clicked and the method still returns whatever intent is queued.
            if (list.getAdapter().getItem(i) == settings.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
        // Robolectric removes the intent it hands back, so each call sees only what started since
        // the previous one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    SharedPreferences prefs() {
        return activity.getSharedPreferences(activity.getString(R.string.pref_appname), Context.MODE_PRIVATE);
    }

    @After
    public void reset() {
        ConsentSDK.inEeaOrUnknown = true;
    }

    @Test
    public void linksOpenTheirPages() {
        start();
        String id = activity.getPackageName();
        assertEquals(Uri.parse("market://details?id=" + id), click("rateus").getData());
        assertEquals(Uri.parse(SettingsApp.more_apps_link), click("moreapp").getData());
        assertEquals(Uri.parse(SettingsApp.privacy_policy_link), click("privacy").getData());
        Intent mail = click("contactme");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Uri.encode keeps letters and dots, so a package name such as com.torreria.tuestado goes
        // into the subject unchanged.
        assertEquals("mailto:" + SettingsApp.contact_us_email + "?subject=" + Uri.encode(id), mail.getDataString());
    }

    @Test
    public void withoutMarketAppRateUsFallsBackAndMoreAppsDoesNothing() {
        start();
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        // rateus must fall back to the web page, while moreapp must catch the failure and start
        // nothing, leaving no intent queued.
        assertEquals(Uri.parse(web), click("rateus").getData());
        assertNull(click("moreapp"));
    }

    @Test
    public void shareSendsAppLinkThroughChooser() {
        start();
        Intent chooser = click("sharethisapp");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void notificationSwitchIsCopiedIntoAppFile() {
        start();
        String key = activity.getString(R.string.pref_notification);
        click(key);
        assertTrue(prefs().getBoolean(key, false));
        click(key);
        // The second read defaults to true, so it passes only if false is really stored, not
        // merely absent.
        assertFalse(prefs().getBoolean(key, true));
    }

    @Test
    public void folderPickerResultIsStoredAsPath() {
        start();
        // Code 0 is RESULT_CANCELED and must store nothing; the test treats 1, RESULT_FIRST_USER
        // rather than RESULT_OK, as a chosen folder.
        settings.onActivityResult(settings.REQUEST_DIRECTORY, 0, new Intent().putExtra("selected_dir", "/ignored/"));
        assertFalse(prefs().contains("path"));
        settings.onActivityResult(settings.REQUEST_DIRECTORY, 1, new Intent().putExtra("selected_dir", "/sdcard/Chosen/"));
        assertEquals("/sdcard/Chosen/", prefs().getString("path", "DEFAULT"));
    }

    @Test
    public void consentInEeaReopensTheForm() {
        start();
        assertTrue(settings.findPreference("consent").isEnabled());
        click("consent");
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // The ConsentSDK stub puts the privacy policy it was built with into the message, so this
        // shows the fragment passed SettingsApp.privacy_policy_link to the builder.
        assertTrue(shadowOf(form).getMessage().toString().contains(SettingsApp.privacy_policy_link));
    }

    @Test
    public void consentOutsideEeaIsDisabled() {
        ConsentSDK.inEeaOrUnknown = false;
        start();
        assertFalse(settings.findPreference("consent").isEnabled());
    }
}
