package app.krn.bridge4;

import java.util.List;
import java.util.Map;

import app.krn.bundle.KrnBundle;
import uj.a_2;

/**
 * As an empty subclass, it keeps the full generic map type readable at runtime through
 * getGenericSuperclass.
 */
public final class BundleMapTypeToken extends a_2<Map<String, ? extends List<? extends KrnBundle>>> {
}
