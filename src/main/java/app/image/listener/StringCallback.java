/*
 * Two callbacks that each receive a URL, one at the begin and one at the end.
 */
package app.image.listener;

public interface StringCallback {
    void onBegin(String url);

    void onEnd(String url);
}
