/*
 * Finishes the KwaiRnBottomSheetActivityV2 given to the constructor when the sliding bottom sheet
 * fragment reports a dismiss, so the host closes along with its sheet.
 */
package com.kwai.kds.krn.api.page;

public final class SlideDismissListener implements KwaiKrnBottomSheetSlideFullScreenFragment.DismissListener {
    private final KwaiRnBottomSheetActivityV2 activity;

    public SlideDismissListener(KwaiRnBottomSheetActivityV2 kwaiRnBottomSheetActivityV2) {
        this.activity = kwaiRnBottomSheetActivityV2;
    }

    @Override // com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment.DismissListener
    public void onDismiss() {
        activity.finish();
    }
}
