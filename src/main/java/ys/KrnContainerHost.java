package ys;

import com.kwai.kds.krn.api.page.BottomSheetController;

import container.KrnCloseHandler;

/** A sheet container of a KRN page: when the page asks to close, the sheet closes. */
public interface KrnContainerHost extends KrnCloseHandler, BottomSheetController {
    @Override
    default boolean onCloseRequest(boolean animated) {
        return closeSheet(animated);
    }
}
