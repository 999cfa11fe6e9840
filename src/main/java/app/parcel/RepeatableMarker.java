package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import zi2.n1_2;

/**
 * Can be repeated on one type. The compiler wraps the repeats in RepeatableContainer, and both are
 * dropped after compilation.
 */
@ai2.b_2
@ai2.c_2(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
@Repeatable(RepeatableMarker.RepeatableContainer.class)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface RepeatableMarker {

    @ai2.c_2(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @n1_2
    @interface RepeatableContainer {
        // Java requires the container's retention to be at least as long and its targets no wider
        // than RepeatableMarker's.
        RepeatableMarker[] value();
    }
}
