/*
 * Returns new mutable HashMaps, filled either from up to five key/value pairs passed inline or
 * through a one-shot Builder. Each call creates a separate map, and a repeated key keeps the later
 * value, as HashMap.put does.
 */
package app.util5;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

 /**
  * Returns a new, empty and mutable map.
  */
 public static <K, V> Map<K, V> emptyMap() {
  return newHashMap();
 }

 public static <K, V> Builder<K, V> builder() {
  return new Builder<K, V>();
 }

 public static final class Builder<K, V> {
  public Map map = newHashMap();
  /**
   * True while the builder is still open. build sets it to false, after which put and build both
   * throw IllegalStateException.
   */
  public boolean built = true;

  public Builder() {
  }

  public Builder<K, V> put(K key, V value) {
   if (!built) {
    throw new IllegalStateException("Underlying map has already been built");
   }

   map.put(key, value);
   return this;
  }

  public Map<K, V> build() {
   if (!built) {
    throw new IllegalStateException("Underlying map has already been built");
   }

   // The builder's own map is returned, not a copy. Clearing the flag blocks later puts, so the
   // result cannot change through this builder.
   Map result = map;
   built = false;
   return result;
  }
 }

 /**
  * The suffix counts arguments, not entries: mapOf2 holds one pair and mapOf10 holds five.
  */
 public static <K, V> Map<K, V> mapOf2(K key1, V value1) {
  Map<K, V> result = emptyMap();
  result.put(key1, value1);
  return result;
 }

 public static <K, V> Map<K, V> mapOf4(K key1, V value1, K key2, V value2) {
  Map<K, V> result = emptyMap();
  result.put(key1, value1);
  result.put(key2, value2);
  return result;
 }

 public static <K, V> Map<K, V> mapOf6(K key1, V value1, K key2, V value2, K key3, V value3) {
  Map<K, V> result = emptyMap();
  result.put(key1, value1);
  result.put(key2, value2);
  result.put(key3, value3);
  return result;
 }

 public static <K, V> Map<K, V> mapOf8(K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4) {
  Map<K, V> result = emptyMap();
  result.put(key1, value1);
  result.put(key2, value2);
  result.put(key3, value3);
  result.put(key4, value4);
  return result;
 }

 public static <K, V> Map<K, V> mapOf10(K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4,
   K key5, V value5) {
  Map<K, V> result = emptyMap();
  result.put(key1, value1);
  result.put(key2, value2);
  result.put(key3, value3);
  result.put(key4, value4);
  result.put(key5, value5);
  return result;
 }

 public static <K, V> HashMap<K, V> newHashMap() {
  return new HashMap<>();
 }
}
