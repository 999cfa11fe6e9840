package app.core2;

import java.util.List;

import uj.a_2;

/**
 * Subclassing with a concrete argument keeps List<Object> recoverable from the generic superclass.
 */
public final class ListTypeToken extends a_2<List<Object>> {
}
