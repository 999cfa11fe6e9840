/*
 * Describes a value together with its language and PropertyOptions.
 */
package y8;

import com.adobe.xmp.options.PropertyOptions;

public interface b_2 {
    PropertyOptions b();

    String getLanguage();

    String getValue();
}
