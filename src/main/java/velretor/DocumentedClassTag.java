/*
 * Type-only annotation, kept in class files but not at runtime, and listed by javadoc on annotated
 * types.
 */
package velretor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DocumentedClassTag{}
