/*
 * Empty public class with no fields, methods or state.
 */
package singleton;

public class Placeholder {
}
