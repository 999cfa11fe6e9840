/*
 * Supplies a DebugOptionPanel through getController, which is annotated never to return null.
 */
package app.action;

import app.exception.Marker;

import org.jetbrains.annotations.NotNull;

import app.testconfig.DebugOptionPanel;

public interface ControllerProvider extends Marker {
    @NotNull
    DebugOptionPanel getController();
}
