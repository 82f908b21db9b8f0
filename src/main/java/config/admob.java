/*
 * Creates a banner-sized AdView in code, appends it as the last child of the given layout, then
 * starts loading an empty ad request into it.
 */
package config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob calls. The banner's ad unit id comes from SettingsApp.admBanner.
 */
public class admob {

    public static void admobBannerCall(Activity activity, LinearLayout linearlayout) {

        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(SettingsApp.admBanner);
        linearlayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
