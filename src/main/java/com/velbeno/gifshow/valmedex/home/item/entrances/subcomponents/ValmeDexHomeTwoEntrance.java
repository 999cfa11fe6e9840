/*
 * Shows two fixed entrance tiles, each with an icon, a text and a click target taken from one
 * QuavoZaAction of the model's pair. onBindModel fills the first tile from the pair's first action
 * and the second tile from its second action, attaches FirstEntranceClickListener and
 * SecondEntranceClickListener, and hides the new tag. onItemRemoved paints both tiles with a
 * one-color vertical gradient. onItemsChanged does nothing beyond its PatchProxy check, so color
 * lists leave the tiles as they are.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.utils.ViewUtil;

import java.util.ArrayList;

import app.valmedex.entrance.Img2VideoViewProvider;
import app.valmedex.entrance.ItemListener;
import app.valmedex.entrance.QuavoZaAction;
import app.valmedex.entrance.QuavoZaImageProvider;
import app.valmedex.entrance.QuavoZaTextProvider;
import app.valmedex.entrance.QuavoZaTwoImageProvider;
import app.valmedex.entrance.QuavoZaTwoNewTagProvider;
import app.valmedex.entrance.QuavoZaTwoTextProvider;
import app.valmedex.entrance.ValmedexTaskPresets;
import app.valmedex.entrance.TextToImageEntranceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

/**
 * Two fixed entrances whose icons, texts and destinations come from a pair of QuavoZaAction
 * presets. Its views are resolved lazily from the layout.
 */
