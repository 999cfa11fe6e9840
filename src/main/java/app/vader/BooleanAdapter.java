/*
 * Wraps a Boolean in a BooleanValue. Any other object, null included, yields null so that
 * AdapterRegistry moves on to the next adapter.
 */
package app.vader;

public class BooleanAdapter implements Adapter<com.kuaishou.android.vader.type.BooleanValue> {
    @Override
    public com.kuaishou.android.vader.type.BooleanValue accept(@androidx.annotation.NonNull Object obj){
        if(obj instanceof Boolean){
            return new com.kuaishou.android.vader.type.BooleanValue((Boolean) obj);
        }
        return null;
    }
}
