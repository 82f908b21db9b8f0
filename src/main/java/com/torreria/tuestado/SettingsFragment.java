/*
 * Builds the settings screen from an XML preference resource and wires each entry to an action.
 * The consent entry's availability depends on the result of a consent check. The notification
 * switch is mirrored into a named SharedPreferences file. Other entries open the store listing,
 * share a link, open the more-apps or privacy pages, or compose an email. The same named file
 * holds a "path" entry that onCreate reads into the base folder path and onActivityResult
 * overwrites when a directory result arrives.
 */
package com.torreria.tuestado;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import config.SettingsApp;

import func.share;

import java.io.File;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Base folder: either the stored "path" value or a folder named after the app under external
     * storage, always ending in a separator.
     */
    private String mBaseFolderPath;
    Preference rateus ;
    Preference sharethisapp ;
    Preference moreapp ;
    Preference contactme ;
    Preference privacy ;
    Preference consent ;


    ConsentSDK consentSDK;
    /**
     * Request code that onActivityResult must see before it saves a picked directory.
     */
    int REQUEST_DIRECTORY = 198;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Preferences must be inflated before the findPreference calls below, or each lookup
        // returns null and the listener setup fails.
        addPreferencesFromResource(R.xml.preference);
        consentSDK = new ConsentSDK.Builder(getActivity())
                .addPrivacyPolicy(SettingsApp.privacy_policy_link) // Add your privacy policy url
                .addPublisherId(SettingsApp.publisherID) // Add your admob publisher id
                .build();

        rateus = findPreference("rateus");
        sharethisapp = findPreference("sharethisapp");
        moreapp = findPreference("moreapp");
        contactme = findPreference("contactme");
        privacy = findPreference("privacy");
        consent = findPreference("consent");

        // The entry starts enabled and stays that way until the consent callback decides; a false
        // result disables it.
        consent.setEnabled(true);
        consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
            @Override
            public void onResult(boolean isRequestLocationInEeaOrUnknown) {

                // Only when the check reports an EEA or unknown location does tapping the entry
                // run the second consent check, whose result is ignored.
                if(isRequestLocationInEeaOrUnknown) {
                    consent.setEnabled(true);
                    consent.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                        public boolean onPreferenceClick(Preference preference) {
                            consentSDK.checkConsent2(new ConsentSDK.ConsentCallback() {
                                @Override
                                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                                }
                            });
                            return true;
                        }

                    });


                } else {
                    consent.setEnabled(false);
                }
            }
        });

        // Settings here live in a private file named by the pref_appname string, not the default
        // preferences file, so any reader must open the same name.
        SharedPreferences sharedPref = getActivity().getSharedPreferences(getResources().getString( R.string.pref_appname), Context.MODE_PRIVATE);
        String root = getResources().getString( R.string.pref_appname);

        // "DEFAULT" marks that no path is stored. For example, with external storage at
        // /storage/emulated/0 and an app name N, the fallback is /storage/emulated/0/N/.
        if (!sharedPref.getString( "path", "DEFAULT" ).equals("DEFAULT")){ mBaseFolderPath = sharedPref.getString( "path", "DEFAULT" );}
        else{ mBaseFolderPath = Environment.getExternalStorageDirectory() + File.separator + root + File.separator; }

        SwitchPreference pref_notification = (SwitchPreference) findPreference(getResources().getString(R.string.pref_notification));
        SwitchPreference pref_hidenotification = (SwitchPreference) findPreference(getResources().getString(R.string.pref_hidenotification));

        pref_notification.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {



            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true lets the switch keep the new value. commit writes it
                // synchronously, so code that reads the named file sees the change at once.
                boolean isChecked = ((Boolean)newValue).booleanValue();
                SharedPreferences sharedPref = getActivity().getSharedPreferences(getResources().getString( R.string.pref_appname), Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEditor =sharedPref.edit();
                prefEditor.putBoolean(getResources().getString(R.string.pref_notification), isChecked);
                prefEditor.commit();
                return true;
            }

        });

        rateus.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                try {
                    // Tries the store app's market scheme first; if no activity handles it, opens
                    // the web page for the same package id instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="+ getActivity().getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+ getActivity().getPackageName())));

                }
                return true;
            }

        });


        sharethisapp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {

                // Passes a fixed message ending in the store web link for this package, together
                // with the activity, to share.mShareText.
                share.mShareText("Hey my friend check out this app\n https://play.google.com/store/apps/details?id="+ getActivity().getPackageName()+" \n",getActivity());
                return true;
            }

        });



        moreapp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                try {
                    // If no app can open the link, the click is still consumed and nothing
                    // happens.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SettingsApp.more_apps_link)));
                } catch (android.content.ActivityNotFoundException anfe) {
                }
                return true;
            }

        });

        contactme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {

                try {
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    // The subject is the package name, URI-encoded so reserved characters cannot
                    // break the mailto query; any failure to start an email app is ignored.
                    email.setData(Uri.parse("mailto:" + SettingsApp.contact_us_email + "?subject=" + Uri.encode(getActivity().getPackageName())));
                    startActivity(email);

                }
                catch(Exception ex) {

                }

                return true;
            }

        });


        privacy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                try {
                    // As with the other links, a missing handler is swallowed.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SettingsApp.privacy_policy_link)));
                } catch (android.content.ActivityNotFoundException anfe) {

                }



                return true;
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Saves only a result for request 198 with result code 1. The "selected_dir" extra
        // replaces "path", which onCreate reads the next time this fragment is created; other
        // results leave the stored path unchanged.
        if(requestCode == REQUEST_DIRECTORY && resultCode == 1) {
            SharedPreferences sharedPref = getActivity().getSharedPreferences(getResources().getString( R.string.pref_appname), Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor =sharedPref.edit(); // save new value
            prefEditor.putString("path",data.getStringExtra("selected_dir"));
            prefEditor.commit();
        }
    }
}
