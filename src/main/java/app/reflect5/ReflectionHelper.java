/*
 * Chooses one ReflectionHelper implementation once, at class load, by comparing Inviter.version
 * with 9, and shares it as a singleton.
 */
package app.reflect5;

import java.lang.reflect.AccessibleObject;

import platform.Inviter;

/**
 * 版本低于 9 时使用 ActivityTagIcon，否则使用 IccSegmentIdentifier
 */
public abstract class ReflectionHelper {
  public static final ReflectionHelper instance = Inviter.version < 9 ? new ActivityTagIcon() : new IccSegmentIdentifier();

  public static ReflectionHelper getInstance() {
    return instance;
  }

  public abstract void makeAccessible(AccessibleObject accessibleObject);
}
