/*
 * Supplies a lazily built, process-wide Gson derived from the app's configured instance, plus JSON
 * helpers built on it. The derived instance skips a field on output only when its @Expose
 * annotation sets serialize to false; fields without @Expose are still written. toJson swallows
 * exceptions and returns an empty string, while both fromJson methods let parse exceptions reach
 * the caller.
 */
package app.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import androidx.annotation.NonNull;
import appconfig.AppConfigHolder;
import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class GsonUtil2 {
   /**
    * Null until the first successful getGson call, then reused on every later call.
    */
   public static Gson gson;

   @NonNull
   public static Gson getGson() {
      Gson cachedGson = gson;
      if (cachedGson != null) {
         return cachedGson;
      } else {
         try {
            GsonBuilder builder = AppConfigHolder.instance.getGson().newBuilder();
            builder.addSerializationExclusionStrategy(new ExclusionStrategy() {
               @Override
               public boolean shouldSkipField(FieldAttributes f) {
                  Expose expose = f.getAnnotation(Expose.class);
                  return expose != null && !expose.serialize();
               }

               @Override
               public boolean shouldSkipClass(Class<?> clazz) {
                  return false;
               }
            });
            cachedGson = builder.create();
            gson = cachedGson;
            return cachedGson;
         } catch (Throwable t) {
            // If building fails, the base instance is returned without being cached, so the next
            // call tries to build again.
            return AppConfigHolder.instance.getGson();
         }
      }
   }

   public static String toJson(Object obj) {
      try {
         return getGson().toJson(obj);
      } catch (Exception e) {
         LogUtil2.logErrorWithThrowable(GsonUtil2.class.getSimpleName(), e);
         return "";
      }
   }

   public static <T> T fromJson(String jsonStr, Class<T> clazz) {
      return getGson().fromJson(jsonStr, clazz);
   }

   public static <T> T fromJsonWithType(String jsonStr, Type type) {
      return getGson().fromJson(jsonStr, type);
   }
}
