/*
 * Marker annotation for classes and Kotlin properties that may appear more than once on a
 * declaration and is discarded after compilation. Repeated uses are gathered into the nested
 * RepeatableContainer, which is why Java's Repeatable names it explicitly.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.jvm.internal.RepeatableContainer;

@kotlin.annotation.Repeatable
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
@Repeatable(RepeatableMarker.RepeatableContainer.class)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface RepeatableMarker {

    // The container's retention and target match the repeatable annotation, as Java requires for a
    // container type.
    @kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @kotlin.jvm.internal.RepeatableContainer
    @interface RepeatableContainer {
        // Holds each repeated RepeatableMarker use from one declaration.
        RepeatableMarker[] value();
    }
}
