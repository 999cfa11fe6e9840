package app.vader;

import com.google.protobuf.nano.MessageNano;

public class ProtoAdapter implements Adapter<com.kuaishou.android.vader.type.c_2> {
    @Override
    public com.kuaishou.android.vader.type.c_2 accept(@androidx.annotation.NonNull Object obj){
        // Only MessageNano instances match; any other object, including null, yields null.
        if(obj instanceof MessageNano){
            return new com.kuaishou.android.vader.type.c_2((MessageNano) obj);
        }
        return null;
    }
}
