package com.torreria.tuestado;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the ad-consent SDK. No consent server can tell the user's location here, so it
 * answers "in the EEA or unknown" unless inEeaOrUnknown is set to false.
 */
public class ConsentSDK {

    /**
     * Static and shared by every instance, so a value set in one test lasts until changed back.
     */
    public static boolean inEeaOrUnknown = true;

    private final Context context;
    private final String privacyPolicy;

    private ConsentSDK(Context context, String privacyPolicy) {
        this.context = context;
        this.privacyPolicy = privacyPolicy;
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {

        private final Context context;
        private String privacyPolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        /**
         * The id is ignored here; the real SDK uses it to look up consent status.
         */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(context, privacyPolicy);
        }
    }

    public void checkConsent(ConsentCallback callback) {
        callback.onResult(inEeaOrUnknown);
    }

    // Shows the consent form again and reports once it is closed.
    public void checkConsent2(final ConsentCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle("Ad consent")
                .setMessage("Ads may be personalized. Privacy policy: " + privacyPolicy)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        callback.onResult(inEeaOrUnknown);
                    }
                })
                .show();
    }
}
