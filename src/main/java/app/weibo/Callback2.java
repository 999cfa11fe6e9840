/*
 * Callback that reports a single boolean outcome, such as whether SDK initialization succeeded.
 */
package app.weibo;

import kotlin.Metadata;

@Metadata
public interface Callback2 {
    void onResult(boolean result);
}
