/*
 * Static holder for a shared flag and cached reflective method and field.
 */
package camera22;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectCache {
   public static boolean hiddenApiEnabled = true;
   public static Method hiddenMethod;
   public static Field hiddenField;
}
