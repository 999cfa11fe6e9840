/*
 * Exposes one instance created at class initialization; others remain constructible.
 */
package instances;

public final class SharedInstance{public static final SharedInstance INSTANCE=new SharedInstance();}
