/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.placeholder2;

public class Placeholder {
}
