/*
 * Empty class with no fields, constructors or methods of its own.
 */
package app.layout3;

public class PlaceholderC {
}
