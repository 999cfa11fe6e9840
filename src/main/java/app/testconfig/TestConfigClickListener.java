/*
 * Click listener for a view that represents one option of a test-config list, remembering the
 * fragment and the position of the matching entry in entryContainer.
 */
package app.testconfig;

import android.view.View;

import com.kwai.framework.testconfig.ui.TestConfigListFragment;
import com.kwai.kling.R;

public final class TestConfigClickListener implements View.OnClickListener {
    
    public final TestConfigListFragment fragment;
    
    public final int position;

    public TestConfigClickListener(TestConfigListFragment testConfigListFragment, int i) {
        fragment = testConfigListFragment;
        position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TestConfigListFragment testConfigListFragment = fragment;
        int i = position;
        // A selected view is removed from selectedWrapper; an unselected one is marked selected,
        // along with its entry_checkout child.
        if (view.isSelected()) {
            testConfigListFragment.selectedWrapper.removeView(view);
        } else {
            view.findViewById(R.id.entry_checkout).setSelected(true);
            view.setSelected(true);
        }
        // In both cases the entry at the stored position is clicked programmatically so its own
        // click handling runs; getChildAt returns null for a position outside the container's
        // children, which would then throw.
        testConfigListFragment.entryContainer.getChildAt(i).performClick();
    }
}
