/*
 * Statically maps PreferenceProvider and ThreadPool to their no-op implementation classes. The map
 * is a mutable HashMap subclass filled in its instance initializer.
 */
package app.support;

import app.core.PreferenceProvider;
import app.thread.ThreadPool;

import java.util.HashMap;
import java.util.Map;

public class ImplRegistry {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static final Map<Class, Class> registry =
      new HashMap<Class, Class>() {

        {
          put(PreferenceProvider.class, NoOpProvider.class);
          put(ThreadPool.class, NoOpThreadPool.class);
        }
      };
}
