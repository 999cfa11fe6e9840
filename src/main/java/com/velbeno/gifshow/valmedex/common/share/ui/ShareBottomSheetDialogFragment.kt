/*
 * Shows a given fragment inside a bottom sheet dialog. onCreateDialog adds window flags to the
 * dialog, onCreateView inflates a fixed layout, and onViewCreated works on the child fragment
 * manager with fragmentToShow and R.id.share_panel. Each time the dialog starts, onStart narrows
 * the window to TabletConfig's width on tablets and then runs startAction if one was given. Every
 * override first offers the call to PatchProxy and uses PatchProxy's result when it handles the
 * call.
 */
package com.velbeno.gifshow.valmedex.common.share.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import app.upslide.TabletConfig
import tablet.TabletUtils

class ShareBottomSheetDialogFragment(
    val fragmentToShow: Fragment,
    val startAction: Runnable?
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val patchProxyResult = PatchProxy.applyOneRefs(
            savedInstanceState,
            this,
            ShareBottomSheetDialogFragment::class.java,
            "2"
        )
        if (patchProxyResult != PatchProxyResult::class.java) {
            return patchProxyResult as Dialog
        }
        // The cast throws ClassCastException if the super call returns a Dialog that is not a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val window = dialog.window
        // The flags let the window draw under the status and navigation bars and past the screen
        // bounds; when there is no window they are skipped.
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val patchProxyResult = PatchProxy.applyThreeRefs(
            inflater,
            container,
            savedInstanceState,
            this,
            ShareBottomSheetDialogFragment::class.java,
            "1"
        )
        return if (patchProxyResult != PatchProxyResult::class.java) {
            patchProxyResult as View?
        } else inflater.inflate(2131558654, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidTwoRefs(
                view,
                savedInstanceState,
                this,
                ShareBottomSheetDialogFragment::class.java,
                "3"
            )
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager ties fragmentToShow to this dialog fragment's lifecycle rather than
        // to the activity's.
        val beginTransaction = childFragmentManager.beginTransaction()
        val fragment = fragmentToShow
        beginTransaction.f(R.id.share_panel, fragment)
        beginTransaction.m()
    }

    override fun onStart() {
        if (PatchProxy.applyVoid(
                this,
                ShareBottomSheetDialogFragment::class.java,
                "4"
            )
        ) {
            return
        }
        super.onStart()
        // The size is set in onStart, after the dialog window exists; the height stays
        // MATCH_PARENT, and non-tablets keep the dialog's default size.
        if (TabletUtils.isTablet()) {
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null && activity != null) {
                    window.setLayout(TabletConfig.instance.width, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
        // startAction runs on every onStart, so it runs again each time the dialog is restarted.
        if (startAction != null) {
            startAction.run()
        }
    }
}
