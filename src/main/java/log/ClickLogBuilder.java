/*
 * Holds the fields of one click log in public fields filled by chained setters, each returning the
 * builder, and renders them as one line in toString.
 */
package log;

import android.app.Activity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/** One click log: the page it happened on, its type and the element clicked. */
public class ClickLogBuilder {
    public String page;
    public int type;
    public ClientEvent.ElementPackage elementPackage;

    public ClickLogBuilder setLogPage(Activity activity) {
        // Only the activity's simple class name is kept, and a null activity throws
        // NullPointerException here.
        page = activity.getClass().getSimpleName();
        return this;
    }

    public ClickLogBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ClickLogBuilder setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    @Override
    public String toString() {
        // Example: page "MainActivity", type 1 and no element package give "MainActivity type=1";
        // with a package, its action2 and params follow, each after a space.
        return page + " type=" + type + (elementPackage != null ? " " + elementPackage.action2 + " " + elementPackage.params : "");
    }
}
