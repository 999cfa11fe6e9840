package com.kwai.kmp.napi.generator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field (such as an enum constant) the native API bindings read, so that the binding
 * generator binds it and shrinking keeps it.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface KNapiBindProperty {
}
