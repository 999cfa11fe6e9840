/*
 * Draws one dot per item into the component's root view and runs as a task posted by
 * CountObserver. Each dot is a square sized to the group's measured height, with 12 dp between
 * dots. A dot is fully opaque when its index equals the model's selected value and half
 * transparent otherwise. SelectionObserver later adjusts these alphas.
 */
package app.valmedex.refer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.exception.AppContext
import app.valmedex.refer.ReferImageEditItemComponent.ReferImageEditModel
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

class DotIndicatorDrawer(
    val group: ViewGroup,
    val count: Int?,
    val component: ReferImageEditItemComponent
) : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(
                this,
                DotIndicatorDrawer::class.java,
                "1"
            )
        ) {
            return
        }

        group.removeAllViews()
        // Both sides of each dot use the group's measured height, read when the task runs rather
        // than when it was posted.
        val width = group.measuredHeight
        // count!! throws on a null count; CountObserver always passes a non-null Int.
        for (i in 0 until count!!) {
            val isSelected = i == (component.viewModel as ReferImageEditModel).selected.value
            // Only dots after the first get a left margin, e.g. three dots get 0, 12 dp and 12 dp.
            val marginLeft = if (i == 0) 0 else AppContext.dpToPx(12f)
            // A hot patch may take over creating the dot view
            val patched = PatchProxy.isSupport(ReferImageEditItemComponent::class.java) &&
                PatchProxy.applyThreeRefs(
                    marginLeft,
                    width,
                    isSelected,
                    component,
                    ReferImageEditItemComponent::class.java,
                    "1"
                ) != PatchProxyResult::class.java
            if (!patched) {
                View(component.rootView.context).apply {
                    val composeView = component.rootView
                    // Dots are added only when the root is a LinearLayout, because their layout
                    // params are cast to LinearLayout.LayoutParams below.
                    if (composeView !is LinearLayout) return@apply

                    background = component.getDrawableRes(R.drawable.circle_white)
                    alpha = if (isSelected) 1f else 0.5f
                    // addView runs before layoutParams is read, so the view already has params
                    // supplied by the parent to cast and adjust.
                    composeView.addView(this)
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        this.width = width
                        height = width
                        leftMargin = marginLeft
                    }
                }
            }
        }
    }

}
