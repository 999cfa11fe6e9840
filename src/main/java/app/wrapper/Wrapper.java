/*
 * Declares an empty non-final class that other classes are free to extend.
 */
package app.wrapper;

public class Wrapper {
}
