/*
 * Starts MainActivity through its whole lifecycle under Robolectric and checks the screen it ends
 * with: exactly one banner in unitads_3, and a SettingsFragment whose rateus preference and list
 * view exist.
 */
package com.torreria.tuestado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import config.SettingsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsGuideBannerAndSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        LinearLayout ads = activity.findViewById(R.id.unitads_3);
        assertEquals(1, ads.getChildCount());
        AdView banner = (AdView) ads.getChildAt(0);
        // The AdView stub sets this text only in loadAd, so a match shows the banner got this unit
        // id and was loaded.
        assertEquals("Ad: " + SettingsApp.admBanner, banner.getText().toString());

        SettingsFragment settings = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.settings_container);
        assertNotNull(settings.findPreference("rateus"));
        assertNotNull(settings.getView().findViewById(android.R.id.list));
    }
}
