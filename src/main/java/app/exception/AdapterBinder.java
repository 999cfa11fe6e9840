/*
 * Lets a component receive the RecyclerView adapter it should work with.
 */
package app.exception;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterBinder {

    void bindAdapter(RecyclerView.Adapter adapter);
}
