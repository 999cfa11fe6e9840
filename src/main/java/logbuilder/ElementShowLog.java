/*
 * Holds one element-show log in public fields filled by chained setters and renders it as one line
 * in toString.
 */
package logbuilder;

import android.app.Activity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/** One element-show log: the page it showed on, its type and the element shown. */
public class ElementShowLog {
    public String page;
    public int type;
    public ClientEvent.ElementPackage elementPackage;

    public ElementShowLog setLogPage(Activity activity) {
        // A null activity leaves page null, which toString prints as "null".
        page = activity == null ? null : activity.getClass().getSimpleName();
        return this;
    }

    public ElementShowLog setType(int type) {
        this.type = type;
        return this;
    }

    public ElementShowLog setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    @Override
    public String toString() {
        // Only action2 is appended, not params: page "FeedActivity", type 2 and action2 "LIKE"
        // give "FeedActivity type=2 LIKE".
        return page + " type=" + type + (elementPackage != null ? " " + elementPackage.action2 : "");
    }
}
