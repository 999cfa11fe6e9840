/*
 * Wraps any nano protobuf MessageNano in a ProtoValue and returns null for anything else.
 * AdapterRegistry tries this adapter first.
 */
package app.vader;

import com.google.protobuf.nano.MessageNano;

public class ProtoAdapter implements Adapter<com.kuaishou.android.vader.type.ProtoValue> {
    @Override
    public com.kuaishou.android.vader.type.ProtoValue accept(@androidx.annotation.NonNull Object obj){
        if(obj instanceof MessageNano){
            return new com.kuaishou.android.vader.type.ProtoValue((MessageNano) obj);
        }
        return null;
    }
}
