/*
 * Converts an object to a vader Value and returns null when the object is not its type.
 */
package app.vader;

public interface Adapter<Output extends com.kuaishou.android.vader.type.Value> {
    Output accept(Object obj);
}
