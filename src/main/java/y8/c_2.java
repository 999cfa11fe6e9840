/*
 * Extends b_2 with a path and a further string accessor, a.
 */
package y8;

import com.adobe.xmp.options.PropertyOptions;

public interface c_2 extends b_2 {
    String a();

    @Override
    PropertyOptions b();

    String getPath();

    @Override
    String getValue();
}
