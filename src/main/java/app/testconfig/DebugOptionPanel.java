/*
 * Debug option panel contract: build a view inside a parent, supply a title, and react to
 * confirmation; setVisible maps true to VISIBLE and false to GONE.
 */
package app.testconfig;

import android.view.View;
import android.view.ViewGroup;

public interface DebugOptionPanel {
    
    default void setVisible(View view, boolean z) {
        view.setVisibility(z ? View.VISIBLE : View.GONE);
    }
    
    View createView(ViewGroup viewGroup);
    
    String getTitle();
    
    void onConfirm();
}
