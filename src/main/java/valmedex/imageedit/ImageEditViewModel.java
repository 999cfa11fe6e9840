/*
 * Holds the per-page edit state for image editing: one model each for the title bar, partial
 * redraw, layer extension and erase painting. The getters expose them so components reading the
 * same view model share these instances.
 */
package valmedex.imageedit;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexExtendImageEditComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import valmedex.imageedit.panel.TitleBarComponent;

public final class ImageEditViewModel extends ValmeDexPageViewModel {

    public ValmeDexExtendImageEditComponent.ExtendImageEditModel layerEditState;

    public ValmeDexErasePaintEditComponent.ErasePaintEditModel erasePaintState;


    /**
     * Returns the same instance on each call; ErasePaintComponentProvider passes it to each new
     * component it creates.
     */
    public final ValmeDexErasePaintEditComponent.ErasePaintEditModel getErasePaintState() {
        return this.erasePaintState;
    }


    public final ValmeDexExtendImageEditComponent.ExtendImageEditModel getLayerEditState() {
        return this.layerEditState;
    }



    public final TitleBarComponent.TitleBarModel getMainEditState() {
        return this.mainEditState;
    }




    public final ValmeDexPartialRedrawEditComponent.PartialRedrawModel getPartialRedrawState() {
        return this.partialRedrawState;
    }

    public TitleBarComponent.TitleBarModel mainEditState;
    public ValmeDexPartialRedrawEditComponent.PartialRedrawModel partialRedrawState;

    public ImageEditViewModel() {
        // The four models are created only when the PatchProxy hook returns false; if it returns
        // true the fields stay null and every getter returns null.
        if (!PatchProxy.applyVoid(this, ImageEditViewModel.class, "1")) {
            this.mainEditState = new TitleBarComponent.TitleBarModel();
            this.partialRedrawState = new ValmeDexPartialRedrawEditComponent.PartialRedrawModel();
            this.layerEditState = new ValmeDexExtendImageEditComponent.ExtendImageEditModel();
            this.erasePaintState = new ValmeDexErasePaintEditComponent.ErasePaintEditModel();
        }
    }


}
