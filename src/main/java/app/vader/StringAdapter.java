package app.vader;

public class StringAdapter implements Adapter<com.kuaishou.android.vader.type.f_2> {
    @Override
    public com.kuaishou.android.vader.type.f_2 accept(@androidx.annotation.NonNull Object obj){
        // Only String instances match; null and other types fall through.
        if(obj instanceof String){
            return new com.kuaishou.android.vader.type.f_2(((String)obj));
        }
        return null;
    }
}
