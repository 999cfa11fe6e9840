/*
 * A vertical LinearLayout with a translucent red background and one centred line of white text
 * warning that a named component is not Fabric compatible; setName fills in the name.
 */
package ui.fabric;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class FabricWarningView extends LinearLayout {

    public AppCompatTextView messageView;

    /**
     * messageView is created in the constructor, so this works on any constructed view;
     * setName("Map") shows 'Map' is not Fabric compatible yet.
     */
    public void setName(String str) {
        messageView.setText("'" + str + "' is not Fabric compatible yet.");
    }

    public FabricWarningView(Context context) {
        super(context);

        messageView = new AppCompatTextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        messageView.setLayoutParams(layoutParams);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.WHITE);

        // ARGB value: alpha 0x55, about one-third opaque, over pure red.
        this.setBackgroundColor(0x55FF0000);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.VERTICAL);
        this.addView(messageView);
    }

}
