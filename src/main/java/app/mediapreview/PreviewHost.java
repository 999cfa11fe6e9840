/*
 * Callbacks the preview screen makes back to its caller. Every method has a do-nothing default,
 * and getFragment returns null unless it is overridden.
 */
package app.mediapreview;

import android.content.Context;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public interface PreviewHost {
    default BaseFragment getFragment(Context context) {
        return null;
    }

    default void onPageScrollStateChanged(int state) {
    }

    default void onPageSelected(int position) {
    }
}
