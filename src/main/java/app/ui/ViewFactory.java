/*
 * Single-method contract that builds a View for a given Context and parent ViewGroup, declared
 * never to return null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface ViewFactory {

    @NotNull
    View createView(@NotNull Context context, @NotNull ViewGroup parent);

}
