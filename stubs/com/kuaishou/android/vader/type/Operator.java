// Stands in for the Vader log SDK's match operator (com.kuaishou.android.vader, served by no
// registry), which a filter applies to a text; the app only names the type.
package com.kuaishou.android.vader.type;

public final class Operator {
}
