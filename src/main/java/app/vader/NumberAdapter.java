/*
 * Wraps any Number, such as an Integer, Long or Double, in a NumberValue; any other object yields
 * null.
 */
package app.vader;

public class NumberAdapter implements Adapter<com.kuaishou.android.vader.type.NumberValue> {
    @Override
    public com.kuaishou.android.vader.type.NumberValue accept(@androidx.annotation.NonNull Object obj){
        if(obj instanceof Number){
            return new com.kuaishou.android.vader.type.NumberValue((Number) obj);
        }
        return null;
    }
}
