package app.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import g0.NonNullValue;
import p01.AppConfigHolder;
import pj.ImageFileLimit;
import pj.SkipStrategy;
import pj.TraceGsonBuilder;
import qj.ExposeOption;

public class GsonUtil2 {
   public static Gson gson;

   /**
    * Lazily built and cached without locking, so concurrent first calls may each build an
    * instance.
    */
   @NonNullValue
   public static Gson getGson() {
      Gson cachedGson = gson;
      if (cachedGson != null) {
         return cachedGson;
      } else {
         try {
            TraceGsonBuilder builder = AppConfigHolder.instance.getGson().m();
            // Fields whose ExposeOption has serialize set to false are skipped.
            builder.addExclusionStrategy(new SkipStrategy() {
               @Override
               public boolean shouldSkipField(ImageFileLimit f) {
                  ExposeOption expose = f.getAnnotation(ExposeOption.class);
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

   /**
    * Unlike toJson, parse errors propagate to the caller.
    */
   public static <T> T fromJson(String jsonStr, Class<T> clazz) {
      return getGson().fromJson(jsonStr, clazz);
   }

   public static <T> T fromJsonWithType(String jsonStr, Type type) {
      return getGson().fromJson(jsonStr, type);
   }
}
