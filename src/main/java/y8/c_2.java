package y8;

import x8.e_2;

/**
 * Extends b_2, restating b() and getValue() and adding a() and getPath().
 */
public interface c_2 extends b_2 {
    String a();

    @Override
    e_2 b();

    String getPath();

    @Override
    String getValue();
}
