package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import zh2.x0_2;

/**
 * A source-only file annotation; Java cannot apply it because its Java target list is empty.
 */
@ai2.c_2(allowedTargets = AnnotationTarget.FILE)
@x0_2(version = "1.2")
@ai2.a_2
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface FileNamedAnnotation {
    // name has no default, so every use must supply it.
    String name();
}
