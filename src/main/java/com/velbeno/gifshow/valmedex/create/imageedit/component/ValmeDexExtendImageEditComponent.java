/*
 * Builds the screen for extending an image to a chosen aspect ratio and holds the edit's state:
 * source image url, work id, pixel size, ratio mode and the selected width:height pair. bindModel
 * attaches a submit child built around the shared promptState and installs the submit callback.
 * onBindModel fills the state either from a stored task's payloads and arguments (edit mode) or
 * from the task's resource, then installs a new ratio adapter and sets the zoom layout's aspect
 * ratio. RatioAdapter draws ratioOptions and highlights the pair equal to selectedRatio.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ImageExtendRatioMode;
import com.velbeno.gifshow.valmedex.model.ValmeDexImageEditSubmitRequestKt;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.view.test.BoundedZoomDragLayout;

import app.valmedex.component.BaseViewModel;
import valmedex.imageedit.panel.ExtendImageSubmitHandler;
import app.insets.ImageViewUtilsKt;
import util.DpConverter;
import inflater.ViewInflater;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.VideoResource;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nValmeDexExtendImageEditComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexExtendImageEditComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexExtendImageEditComponent\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,280:1\n1#2:281\n*E\n")
public final class ValmeDexExtendImageEditComponent extends ValmeDexUiComponent<ValmeDexExtendImageEditComponent.ExtendImageEditModel> {

   /**
    * Source work id: the input's fromWorkId in edit mode, the task's own work id otherwise, or 0
    * when there is no task; it stays null until a bind sets it.
    */
   @Nullable
   public Long workId;
   /**
    * Image size in pixels; updateImageSize uses it directly as layout width and height, and
    * onBindModel divides it for the zoom aspect ratio.
    */
   public int width;
   public int height;
   /**
    * View references assigned in setupViews; every read goes through a check that throws
    * UninitializedPropertyAccessException while one is still null, so setupViews must run before
    * binding or resizing.
    */
   public KwaiImageView kwaiImageView;
   public BoundedZoomDragLayout zoomDragLayout;
   public RecyclerView ratioRecyclerView;
   public RelativeLayout imageContainer;
   public LinearLayout controlContainer;
   @Nullable
   public ValmeDexImageEditSubmitComponent subComponent;
   /**
    * Single state object shared with the submit child: prompt text, hint, title, count, loading
    * and disabled flags and the callback are all written through it, and the submit consumers
    * clear its loading flag.
    */
   @NotNull
   public final ValmeDexImageEditSubmitComponent.ImageEditModel promptState = new ValmeDexImageEditSubmitComponent.ImageEditModel();
   @NotNull
   public ImageExtendRatioMode ratioMode = ImageExtendRatioMode.Original;
   /**
    * A value of (0,0) stands for the original ratio, matching the first entry of ratioOptions and
    * the adapter's original row.
    */
   @NotNull
   public Pair<Integer, Integer> selectedRatio;
   @NotNull
   public final List<Pair<Integer, Integer>> ratioOptions;
   @NotNull
   public String imageUrl;

   public ValmeDexExtendImageEditComponent(@NotNull ExtendImageEditModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
      this.selectedRatio = new Pair<>(0, 0);
      // Eight options in display order; (0,0) is the original-ratio entry and the rest are
      // width:height pairs, e.g. (16, 9) means 16:9.
      this.ratioOptions = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair<>(0, 0), new Pair<>(1, 1), new Pair<>(4, 3), new Pair<>(3, 2), new Pair<>(16, 9), new Pair<>(3, 4), new Pair<>(2, 3), new Pair<>(9, 16)});
      this.imageUrl = "";
   }

   @Override
   public void onBindModel(@NotNull ExtendImageEditModel data) {
      // If PatchProxy handles the call, none of the binding below runs.
      if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexExtendImageEditComponent.class, "1")) {
         return;
      }
      Intrinsics.checkNotNullParameter(data, "data");
      // A fallback of 1 for both sides keeps width / height finite when the task has no resource.
      int imageHeight = 1;
      BoundedZoomDragLayout zoomLayout = null;
      // Edit mode restores an earlier task: its input image, its ratioMode and ratio callback
      // payloads, and its prompt, imageCount and extendRatio arguments.
      if (data.isEditMode) {
         ValmeDexWorkItem task = data.getTask();
         ValmeDexTaskInfo taskInfo;
         ValmeDexTaskInput input;
         if (task != null && (taskInfo = task.getTaskInfo()) != null) {
            // The input source named input supplies the image url and source work id applied
            // further down.
            input = taskInfo.findInputSrc("input");
         } else {
            input = null;
         }

         // Value of the first "ratioMode" callback payload, falling back to the original mode.
         String ratioModeValue = null;
         ValmeDexWorkItem modeTask = data.getTask();
         ValmeDexTaskInfo modeTaskInfo = modeTask != null ? modeTask.getTaskInfo() : null;
         Iterable<ValmeDexCallbackPayloadItem> modePayloads = modeTaskInfo != null ? modeTaskInfo.getCallbackPayloads() : null;
         if (modePayloads != null) {
            for (ValmeDexCallbackPayloadItem item : modePayloads) {
               if (Intrinsics.areEqual(item.getName(), "ratioMode")) {
                  ratioModeValue = item.getValue();
                  break;
               }
            }
         }
         if (ratioModeValue == null) {
            ratioModeValue = ImageExtendRatioMode.Original.getValue();
         }

         // Value of the first "ratio" callback payload, falling back to "0:0".
         String ratioValue = null;
         ValmeDexWorkItem ratioTask = data.getTask();
         ValmeDexTaskInfo ratioTaskInfo = ratioTask != null ? ratioTask.getTaskInfo() : null;
         Iterable<ValmeDexCallbackPayloadItem> ratioPayloads = ratioTaskInfo != null ? ratioTaskInfo.getCallbackPayloads() : null;
         if (ratioPayloads != null) {
            for (ValmeDexCallbackPayloadItem item : ratioPayloads) {
               if (Intrinsics.areEqual(item.getName(), "ratio")) {
                  ratioValue = item.getValue();
                  break;
               }
            }
         }
         if (ratioValue == null) {
            ratioValue = "0:0";
         }

         ImageExtendRatioMode mode;
         if (ratioModeValue != null) {
            // A non-sentinel PatchProxy result replaces the mapping below; a null from it is
            // turned into Original by the check after.
            Object patchResult = PatchProxy.applyOneRefs(ratioModeValue, null, ValmeDexImageEditSubmitRequestKt.class, "8");
            if (patchResult != PatchProxyResult.class) {
               mode = (ImageExtendRatioMode) patchResult;
            } else {
               Intrinsics.checkNotNullParameter(ratioModeValue, "<this>");
               mode = ImageExtendRatioMode.Original;
               // Mapping by string value: Original's value gives Original, Fixed's value gives
               // Fixed, and any other string gives Free.
               if (!Intrinsics.areEqual(ratioModeValue, mode.getValue())) {
                  mode = ImageExtendRatioMode.Fixed;
                  if (!Intrinsics.areEqual(ratioModeValue, mode.getValue())) {
                     mode = ImageExtendRatioMode.Free;
                  }
               }
            }
            if (mode == null) {
               mode = ImageExtendRatioMode.Original;
            }
         } else {
            mode = ImageExtendRatioMode.Original;
         }
         this.ratioMode = mode;

         Pair<Integer, Integer> ratio;
         // The ratio is decided by the raw payload string, not by mode, so a patched mode does not
         // change it; an original-mode task always gets (0,0).
         if (Intrinsics.areEqual(ratioModeValue, ImageExtendRatioMode.Original.getValue())) {
            ratio = new Pair<>(0, 0);
         } else {
            try {
               // Example: "16:9" gives (16, 9) and the "0:0" fallback gives (0,0). A value without
               // a colon such as "4" fails on get(1), and non-digits fail parseInt; both are
               // caught and give (0,0).
               ratio = new Pair<>(Integer.parseInt((String) StringsKt.split(ratioValue, new String[]{":"}, false, 0).get(0)),
                       Integer.parseInt((String) StringsKt.split(ratioValue, new String[]{":"}, false, 0).get(1)));
            } catch (Exception e) {
               ratio = new Pair<>(0, 0);
            }
         }
         // Must be set before the adapter redraws, since each row compares itself with
         // selectedRatio.
         this.selectedRatio = ratio;

         RecyclerView recyclerView = this.ratioRecyclerView;
         if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvRatio");
            recyclerView = null;
         }
         // getAdapter is null until an adapter has been set, so only an adapter from an earlier
         // bind is refreshed here; a new one is still installed after this branch.
         RecyclerView.Adapter adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }

         // Without an input source, imageUrl and workId keep their earlier values.
         if (input != null) {
            this.imageUrl = input.getUrl();
            this.workId = input.getFromWorkId();
         }

         ValmeDexWorkItem promptTask = data.getTask();
         ValmeDexTaskInfo promptTaskInfo;
         ValmeDexArgument promptArgument;
         String prompt;
         if (promptTask != null && (promptTaskInfo = promptTask.getTaskInfo()) != null
                 && (promptArgument = promptTaskInfo.findArgumentValue("prompt")) != null) {
            prompt = promptArgument.getValue();
         } else {
            prompt = null;
         }
         // A missing prompt argument leaves the previous prompt text in place.
         if (prompt != null) {
            this.promptState.setPromptText(prompt);
         }

         ValmeDexWorkItem countTask = data.getTask();
         ValmeDexTaskInfo countTaskInfo;
         ValmeDexArgument countArgument;
         String imageCount;
         if (countTask != null && (countTaskInfo = countTask.getTaskInfo()) != null
                 && (countArgument = countTaskInfo.findArgumentValue("imageCount")) != null) {
            imageCount = countArgument.getValue();
         } else {
            imageCount = null;
         }
         if (imageCount != null) {
            // The count must be a decimal integer string; unlike the ratio parse this one has no
            // fallback, so other text throws NumberFormatException out of onBindModel.
            this.promptState.getCountLive().setValue(Integer.parseInt(imageCount));
         }

         ValmeDexWorkItem extendTask = data.getTask();
         ValmeDexTaskInfo extendTaskInfo;
         ValmeDexArgument extendArgument;
         String extendRatio;
         if (extendTask != null && (extendTaskInfo = extendTask.getTaskInfo()) != null
                 && (extendArgument = extendTaskInfo.findArgumentValue("extendRatio")) != null) {
            extendRatio = extendArgument.getValue();
         } else {
            extendRatio = null;
         }
         if (extendRatio != null) {
            RelativeLayout container = this.imageContainer;
            if (container == null) {
               Intrinsics.throwUninitializedPropertyAccessException("rlImageContainer");
               container = null;
            }
            // INVISIBLE keeps the container's layout space while hiding it; this method does not
            // make it visible again.
            container.setVisibility(View.INVISIBLE);
            String storedRatio = extendRatio;
            // The coroutine runs on a new MainScope with the default start mode and receives the
            // bound model, this component and the stored extendRatio string.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> ExtendImageRatioCoroutine.INSTANCE.extendRatio(data, this, storedRatio, continuation));
         }
      } else {
         // Non-edit mode starts from an existing work. Example: a 1080x1920 resource gives width
         // 1080 and height 1920; no resource gives 1 and 1.
         ValmeDexWorkItem task = data.getTask();
         VideoResource resource;
         int imageWidth;
         if (task != null && (resource = task.getResource()) != null) {
            imageWidth = resource.getWidth();
         } else {
            imageWidth = 1;
         }
         this.width = imageWidth;

         ValmeDexWorkItem heightTask = data.getTask();
         if (heightTask != null) {
            VideoResource heightResource = heightTask.getResource();
            if (heightResource != null) {
               imageHeight = heightResource.getHeight();
            }
         }
         this.height = imageHeight;

         ValmeDexWorkItem urlTask = data.getTask();
         VideoResource urlResource;
         String url;
         if (urlTask != null && (urlResource = urlTask.getResource()) != null) {
            url = urlResource.getUrl();
         } else {
            url = null;
         }
         // String.valueOf turns a missing url into the text "null" rather than a null reference.
         this.imageUrl = String.valueOf(url);

         ValmeDexWorkItem workTask = data.getTask();
         this.workId = workTask != null ? workTask.getWorkId() : 0L;
         // Only this branch calls updateImageSize here; edit mode does not assign width or height
         // in this method.
         this.updateImageSize();
      }

      RecyclerView recyclerView = this.ratioRecyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rvRatio");
         recyclerView = null;
      }
      // A new adapter is installed on every bind, so every row is redrawn against the current
      // selectedRatio.
      recyclerView.setAdapter(new RatioAdapter(this.ratioOptions));
      // The submit's cover comes off on every bind (an extend needs no paint).
      this.promptState.getDisabledLive().setValue(Boolean.TRUE);
      BoundedZoomDragLayout zoomable = this.zoomDragLayout;
      if (zoomable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mZoomable");
      } else {
         zoomLayout = zoomable;
      }
      // The cast makes this a float division: width 1080 and height 1920 give 0.5625 rather than
      // the integer 0.
      zoomLayout.setAspectRatio((float) this.width / this.height);
   }

   @Override
   public int getLayoutRes() {
      return R.layout.ks_valmedex_extend_image_edit_component;
   }

   @Override
   public void setupViews() {
      if (PatchProxy.applyVoid(this, ValmeDexExtendImageEditComponent.class, "4")) {
         return;
      }
      this.kwaiImageView = (KwaiImageView) this.findViewById(R.id.kiv_image);
      this.zoomDragLayout = (BoundedZoomDragLayout) this.findViewById(R.id.kzf_zoomable);
      this.ratioRecyclerView = (RecyclerView) this.findViewById(R.id.rv_ratio);
      this.imageContainer = (RelativeLayout) this.findViewById(R.id.rl_image_container);
      this.controlContainer = (LinearLayout) this.findViewById(R.id.ll_control_container);
   }

   @Override
   public void bindModel(@NotNull ExtendImageEditModel data) {
      if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexExtendImageEditComponent.class, "3")) {
         return;
      }
      Intrinsics.checkNotNullParameter(data, "data");
      // Each call builds a new submit child around the same promptState and attaches it at the
      // stub id, so prompt text and count written later by onBindModel go into the object that
      // child was built with.
      super.bindModel(data);
      ValmeDexImageEditSubmitComponent component = new ValmeDexImageEditSubmitComponent(this.promptState);
      this.subComponent = component;
      this.addChildComponent(component, R.id.image_edit_submit_stub);
      this.promptState.setHintText(this.getString(R.string.valmedex_image_extend_prompt_hint));
      this.promptState.setConsumeDetail(this.getString(R.string.valmedex_image_extend_consume_detail));
      this.promptState.setPromptTitle(this.getString(R.string.valmedex_image_extend_prompt_title));
      // The submit callback is built from this bound model and this component.
      this.promptState.setCallback(new ExtendImageSubmitHandler(data, this));
   }

   /**
    * Loads imageUrl into the image view and sizes both the image view and its container to width x
    * height pixels; a view with null layout params keeps its size. Call it after setupViews and
    * after width, height and imageUrl are set.
    */
   public final void updateImageSize() {
      if (PatchProxy.applyVoid(this, ValmeDexExtendImageEditComponent.class, "2")) {
         return;
      }
      KwaiImageView imageView = this.kwaiImageView;
      RelativeLayout container = null;
      if (imageView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mKwaiImage");
         imageView = null;
      }
      ImageViewUtilsKt.loadImageSized$default(imageView, this.imageUrl, 0, 0, 6, null);

      ImageView sizedImage = this.kwaiImageView;
      if (sizedImage == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mKwaiImage");
         sizedImage = null;
      }
      ViewGroup.LayoutParams imageParams = sizedImage.getLayoutParams();
      if (imageParams != null) {
         imageParams.width = this.width;
         imageParams.height = this.height;
         ImageView targetImage = this.kwaiImageView;
         if (targetImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mKwaiImage");
            targetImage = null;
         }
         targetImage.setLayoutParams(imageParams);
      }

      RelativeLayout imageLayout = this.imageContainer;
      if (imageLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rlImageContainer");
         imageLayout = null;
      }
      ViewGroup.LayoutParams containerParams = imageLayout.getLayoutParams();
      if (containerParams != null) {
         containerParams.width = this.width;
         containerParams.height = this.height;
         RelativeLayout targetLayout = this.imageContainer;
         if (targetLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlImageContainer");
         } else {
            container = targetLayout;
         }
         container.setLayoutParams(containerParams);
      }
   }

   /**
    * Adapter over a fixed ratio list that reads selectedRatio and ratioRecyclerView from the
    * enclosing component, so a changed selection shows only after rows are bound again.
    */
   public final class RatioAdapter extends RecyclerView.Adapter<RatioViewHolder> {
      @NotNull
      public final List<Pair<Integer, Integer>> ratioList;

      public RatioAdapter(@NotNull List<Pair<Integer, Integer>> ratioList) {
         super();
         Intrinsics.checkNotNullParameter(ratioList, "ratioList");
         this.ratioList = ratioList;
      }

      @Override
      public RatioViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
         // A non-sentinel PatchProxy result is used as the holder instead of inflating a row.
         Object patchResult = PatchProxy.applyObjectInt(RatioAdapter.class, "1", this, parent, viewType);
         RatioViewHolder holder;
         if (patchResult != PatchProxyResult.class) {
            holder = (RatioViewHolder) patchResult;
         } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = ViewInflater.inflate(parent.getContext(), R.layout.valmedex_item_image_ratio);
            Intrinsics.checkNotNull(view);
            holder = new RatioViewHolder(view);
         }
         return holder;
      }

      @Override
      public void onBindViewHolder(@NotNull RatioViewHolder holder, int position) {
         if (PatchProxy.applyVoidObjectInt(RatioAdapter.class, "3", this, holder, position)) {
            return;
         }
         Intrinsics.checkNotNullParameter(holder, "holder");
         // Row views are looked up on every bind, because the holder keeps no references to them.
         View indicator = holder.itemView.findViewById(R.id.v_ratio_indicator);
         TextView ratioText = (TextView) holder.itemView.findViewById(R.id.tv_ratio);
         ImageView originIcon = (ImageView) holder.itemView.findViewById(R.id.iv_origin_ratio);
         Pair<Integer, Integer> ratio = this.ratioList.get(position);
         // (0,0) is the original entry: it shows an icon and a localized label instead of a sized
         // indicator.
         if (ratio.getFirst().intValue() == 0 && ratio.getSecond().intValue() == 0) {
            originIcon.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
            ratioText.setText(ValmeDexExtendImageEditComponent.this.getString(R.string.valmedex_image_extend_ratio_original));
         } else {
            indicator.setVisibility(View.VISIBLE);
            originIcon.setVisibility(View.GONE);
            ratioText.setText(ratio.getFirst().intValue() + ":" + ratio.getSecond().intValue());
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            // Width share = first / (first + second), in float because the numerator is cast
            // first; width and height together always make 44 dp. Example 16:9: share 16/25 =
            // 0.64, width 28.16 dp, height 15.84 dp; 1:1 gives 22 by 22 dp.
            float widthShare = (float) ratio.getFirst().intValue()
                    / (ratio.getFirst().intValue() + ratio.getSecond().intValue());
            float indicatorSize = 44;
            float indicatorWidth = widthShare * indicatorSize;
            DpConverter sizeUtils = DpConverter.INSTANCE;
            layoutParams.width = sizeUtils.dpToPx(indicatorWidth);
            layoutParams.height = sizeUtils.dpToPx(indicatorSize - indicatorWidth);
            indicator.setLayoutParams(layoutParams);
         }

         // Both numbers must equal selectedRatio's; with the distinct default options at most one
         // row matches.
         if (ValmeDexExtendImageEditComponent.this.selectedRatio.getFirst().intValue() == ratio.getFirst().intValue()
                 && ValmeDexExtendImageEditComponent.this.selectedRatio.getSecond().intValue() == ratio.getSecond().intValue()) {
            indicator.setBackground(ValmeDexExtendImageEditComponent.this.getDrawableRes(R.drawable.valmedex_bg_ratio_indicator_selected));
            ratioText.setTextColor(ValmeDexExtendImageEditComponent.this.getColorValue(R.color.valmedex_extend_image_ratio_selected_text));
            originIcon.setImageDrawable(ValmeDexExtendImageEditComponent.this.getDrawableRes(R.drawable.valmedex_icon_image_origin_selected));
            RecyclerView recyclerView = ValmeDexExtendImageEditComponent.this.ratioRecyclerView;
            if (recyclerView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("rvRatio");
               recyclerView = null;
            }
            // The list scrolls to the selected row each time that row is bound.
            recyclerView.scrollToPosition(position);
         } else {
            // Unselected rows get the normal drawables and a fixed grey text color.
            indicator.setBackground(ValmeDexExtendImageEditComponent.this.getDrawableRes(R.drawable.valmedex_bg_ratio_indicator));
            ratioText.setTextColor(Color.parseColor("#5E6266"));
            originIcon.setImageDrawable(ValmeDexExtendImageEditComponent.this.getDrawableRes(R.drawable.valmedex_icon_image_origin_normal));
         }

         // Each bind attaches a new listener that carries this row's ratio and this adapter.
         holder.itemView.setOnClickListener(new ExtendRatioClickListener(ValmeDexExtendImageEditComponent.this, ratio, this));
      }

      @Override
      public int getItemCount() {
         // A non-sentinel PatchProxy result overrides the list size.
         Object patchResult = PatchProxy.apply(this, RatioAdapter.class, "2");
         if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
         }
         return this.ratioList.size();
      }
   }

   /**
    * Plain holder; onBindViewHolder finds the row views itself.
    */
   public static final class RatioViewHolder extends RecyclerView.ViewHolder {
      public RatioViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }

   /**
    * Input model for the component: the task to show, whether onBindModel restores it as an edit,
    * and callbacks. The submit consumers call onRatioChanged with the new task id after success or
    * with null after failure.
    */
   public static final class ExtendImageEditModel extends BaseViewModel {
      @Nullable
      public ValmeDexWorkItem task;
      public boolean isEditMode;
      @NotNull
      public Function1<? super Long, Unit> onRatioChanged;
      @NotNull
      public Function0<Unit> onCancel;

      /**
       * Unchecked cast from the wildcard field type; the consumers pass a task id or null.
       */
      @NotNull
      public final Function1<Long, Unit> getOnRatioChanged() {
         return (Function1<Long, Unit>) this.onRatioChanged;
      }

      @Nullable
      public final ValmeDexWorkItem getTask() {
         return this.task;
      }

      public ExtendImageEditModel() {
         // If PatchProxy handles construction, the default no-op callbacks below are not assigned.
         if (PatchProxy.applyVoid(this, ExtendImageEditModel.class, "1")) {
            return;
         }
         this.onRatioChanged = ReturnUnitFunction1.INSTANCE;
         this.onCancel = ReturnUnitFunction0.INSTANCE;
      }
   }
}
