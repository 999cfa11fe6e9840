/*
 * Defines a final, member-less class, instantiable only through the implicit public constructor.
 */
package app.pool;

public final class Pool {
}
