/*
 * One-method contract that receives the clicked View.
 */
package app.recycler.layout;

import android.view.View;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface ItemClickListener {
    void onItemClick(@NotNull View view);
}
