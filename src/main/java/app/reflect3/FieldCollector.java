/*
 * Contract for listing a class's fields, each paired with a String, in a List.
 */
package app.reflect3;

import android.util.Pair;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface FieldCollector {
   @NotNull
   List<Pair<String, Field>> collectFields(@NotNull Class<?> clazz);
}
