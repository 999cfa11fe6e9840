/*
 * Cleanup action that AlipayProvider attaches with doFinally to close the progress dialog shown
 * during binding.
 */
package payment.withdraw;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Action;

public class DismissProgressAction implements Action {
    public final AlipayProvider provider;
    public final ProgressFragment fragment;

    public DismissProgressAction(AlipayProvider alipayProvider, ProgressFragment progressFragment) {
        this.provider = alipayProvider;
        this.fragment = progressFragment;
    }

    @Override
    public void run() throws Exception {
        // doFinally runs this once the bind stream completes, fails or is disposed, so the dialog
        // closes on every outcome.
        this.fragment.dismiss();
    }
}
