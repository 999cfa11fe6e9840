/*
 * A Gson factory that routes a requested type to a per-package factory. create takes the raw
 * type's package name, looks it up in indexByPackage while holding this object's lock, and
 * delegates to the factory built lazily at that index. The only package registered is the one
 * holding TabDrainageConfig, at index 0; any other package gets null.
 */
package com.kwai.framework.preference;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.kwai.framework.preference.startup.StagFactorykskernelsframeworkpreference;

import java.util.HashMap;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.kwai.framework.preference.startup.TabDrainageConfig;

public class Stag$Factory implements TypeAdapterFactory {
  
  // Package name -> index into factories; filled lazily on first lookup.
  public final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>(1);
  public final TypeAdapterFactory[] factories = new TypeAdapterFactory[1];
  
  /**
   * Cuts the name at its last dot, so com.kwai.framework.preference.startup.TabDrainageConfig
   * gives com.kwai.framework.preference.startup; a class in no package gives null, and create then
   * returns null.
   */
  public static <T> String packageNameOf(Class<T> type) {
    String name = type.getName();
    int index = name.lastIndexOf('.');
    return index == -1 ? null : name.substring(0, index);
  }
  
  /**
   * Builds the factory on first use and caches it in factories; the array has one slot, so any
   * index other than 0 throws ArrayIndexOutOfBoundsException.
   */
  public final TypeAdapterFactory getFactory(int index) {
    TypeAdapterFactory factory = factories[index];
    if (factory == null) {
      switch (index) {
      case 0: factory = new StagFactorykskernelsframeworkpreference(); break;
      default: factory = null;
      }
      factories[index] = factory;
    }
    return factory;
  }
  
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    String packageName = packageNameOf(rawType);
    if (packageName == null) return null;
    
    TypeAdapterFactory factory;
    synchronized (this) {
      Integer index = indexByPackage.get(packageName);
      if (index != null) factory = getFactory(index);
      else {
        // The map is filled only on the first miss; once it holds its entry, an unregistered
        // package goes straight to null.
        if (indexByPackage.size() == 0) {
          String foreignPackagePrefix = packageNameOf(
              TabDrainageConfig.class);
          indexByPackage.put(foreignPackagePrefix, 0);
          if (packageName.equals(foreignPackagePrefix)) {
            factory = getFactory(0);
          } else factory = null;
        } else factory = null;
      }
    }
    
    return factory != null ? factory.create(gson, type) : null;
  }
}
