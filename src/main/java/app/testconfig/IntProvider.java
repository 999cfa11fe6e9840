/*
 * Supplies an int value on demand through a single get method.
 */
package app.testconfig;

public interface IntProvider {
    int get();
}
