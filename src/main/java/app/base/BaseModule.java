package app.base;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A module of the render bridge: the context its host gives it, and the page's method calls by
 * name; a method the module does not know answers null.
 */
public class BaseModule {
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Object handleMethod(String method, String data, Function1<Object, Unit> callback) {
        return null;
    }
}
