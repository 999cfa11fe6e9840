/*
 * Marker type with no methods, used to tag values posted through ActionLiveData.
 */
package app.action2;

public interface ActionKey<T> {

}
