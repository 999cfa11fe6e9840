/*
 * Wraps a String in a StringValue; anything else yields null, so AdapterRegistry tries the next
 * adapter.
 */
package app.vader;

public class StringAdapter implements Adapter<com.kuaishou.android.vader.type.StringValue> {
    @Override
    public com.kuaishou.android.vader.type.StringValue accept(@androidx.annotation.NonNull Object obj){
        if(obj instanceof String){
            return new com.kuaishou.android.vader.type.StringValue(((String)obj));
        }
        return null;
    }
}
