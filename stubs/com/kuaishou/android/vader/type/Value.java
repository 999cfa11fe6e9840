// Stands in for the value type of the Vader log SDK (com.kuaishou.android.vader), which no registry
// serves: one typed value (proto, string, number, boolean or null) that the app's adapters wrap.
package com.kuaishou.android.vader.type;

public abstract class Value {
}
