/*
 * Converts any object to a vader Value by trying a fixed list of adapters in order and returning
 * the first non-null result. An object that no adapter accepts raises IllegalStateException.
 */
package app.vader;

import java.util.ArrayList;
import java.util.List;

public class AdapterRegistry {
    public List<Adapter<?>> adapters;

    public AdapterRegistry(){
        this.adapters = new ArrayList();
        // Each adapter checks with instanceof, so the order decides precedence, and a null input
        // falls through to NullAdapter, which comes last.
        this.adapters.add(new ProtoAdapter());
        this.adapters.add(new StringAdapter());
        this.adapters.add(new NumberAdapter());
        this.adapters.add(new BooleanAdapter());
        this.adapters.add(new NullAdapter());
    }

    public com.kuaishou.android.vader.type.Value adapt(@androidx.annotation.NonNull Object obj){
        for(Adapter<?> adapter : this.adapters){
            com.kuaishou.android.vader.type.Value result = adapter.accept(obj);
            if (result != null){
                return result;
            }
        }
        throw new IllegalStateException("Missing adapter for object: " + obj);
    }
}
