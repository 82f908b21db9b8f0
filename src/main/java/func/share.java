/*
 * Wraps the text in a plain-text ACTION_SEND intent and starts it through a chooser with no title,
 * so the user picks the receiving app each time.
 */
package func;

import android.content.Context;
import android.content.Intent;

/**
 * Shares plain text through the system chooser.
 */
public class share {

    public static void mShareText(String text, Context context) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
