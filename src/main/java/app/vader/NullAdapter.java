package app.vader;

public class NullAdapter implements Adapter<com.kuaishou.android.vader.type.NullValue> {
    @Override
    public com.kuaishou.android.vader.type.NullValue accept(Object obj){
        // Returns the shared NullValue instance for null; any non-null object yields null.
        if(obj == null){
            return com.kuaishou.android.vader.type.NullValue.INSTANCE;
        }
        return null;
    }
}
