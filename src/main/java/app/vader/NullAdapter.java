package app.vader;

public class NullAdapter implements Adapter<com.kuaishou.android.vader.type.d_2> {
    @Override
    public com.kuaishou.android.vader.type.d_2 accept(Object obj){
        // Returns the shared d_2.a instance for null; any non-null object yields null.
        if(obj == null){
            return com.kuaishou.android.vader.type.d_2.a;
        }
        return null;
    }
}
