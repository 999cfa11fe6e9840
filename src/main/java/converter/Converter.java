package converter;

import java.util.ArrayList;
import java.util.List;

public interface Converter<T,M> {

    /**
     * A null or empty source yields a new empty list, never null. Element order is kept.
     */
    default List<M> convertAll(List<T> source) {
        ArrayList arrayList = new ArrayList();
        if (source != null && !source.isEmpty()) {
            for (T t : source) {
                arrayList.add(convert(t));
            }
        }
        return arrayList;
    }


    public M convert(T source);
}
