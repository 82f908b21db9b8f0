/*
 * On a fresh start, adds the guide through the support fragment manager and SettingsFragment
 * through the platform one, each into its own container.
 */
package com.torreria.tuestado;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The start: shows the guide and, below it, the settings screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // After recreation both managers restore these fragments themselves, so adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.guide_container, new guide()).commit();
            getFragmentManager().beginTransaction().add(R.id.settings_container, new SettingsFragment()).commit();
        }
    }
}
