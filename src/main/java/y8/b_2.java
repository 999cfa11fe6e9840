package y8;

import x8.e_2;

/**
 * Language and value accessors, plus b() returning x8.e_2.
 */
public interface b_2 {
    e_2 b();

    String getLanguage();

    String getValue();
}
