package slide;

import com.kwai.kds.krn.api.page.BottomSheetController;

/** The slide module of one sheet. */
public final class SlideModuleImpl implements SlideModule {
    public final BottomSheetController sheet;

    public SlideModuleImpl(BottomSheetController sheet) {
        this.sheet = sheet;
    }
}
