/*
 * Static configuration strings for ad ids, links and a contact address; SettingsFragment reads the
 * publisher id, privacy link, more-apps link and contact email from here.
 */
package config;

public class SettingsApp {
    
    public static String publisherID = "YOUR_PUBLISHER_ID";

    //admob
    public static String admBanner = "YOUR_BANNER_AD_UNIT_ID";
    public static String Interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";


    //link
    public static String privacy_policy_link = "https://policy.example/privacy-policy";
    public static String more_apps_link = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String contact_us_email="support@mail.example";

}
