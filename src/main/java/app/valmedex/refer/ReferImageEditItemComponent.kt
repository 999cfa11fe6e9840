/*
 * Defines a row component that shows one dot per reference image. Its model holds a count,
 * starting at 3, and a selected index, starting at 0. setupViews centres the root LinearLayout's
 * children and stretches the root to full width. onBindModel subscribes CountObserver to count,
 * which rebuilds the dots, and SelectionObserver to selected, which re-tints them.
 */
package app.valmedex.refer

import android.view.Gravity
import android.widget.LinearLayout
import app.valmedex.component.BaseViewModel
import observable.ObservableValue
import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent

class ReferImageEditItemComponent(viewModel: ReferImageEditModel) :
    ValmeDexUiComponent<FenmeRexModel>(viewModel) {

    class ReferImageEditModel : BaseViewModel() {
        val count = ObservableValue(3)
        val selected = ObservableValue(0)
    }

    override fun getLayoutRes(): Int {
        return R.layout.valmedex_create_img_refer_edit_image_item
    }

    override fun setupViews() {
        // When PatchProxy reports that it handled the call, the view setup below is skipped.
        if (PatchProxy.applyVoid(
                this,
                ReferImageEditItemComponent::class.java,
                "3"
            )
        ) {
            return
        }
        (rootView as LinearLayout).gravity = Gravity.CENTER
        // The params are changed in place and then assigned back, so the root requests a new
        // layout at full width.
        rootView.layoutParams = rootView.layoutParams.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
        }
    }

    override fun onBindModel(
        model: FenmeRexModel
    ) {
        if (PatchProxy.applyVoidOneRefs(
                model,
                this,
                ReferImageEditItemComponent::class.java,
                "2"
            )
        ) {
            return
        }
        // The cast throws if a FenmeRexModel that is not a ReferImageEditModel is bound.
        val data = model as ReferImageEditModel
        observe(data.count, CountObserver<Int>(this))
        observe(data.selected, SelectionObserver<Int>(this))
    }
}
