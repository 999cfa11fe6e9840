/*
 * Marker annotation with SOURCE retention, so no compiled trace remains.
 */
package sourceonly;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceTag{}
