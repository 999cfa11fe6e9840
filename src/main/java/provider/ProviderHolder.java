/*
 * Item model pairing arbitrary data with an int type and position, compared by value over all
 * three fields, with hashCode built from the same fields so it stays consistent with equals. The
 * tag queries hand out a new ProviderBinder for the tag "provider" and null for any other tag.
 */
package provider;

import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagQuery;

import com.google.common.base.Objects;

public class ProviderHolder implements TagQuery {
    public Object data;
    public int type;
    public int position;

    @Override
    public int hashCode() {
        return Objects.hashCode(data, type, position);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(ProviderHolder.class, new ProviderBinder());
        } else {
            // The map still gets the class key, mapped to null, so callers find the key either
            // way.
            map.put(ProviderHolder.class, null);
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderHolder)) {
            return false;
        }

        ProviderHolder other = (ProviderHolder) obj;
        return type == other.type
                && position == other.position
                && Objects.equal(data, other.data);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            return new ProviderBinder();
        }
        return null;
    }

}
