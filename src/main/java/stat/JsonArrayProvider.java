/*
 * Lifecycle callback that builds a JSON array of extras from a Context.
 */
package stat;

import android.content.Context;

import org.json.JSONArray;

import app.lifecycle.BaseLifecycleCallback;

public interface JsonArrayProvider extends BaseLifecycleCallback {

  JSONArray buildExtras(Context context);
}
