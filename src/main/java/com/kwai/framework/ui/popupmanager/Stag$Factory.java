/*
 * Gson TypeAdapterFactory that maps a type's package name to an index and delegates to a factory
 * for that index, created on first use. Only the package of PopupConfigPojo is registered, at
 * index 0. Types from other packages get null, and Gson then tries its other factories.
 */
package com.kwai.framework.ui.popupmanager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import popupconfig.PopupConfigPojo;

public class Stag$Factory implements TypeAdapterFactory {
  /**
   * Filled once, on the first create call, while holding the lock on this factory.
   */
  public final HashMap<String, Integer> packageToIndex = new HashMap<>(1);

  public final TypeAdapterFactory[] factories = new TypeAdapterFactory[1];

  /**
   * Returns the text before the last dot of the class name, for example popupconfig for
   * popupconfig.PopupConfigPojo, or null when the name has no dot.
   */
  public static <T> String getPackageName(Class<T> rawType) {
    final String className = rawType.getName();
    final int lastDot = className.lastIndexOf('.');
    if (lastDot == -1) {
      return null;
    }
    return className.substring(0, lastDot);
  }

  /**
   * Caches each created factory in factories, so later calls for the same index reuse it; create
   * calls this while holding the lock.
   */
  public final TypeAdapterFactory getFactory(int index) {
    TypeAdapterFactory factoryCandidate = factories[index];
    if (factoryCandidate == null) {
      factoryCandidate = newFactory(index);
      factories[index] = factoryCandidate;
    }
    return factoryCandidate;
  }

  private TypeAdapterFactory newFactory(int index) {
    switch (index) {
      case 0: {
        return new StagFactorykskernelsframeworkuipopupmanager();
      }
      default: {
        return null;
      }
    }
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
    final Class<?> rawType = type.getRawType();
    final String packageName = getPackageName(rawType);
    // Short circuit if one of the classes in the class hierarchy has no package name, like primitive arrays.
    if (packageName == null) {
      return null;
    }
    final Integer maybeIndex;
    final TypeAdapterFactory factoryCandidate;
    synchronized(this) {
      maybeIndex = packageToIndex.get(packageName);
      if (maybeIndex != null) {
        factoryCandidate = getFactory(maybeIndex);
      } else if (packageToIndex.size() == 0) {
        Set<String> registeredPackages = new HashSet<>(1);
        String popupConfigPackage = getPackageName(PopupConfigPojo.class);
        registeredPackages.add(popupConfigPackage);
        for (String pkg_tmp : registeredPackages) {
          packageToIndex.put(pkg_tmp, 0);
        }
        if (packageName.equals(popupConfigPackage)) {
          factoryCandidate = getFactory(0);
        } else {
          factoryCandidate = null;
        }
      } else {
        factoryCandidate = null;
      }
    }
    return factoryCandidate != null ? factoryCandidate.create(gson, type) : null;
  }
}
