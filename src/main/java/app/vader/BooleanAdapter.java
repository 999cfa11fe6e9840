package app.vader;

public class BooleanAdapter implements Adapter<com.kuaishou.android.vader.type.a_2> {
    @Override
    public com.kuaishou.android.vader.type.a_2 accept(@androidx.annotation.NonNull Object obj){
        // Non-Boolean input returns null so the registry tries the next adapter.
        if(obj instanceof Boolean){
            return new com.kuaishou.android.vader.type.a_2((Boolean) obj);
        }
        return null;
    }
}
