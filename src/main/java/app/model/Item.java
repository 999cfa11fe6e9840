/*
 * Non-final class with no members, so other classes can extend it.
 */
package app.model;

public class Item { }
