/*
 * One page-stack entry. The activity is held weakly, and the uri is fixed at construction from the
 * launching intent. The code and target flag are set later by callers. describe builds the log
 * text, which toString also returns.
 */
package pagestack;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** One open page of the page stack: its activity, its uri, the code the page gave itself and whether it is a back target. */
public class PageRecord {
    /**
     * Weak, so a record kept in the stack does not keep a finished activity alive; getActivity may
     * then return null.
     */
    private final WeakReference<Activity> activity;
    private final String uri;
    private String code;
    private boolean target;

    public PageRecord(Activity activity) {
        this.activity = new WeakReference<>(activity);
        Intent intent = activity.getIntent();
        String url = intent == null ? null : intent.getStringExtra("url");
        // Uses the "url" extra first, then the string form of the intent's data; null when there
        // is no intent or neither is present.
        this.uri = url != null ? url : intent != null && intent.getData() != null ? intent.getData().toString() : null;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public String getUri() {
        return uri;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isTarget() {
        return target;
    }

    public void setTarget(boolean target) {
        this.target = target;
    }

    public String describe() {
        Activity page = activity.get();
        // Prints "gone" once the activity has been collected.
        return (page == null ? "gone" : page.getClass().getSimpleName()) + "{code=" + code + ", uri=" + uri + ", target=" + target + "}";
    }

    @Override
    public String toString() {
        return describe();
    }
}