@kotlin.Deprecated(message = "不用了")
public final class ValmeDexHomeTwoEntrance
  extends ValmeDexUiComponent
  implements ItemListener
{
  /**
   * Each Lazy resolves its view through its provider on the first getValue and returns the same
   * view after that; the getters and onBindModel read the views through them.
   */
  @NotNull
  public final Lazy firstEntranceLazy = LazyKt.lazy(new Img2VideoViewProvider(this));
  @NotNull
  public final Lazy firstIconLazy = LazyKt.lazy(new QuavoZaImageProvider(this));
  @NotNull
  public final Lazy firstTextLazy = LazyKt.lazy(new QuavoZaTextProvider(this));
  @NotNull
  public final Lazy secondEntranceLazy = LazyKt.lazy(new TextToImageEntranceProvider(this));
  @NotNull
  public final Lazy secondIconLazy = LazyKt.lazy(new QuavoZaTwoImageProvider(this));
  @NotNull
  public final Lazy secondTextLazy = LazyKt.lazy(new QuavoZaTwoTextProvider(this));
  @NotNull
  public final Lazy newTagLazy = LazyKt.lazy(new QuavoZaTwoNewTagProvider(this));
  
  public final View getFirstEntranceView()
  {
    Object result = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "1");
    return result != PatchProxyResult.class ? (View)result : (View)this.firstEntranceLazy.getValue();
  }
  
  public final View getSecondEntranceView()
  {
    Object result = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "4");
    return result != PatchProxyResult.class ? (View)result : (View)this.secondEntranceLazy.getValue();
  }
  
  @Override
  public void onItemsChanged(@NotNull ArrayList<String> colors)
  {
    if (PatchProxy.applyVoidOneRefs(colors, this, ValmeDexHomeTwoEntrance.class, "10")) {
      return;
    }
  }
  
  @Override
  public void onItemRemoved(int color)
  {
    if (PatchProxy.applyVoidInt(ValmeDexHomeTwoEntrance.class, "9", this, color)) {
      return;
    }
    // createBackground is called once per tile, so the two views do not share one drawable.
    getFirstEntranceView().setBackground(createBackground(color));
    getSecondEntranceView().setBackground(createBackground(color));
  }
  
  public final Drawable createBackground(int color)
  {
    Object result = PatchProxy.applyInt(ValmeDexHomeTwoEntrance.class, "11", this, color);
    if (result != PatchProxyResult.class) {
      return (Drawable)result;
    }
    // This is the same gradient as in ValmeDexHomeBigQuavoZa.onItemRemoved: the given color at the
    // bottom, fading to alpha 243 and then 217 out of 255 at the top, with 16 dp rounded corners.
    GradientDrawable drawable = new GradientDrawable();
    drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
    drawable.setColors(new int[] { color, ColorUtils.setAlphaComponent(color, 243), ColorUtils.setAlphaComponent(color, 217) });
    drawable.setShape(0);
    drawable.setCornerRadius(ViewUtil.dpToPxWithContext(context(), 16.0F));
    return drawable;
  }
  
  public ValmeDexHomeTwoEntrance(@NotNull ValmeDexHomeTwoEntranceModel model)
  {
    super(model);
  }
  
  @Override
  public void onBindModel(FenmeRexModel model) {
    ValmeDexHomeTwoEntranceModel data = (ValmeDexHomeTwoEntranceModel)model;
    if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeTwoEntrance.class, "8")) {
      return;
    }
    // Each view is first asked of PatchProxy, and is taken from its Lazy only when PatchProxy
    // returns PatchProxyResult.class.
    Object firstIcon = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "2");
    ((ImageView)(firstIcon == PatchProxyResult.class ? this.firstIconLazy.getValue() : firstIcon)).setImageResource(((QuavoZaAction)data.getItems().getFirst()).getIconRes());
    Object firstText = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "3");
    ((TextView)(firstText == PatchProxyResult.class ? this.firstTextLazy.getValue() : firstText)).setText(((QuavoZaAction)data.getItems().getFirst()).getText());
    // The listeners keep the model, not the action, and read the pair only when clicked. Replacing
    // model.items later changes where a click goes, but the icons and texts stay until the next
    // bind.
    getFirstEntranceView().setOnClickListener(new FirstEntranceClickListener(this, data));
    Object secondIcon = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "5");
    ((ImageView)(secondIcon == PatchProxyResult.class ? this.secondIconLazy.getValue() : secondIcon)).setImageResource(((QuavoZaAction)data.getItems().getSecond()).getIconRes());
    Object secondText = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "6");
    ((TextView)(secondText == PatchProxyResult.class ? this.secondTextLazy.getValue() : secondText)).setText(((QuavoZaAction)data.getItems().getSecond()).getText());
    getSecondEntranceView().setOnClickListener(new SecondEntranceClickListener(this, data));
    // The new tag is hidden on each bind, whatever the actions hold.
    Object newTag = PatchProxy.apply(this, ValmeDexHomeTwoEntrance.class, "7");
    ((ImageView)(newTag == PatchProxyResult.class ? this.newTagLazy.getValue() : newTag)).setVisibility(View.GONE);
  }
  
  /**
   * No setup is needed here, because all views are filled in onBindModel.
   */
  @Override
  public void setupViews() {}
  
  @Override
  public int getLayoutRes()
  {
    return 2131558845;
  }
  
  public static final class ValmeDexHomeTwoEntranceModel
    extends BaseViewModel
  {
    /**
     * The field is public and mutable. The first action fills the first tile and the second action
     * fills the second tile.
     */
    @NotNull
    public Pair<QuavoZaAction, QuavoZaAction> items;
    
    @NotNull
    public final Pair<QuavoZaAction, QuavoZaAction> getItems()
    {
      return items;
    }
    
    public ValmeDexHomeTwoEntranceModel()
    {
      if (PatchProxy.applyVoid(this, ValmeDexHomeTwoEntranceModel.class, "1")) {
        return;
      }
      // Defaults to the text-to-image preset first and the image-to-video preset second, so a
      // newly constructed model already holds a pair.
      items = new Pair<>(ValmedexTaskPresets.textToImageThirdTab, ValmedexTaskPresets.imageToVideoThirdTab);
    }
  }
}
