// Stands in for the KCube tab framework's container decorator (the framework is not in the tree):
// the views a container adds around its pager (a tab strip, a header); this one adds none.
package sd0;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ContainerDecorator {

    public Fragment fragment;

    public List<DecoratorViewHolder> mDecoratorViewHolderList = new ArrayList<>();

    public List<DecoratorViewHolder> createDecoratorViewHolders(ViewGroup container) {
        return new ArrayList<>();
    }
}
