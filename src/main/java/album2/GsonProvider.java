/*
 * Creates a new, default-configured Gson on each call; the class is not final, so subclasses can
 * override it.
 */
package album2;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public class GsonProvider {
   @NotNull
   public Gson createGson() {
      return new Gson();
   }
}
