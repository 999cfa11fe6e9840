package krnerror;

import com.velbeno.plugin.payment.fragment.KsCoinKrnBottomSheetFragment;

import krnhost.PageListener;

/** When the coin sheet's KRN page fails to load, the sheet goes away with the error. */
public final class KrnLoadErrorListener implements PageListener {
    private final KsCoinKrnBottomSheetFragment fragment;

    public KrnLoadErrorListener(KsCoinKrnBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageError(Throwable throwable) {
        fragment.dismissWithError();
    }
}
