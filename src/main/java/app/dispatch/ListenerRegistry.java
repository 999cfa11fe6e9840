/*
 * Declares how items of type T are added to, removed from and cleared out of a registry.
 */
package app.dispatch;

import kotlin.Metadata;

@Metadata
public interface ListenerRegistry<T> {
   void add(T item);

   void remove(T item);

   void clear();
}
