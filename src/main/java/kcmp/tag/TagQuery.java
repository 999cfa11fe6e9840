/*
 * Looks up objects by a tag key, singly or as a map by class.
 */
package kcmp.tag;

import java.util.Map;

public interface TagQuery {

    Object getObjectByTag(String key);

    Map<Class, Object> getObjectsByTag(String key);
}
