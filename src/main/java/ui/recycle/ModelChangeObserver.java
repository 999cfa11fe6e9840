/*
 * Observes the picked manager's allowed flag and, once the page has been created, clears the
 * selection and asks the recycler to refresh.
 */
package ui.recycle;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

public final class ModelChangeObserver<T> implements Observer {
    public final PickedItemPage component;
    public final UploadViewModel viewModel;

    @Override
    public void onChanged(Object value) {
      // Throws ClassCastException for a non-Boolean value; otherwise the value is not read.
      Boolean changed = (Boolean) value;
      if (!PatchProxy.applyVoidOneRefs(changed, this, ModelChangeObserver.class, "1")) {
         // Ignores any change delivered before onPageCreated sets the flag, which happens just
         // after this observer is registered.
         if (component.pageCreated) {
            viewModel.clearSelection();
            viewModel.getRecycleViewModel().getRefreshCallback().accept(Boolean.TRUE);
         }

      }
   }

    public ModelChangeObserver(PickedItemPage component, UploadViewModel viewModel) {
      this.component = component;
      this.viewModel = viewModel;
   }
}
