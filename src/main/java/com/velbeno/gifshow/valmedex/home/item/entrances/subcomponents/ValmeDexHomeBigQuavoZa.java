/*
 * Builds a row of large entrance cards from the entrance config and keeps their tags, tips and
 * backgrounds current. setupViews copies the config's top big entrances into the view model and
 * subscribes to RefreshEvent. onBindModel then inflates one card per item into the lazily resolved
 * container and records a tag binding and a tip binding for each card. Each RefreshEvent, posted
 * when the QuavoZa pager selects a page, binds the recorded bindings again. The ItemListener
 * callbacks repaint the cards: onItemRemoved with a one-color vertical gradient, and
 * onItemsChanged with a translucent diagonal gradient under a stroke.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewGroupKt;

import binding.Bindable;
import binding.RefreshEvent;
import binding.TextBinding;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.utility.KLogger;

import tag.TabTagBinder;

import valmedex.model.EntranceConfig;
import valmedex.model.LocalizedValue;

import app.ui.util.DensityHelper;

import app.utils.ViewUtil;

import app.valmedex.ui.GradientStrokeDrawable;

import app.bramevio.HomeEntranceRepository;
import app.bramevio.ViewExtensionsKt;

import app.insets.ImageViewUtilsKt;

import inflater.ViewInflater;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

import app.valmedex.entrance.BigQuavoZaViewModel;
import app.valmedex.entrance.ItemListener;
import app.valmedex.entrance.JumpClickListener;
import app.valmedex.entrance.Line1ViewProvider;
import app.valmedex.entrance.TextViewExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nValmeDexHomeBigQuavoZa.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeBigQuavoZa.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeBigQuavoZa\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,171:1\n1863#2,2:172\n1611#2,9:178\n1863#2:187\n1864#2:189\n1620#2:190\n1317#3,2:174\n1317#3,2:176\n1#4:188\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeBigQuavoZa.kt\ncom/velbeno/gifshow/valmedex/home/item/entrances/subcomponents/ValmeDexHomeBigQuavoZa\n*L\n47#1:172,2\n147#1:178,9\n147#1:187\n147#1:189\n147#1:190\n95#1:174,2\n101#1:176,2\n147#1:188\n*E\n")
public final class ValmeDexHomeBigQuavoZa extends ValmeDexUiComponent
  implements ItemListener
{
  
  @NotNull
  public static final Companion Companion = new Companion(null);
  
  /**
   * Resolved by Line1ViewProvider on the first getContainer call and cached after that; the cards
   * are added to and removed from this view.
   */
  @NotNull
  public final Lazy containerLazy = LazyKt.lazy(new Line1ViewProvider(this));
  
  /**
   * Card height and side margin, converted from dp once when the component is built.
   */
  public final int itemHeight = ViewUtil.dpToPx(90.0F);
  public final int itemMargin = ViewUtil.dpToPx(5.0F);
  
  /**
   * Holds the bindings of the cards now in the container. It is cleared together with the views on
   * each bind, so a refresh does not rebind cards that were removed.
   */
  @NotNull
  public final ArrayList<Bindable> bindings = new ArrayList<>();
  
  public ValmeDexHomeBigQuavoZa(@NotNull BigQuavoZaViewModel model)
  {
    super(model);
  }
  
  @Override
  public void setupViews()
  {
    // When PatchProxy reports that it handled a call, the method returns before its own body runs.
    if (PatchProxy.applyVoid(this, ValmeDexHomeBigQuavoZa.class, "3")) {
      return;
    }
    BigQuavoZaViewModel model = (BigQuavoZaViewModel)getModel();
    // Reload the top big entrances from the current entrance config
    if (!PatchProxy.applyVoid(model, BigQuavoZaViewModel.class, "3")) {
      // If no config is available, the old items are kept. If the config has no top big entrance
      // list, the items end up empty, because they were cleared first.
      EntranceConfig config = HomeEntranceRepository.instance.getHomeEntranceConfig();
      if (config != null) {
        model.items.clear();
        Iterable topBigEntrance = config.getTopBigEntrance();
        if (topBigEntrance != null) {
          for (EntranceConfig.EntranceItem item : (Iterable<EntranceConfig.EntranceItem>)topBigEntrance) {
            model.items.add(item);
          }
        }
      }
    }
    // Re-bind all tags and tips whenever a refresh event arrives
    observeEvent(RefreshEvent.class, new Consumer()
    {
      @Override
      public void accept(Object event)
      {
        if (!PatchProxy.applyVoidOneRefs((RefreshEvent)event, this, getClass(), "1")) {
          // Bindings are bound in the order the cards were added, with the tag before the tip for
          // each card.
          Iterator<Bindable> iterator = bindings.iterator();
          while (iterator.hasNext()) {
            iterator.next().bind();
          }
        }
      }
    });
  }
  
  public final LinearLayout getContainer()
  {
    Object result = PatchProxy.apply(this, ValmeDexHomeBigQuavoZa.class, "1");
    return result != PatchProxyResult.class ? (LinearLayout)result : (LinearLayout)this.containerLazy.getValue();
  }
  
  @Override
  public void onItemRemoved(int color)
  {
    if (PatchProxy.applyVoidInt(ValmeDexHomeBigQuavoZa.class, "4", this, color)) {
      return;
    }
    // Each card gets a new GradientDrawable, because a Drawable keeps a single bounds and
    // callback, so one instance should not back several views.
    for (Iterator<View> iterator = ViewGroupKt.getChildren(getContainer()).iterator(); iterator.hasNext();) {
      View view = iterator.next();
      Object result = PatchProxy.applyInt(ValmeDexHomeBigQuavoZa.class, "6", this, color);
      Drawable background;
      if (result != PatchProxyResult.class) {
        background = (Drawable)result;
      } else {
        GradientDrawable gradient = new GradientDrawable();
        background = gradient;
        gradient.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        // From bottom to top the stops are the color as passed, then the same color at alpha 243
        // and at alpha 217 out of 255, so the top of the card is slightly more transparent.
        gradient.setColors(new int[] { color, ColorUtils.setAlphaComponent(color, 243), ColorUtils.setAlphaComponent(color, 217) });
        // Shape 0 is a rectangle, rounded here by a 16 dp corner radius.
        gradient.setShape(0);
        gradient.setCornerRadius(ViewUtil.dpToPxWithContext(context(), 16.0F));
      }
      view.setBackground(background);
    }
  }
  
  @Override
  public void onBindModel(FenmeRexModel model)
  {
    BigQuavoZaViewModel data = (BigQuavoZaViewModel)model;
    if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeBigQuavoZa.class, "2")) {
      return;
    }
    // Views and bindings are dropped before rebuilding, so binding the same model twice yields one
    // card per item, not a doubled row.
    this.bindings.clear();
    getContainer().removeAllViews();
    for (EntranceConfig.EntranceItem entranceItem : data.getItems())
    {
      // A fresh card layout is inflated for each item. The title and tag come from
      // LocalizedValue.curValue, and a missing title or tag is passed on as null.
      ConstraintLayout itemView = (ConstraintLayout)ViewInflater.inflate(context(), 2131558846);
      TextView titleView = (TextView)itemView.findViewById(R.id.tv_king_kong_two);
      KwaiImageView iconView = (KwaiImageView)itemView.findViewById(R.id.iv_king_kong_two);
      KwaiImageView newTagView = (KwaiImageView)itemView.findViewById(R.id.iv_king_kong_two_new_tag);
      TextView tipView = (TextView)itemView.findViewById(R.id.tv_king_kong_tip);
      ImageViewUtilsKt.loadImage$default(iconView, entranceItem.getIconUrl(), 0, 2, null);
      LocalizedValue<String> title = entranceItem.getTitle();
      titleView.setText(title != null ? title.curValue() : null);
      LocalizedValue<EntranceConfig.EntranceTag> tag = entranceItem.getTag();
      EntranceConfig.EntranceTag tagValue = tag != null ? tag.curValue() : null;
      // Each binding is bound at once and also kept, so a later RefreshEvent can bind it again;
      // both bindings get the item's jump URL.
      TabTagBinder tagBinding = new TabTagBinder(newTagView, tagValue, entranceItem.getJumpUrl());
      tagBinding.bind();
      this.bindings.add(tagBinding);
      TextBinding tipBinding = new TextBinding(tipView, entranceItem.getBgTopText(), entranceItem.getJumpUrl());
      tipBinding.bind();
      this.bindings.add(tipBinding);
      TextViewExtKt.adjustForLocale(titleView);
      itemView.setOnClickListener(new JumpClickListener(this, entranceItem));
      // A width of -1 is MATCH_PARENT and the height is the fixed card height. With weight 1 and 5
      // dp side margins, the cards share the container's free space equally.
      getContainer().addView(itemView, -1, this.itemHeight);
      ViewExtensionsKt.setLeftMargin(itemView, this.itemMargin);
      ViewExtensionsKt.setRightMargin(itemView, this.itemMargin);
      ViewExtensionsKt.setLinearWeight(itemView, 1.0F);
    }
  }
  
  @Override
  public void onItemsChanged(@NotNull ArrayList<String> colors)
  {
    if (PatchProxy.applyVoidOneRefs(colors, this, ValmeDexHomeBigQuavoZa.class, "5")) {
      return;
    }
    for (Iterator<View> iterator = ViewGroupKt.getChildren(getContainer()).iterator(); iterator.hasNext();) {
      View view = iterator.next();
      // The colors are parsed again for each card, which gives each card its own drawables.
      Object result = PatchProxy.applyOneRefs(colors, this, ValmeDexHomeBigQuavoZa.class, "7");
      Drawable background;
      if (result != PatchProxyResult.class) {
        background = (Drawable)result;
      } else {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradient.setShape(0);
        gradient.setCornerRadius(DensityHelper.instance.dpToPx(8.0F));
        Object colorsResult = PatchProxy.applyOneRefs(colors, this, ValmeDexHomeBigQuavoZa.class, "8");
        int[] gradientColors;
        if (colorsResult != PatchProxyResult.class) {
          gradientColors = (int[])colorsResult;
        } else {
          // Strings that Color.parseColor rejects are dropped. If none are left, all five stops
          // fall back to the default color.
          int defaultColor = Color.parseColor("#1F2124");
          ArrayList<Integer> parsedColors = new ArrayList<>();
          for (String colorString : colors) {
            Integer parsed = null;
            try {
              parsed = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
              // invalid color strings are skipped
            }
            if (parsed != null) {
              parsedColors.add(parsed);
            }
          }
          if (parsedColors.isEmpty()) {
            KLogger.warn("ValmeDexHomeBanner", "parseAndPrepareColors is failed, use default color");
            gradientColors = new int[5];
            for (int i = 0; i < 5; i++) {
              gradientColors[i] = ColorUtils.setAlphaComponent(defaultColor, 51);
            }
          } else {
            // Missing colors are padded with the last parsed one
            gradientColors = new int[5];
            // Example: three strings with one invalid give two parsed colors, so stops 0 and 1
            // take them and stops 2 to 4 repeat the second. Each stop is then set to alpha 51 out
            // of 255.
            for (int i = 0; i < 5; i++) {
              gradientColors[i] = ColorUtils.setAlphaComponent(i < parsedColors.size() ? parsedColors.get(i).intValue()
                      : CollectionsKt.last(parsedColors).intValue(), 51);
            }
          }
        }
        gradient.setColors(gradientColors);
        // The gradient is the bottom layer, and the GradientStrokeDrawable is drawn over it.
        GradientStrokeDrawable stroke = new GradientStrokeDrawable(1.0F, 8.0F);
        background = new LayerDrawable(new Drawable[] { gradient, stroke });
      }
      view.setBackground(background);
    }
  }
  
  @Override
  public int getLayoutRes()
  {
    return 2131558844;
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {}
  }
}
