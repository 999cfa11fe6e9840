/*
 * Element-free annotation; without @Retention it stays out of runtime reflection.
 */
package flags;

public @interface Hint{}
