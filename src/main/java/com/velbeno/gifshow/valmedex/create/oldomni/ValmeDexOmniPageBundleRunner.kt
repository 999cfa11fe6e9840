/*
 * Runnable that feeds the page's bundle into the view model's handleBundle.
 */
package com.velbeno.gifshow.valmedex.create.oldomni

class ValmeDexOmniPageBundleRunner(private val viewModel: ValmeDexOmniViewModel, private val page: ValmeDexOmniPage) : Runnable {
    override fun run() {
        viewModel.handleBundle(page.bundle)
    }
}
