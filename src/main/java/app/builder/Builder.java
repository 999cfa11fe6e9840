/*
 * Defines a final, member-less class, instantiable only through its implicit public constructor.
 */
package app.builder;

public final class Builder {
}
