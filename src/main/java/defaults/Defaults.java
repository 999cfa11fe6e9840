/*
 * Holds one eagerly built instance; the implicit public constructor still allows more.
 */
package defaults;

public final class Defaults{public static final Defaults INSTANCE=new Defaults();}
