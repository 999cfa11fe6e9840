/*
 * Runtime-retained annotation that marks an interface method as a bridge entry; the flags and
 * return key stay readable through reflection.
 */
package app.bridge3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeMethod {
    boolean forceMainThread() default false;

    boolean notifySuccess() default false;

    String returnKey() default "";

    /**
     * Name bridge callers use, e.g. "zenreVelTimeLineController".
     */
    String value();
}
