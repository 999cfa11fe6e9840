/*
 * Plain mutable holder for two flags and a Uri, with a toString that prints all three fields.
 */
package app.exception;

import android.net.Uri;

public class LaunchIntentParams {
    public boolean isEnabled;
    public boolean isNasa;
    public Uri uri;

    @Override
    public String toString() {
        return "LaunchIntentParams{isEnabled=" + this.isEnabled + ", isNasa=" + this.isNasa + ", uri=" + this.uri + '}';
    }
}
