/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package app.model4;

public class Placeholder {
}
