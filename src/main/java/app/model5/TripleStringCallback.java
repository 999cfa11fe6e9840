/*
 * Callback that receives three strings at once: nick, avatar URL and cover URL.
 */
package app.model5;

public interface TripleStringCallback {
    void onResult(String nick, String avatarUrl, String coverUrl);
}
