/*
 * Single-method predicate that decides whether a given object is accepted.
 */
package app.filter3;

public interface ObjectFilter {
  boolean accept(Object o);
}
