package nsr;

/**
 * Marks a screen that hosts native-side-rendered (NSR) React Native pages, so the NSR module
 * follows its lifecycle. The screens' own lifecycle methods carry it; it adds none.
 */
public interface NsrLifecycleListener {
}
