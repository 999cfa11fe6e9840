/*
 * Supplies an optional Fresco controller listener, or null when none is available.
 */
package image;

import org.jetbrains.annotations.Nullable;

public interface DataSourceProvider {

    @Nullable
    com.facebook.drawee.controller.ControllerListener<?> getDataSource();

}
