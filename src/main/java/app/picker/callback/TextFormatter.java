/*
 * Single-method hook that turns a user's input into text for the given TextView.
 */
package app.picker.callback;

import android.widget.TextView;

public interface TextFormatter {
    String format(TextView textView, String userInput);
}
