/*
 * Lays out a text node for Yoga. Before layout it builds a Spannable from the node tree. The
 * measure function then sizes that text in one of two ways, chosen once per node by the
 * "krnEnableTextCutFix2" switch: through a reusable TextView, or through a StaticLayout or
 * BoringLayout drawn with a shared TextPaint. Both ways can shrink ListItemViewHolder spans until
 * the text fits a line limit or a defined height, can send a "topTextLayout" event with per-line
 * data, and return a size packed by EvtaLioViewAdapter.toMeasureResult. Padding, alignment and
 * break settings reach the view as TextExtraData, either through the operation queue or directly
 * through a ViewManager. onBeforeLayout must run before measuring, baseline or child layout, since
 * each asserts mSpannable, and setThemedContext must run before measuring while the switch is on.
 */
package com.facebook.react.views.text;

import ah.FilterPageViewModel;
import ah.LineInfoHelper;
import ah.ListItemViewHolder;
import ah.NodeWrapper;
import ah.TextAttributes;
import ah.TextExtraData;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeToJs;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactNoCrashSoftException;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ViewDefaults;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaMeasureMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ph.BaselineFunction;
import ph.EvtaLioViewAdapter;
import ph.MeasureFunction;
import ph.MeasureNode;
import ph.OfflineOptions;

import kds.flags.FeatureFlags;
import app.core3.SwitchManager;

import vf.ListItemWrapperView;
import vf.LayoutNode2;
import vf.NsrReactConfig;
import com.facebook.react.uimanager.PixelUtil;

import eh.MeasureSpecs;
import androidx.annotation.NonNull;
import ie.Preconditions;
import vb.Logger;
import debug.DebugFlags;
import wf.ReactProp;

@TargetApi(Build.VERSION_CODES.M)
public class ReactTextShadowNode extends FilterPageViewModel {
  @Override
  public void markUpdated() {
    // also mark the node dirty so that it gets measured again
    super.markUpdated();
    super.dirty();
  }

  /**
   * Shared by every instance, so its text size is whatever measureBoring set last; createLayout
   * calls measureBoring first, which puts the right size on it before each layout it builds.
   */
  public static final TextPaint TEXT_PAINT = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Built in onBeforeLayout and read by measuring, baseline and the extra-data updates; the
   * shrink-to-fit loops edit its spans in place.
   */
  public Spannable mSpannable;

  /**
   * Set from the onTextLayout prop; when true, every measure sends a topTextLayout event.
   */
  public boolean mShouldNotifyOnTextLayout;

  /**
   * Tab-separated start offsets of the layout lines. This field, mLineCount and mBoringWidth are
   * written only by reportTextCut and stay null or -1 until then.
   */
  public String mLayoutStarts = null;

  public int mLineCount = -1;

  public int mBoringWidth = -1;

  // TextView used to measure the text
  public TextView mInternalView = null;

  /**
   * Reflective handle on the TextView mBoring field, looked up on first use by getBoringMetrics
   * and reused afterwards.
   */
  public Field mBoringField = null;

  /** Whether to measure with {@link #mInternalView}; read lazily from the "krnEnableTextCutFix2" switch, defaulting to on. */
  public Boolean mEnableBaseFix = null;

  /**
   * Cached getPaddingArray result in start, top, end, bottom order. createTextAttributes and
   * synchronouslyUpdateLayoutInfoForEvtaLio fill it only when null, while onCollectExtraUpdates
   * always recomputes it.
   */
  public float[] mPadding = null;

  public ReactTextShadowNode() {
    // Field initializers run before this body, so mMeasureFunction and mBaselineFunction are
    // already set here; virtual nodes get neither function.
    if (!isVirtual()) {
      setMeasureFunction(mMeasureFunction);
      setBaselineFunction(mBaselineFunction);
    }
  }

  /**
   * 还是得提前layout，然后计算每个inline的child属性
   */
  @Override
  public Iterable<? extends LayoutNode2> calculateLayoutOnChildren() {
    // 提前走完child.calculateLayout，后面childlayout才能获取到值
    if (childNodes == null || childNodes.isEmpty()) {
      // With no children there are no inline views to pre-layout, so null is returned rather than
      // an empty list.
      return null;
    }

    Preconditions.assertNotNull(
        mSpannable, "Spannable element has not been prepared in onBeforeLayout");

    Spanned sp = (Spanned) mSpannable;

    // Each NodeWrapper span marks an inline child, and the order getSpans returns sets the order
    // of the returned list.
    NodeWrapper[] ivs = sp.getSpans(0, sp.length(), NodeWrapper.class);

    List<LayoutNode2> vs = new ArrayList<>(ivs.length);

    for (NodeWrapper iv : ivs) {

      // The span's node id is the key into childNodes for the inline child this span stands for.
      LayoutNode2 childNode = childNodes.get(iv.getNodeId());

      // trigger measure of the inline child
      childNode.calculateLayout();

      vs.add(childNode);
    }

    return vs;
  }

  /**
   * Returns mTextAlign with LEFT and RIGHT swapped under RTL layout direction. For example, RIGHT
   * on an RTL node gives LEFT, while CENTER_HORIZONTAL and other values pass through unchanged.
   */
  public final int getTextAlign() {
    int textAlign = mTextAlign;
    if (getLayoutDirection() == YogaDirection.RTL) {
      // Invert Right and Left if layout is RTL
      if (mTextAlign == Gravity.RIGHT) {
        textAlign = Gravity.LEFT;
      } else if (mTextAlign == Gravity.LEFT) {
        textAlign = Gravity.RIGHT;
      }
    }
    return textAlign;
  }

  // start, top, end, bottom
  public float[] getPaddingArray() {
    // Builds a fresh array on each call; callers that keep it store it in mPadding.
    return new float[] {
      getPadding(4),
      getPadding(1),
      getPadding(5),
      getPadding(3)
    };
  }

  /**
   * Returns null before onBeforeLayout has built the text. Otherwise it copies the plain string,
   * cached padding, RTL-adjusted alignment, break and justification settings, and a new list of
   * mTextSpans' elements into a new TextAttributes.
   */
  @Override
  public TextAttributes createTextAttributes() {
    if (mSpannable == null) {
      return null;
    }
    // Reuses padding cached by an earlier call, so padding changes show here only after
    // onCollectExtraUpdates refreshes mPadding.
    if (null == mPadding) {
      mPadding = getPaddingArray();
    }

    TextAttributes textAttributes = new TextAttributes();
    textAttributes.mText = mSpannable.toString();
    textAttributes.mJSEventCount = -1;
    textAttributes.mContainsImage = mContainsImages;
    textAttributes.mStart = mPadding[0];
    textAttributes.mTop = mPadding[1];
    textAttributes.mEnd = mPadding[2];
    textAttributes.mBottom = mPadding[3];
    textAttributes.mTextAlign = getTextAlign();
    textAttributes.mBreakStrategy = mTextBreakStrategy;
    textAttributes.mJustificationMode = mJustificationMode;
    textAttributes.mSpanList = new ArrayList<>(mTextSpans);

    return textAttributes;
  }

  @ReactProp(name = "onTextLayout")
  public void setShouldNotifyOnTextLayout(boolean shouldListen) {
    mShouldNotifyOnTextLayout = shouldListen;
  }

  /** Reads the boring metrics cached in the TextView's "mBoring" field. */
  public final BoringLayout.Metrics getBoringMetrics(TextView textView) {
    // Invokes Class.getDeclaredField reflectively on the TextView's runtime class, which finds
    // only fields declared by that exact class. Any failure, including a missing field, yields
    // null, and reportTextCut then skips its report.
    try {
      if (null == mBoringField) {
        Class<? extends TextView> textViewClass = textView.getClass();

        Method getFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
        getFieldMethod.setAccessible(true);
        // The Field is cached from the first TextView's class and reused for later views.
        mBoringField = (Field) getFieldMethod.invoke(textViewClass, "mBoring");
      }

      mBoringField.setAccessible(true);

      return (BoringLayout.Metrics) mBoringField.get(textView);
    } catch (Throwable err) {
      // Errors print only when DebugFlags.debugEnabled is nonzero; otherwise they are dropped.
      if (DebugFlags.debugEnabled != 0) {
        err.printStackTrace();
      }
    }

    return null;
  }

  /**
   * After the base updates, queues the current text as extra data for this node's react tag, with
   * freshly computed padding, alignment, break strategy and justification mode. Nothing is queued
   * while mSpannable is null.
   */
  @Override
  public void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
    super.onCollectExtraUpdates(uiViewOperationQueue);

    if (null != mSpannable) {

      // Refreshes the mPadding cache that createTextAttributes and
      // synchronouslyUpdateLayoutInfoForEvtaLio reuse.
      mPadding = getPaddingArray();

      TextExtraData textExtraData =
          new TextExtraData(
              mSpannable,
              -1,
              mContainsImages,
              mPadding[0],
              mPadding[1],
              mPadding[2],
              mPadding[3],
              getTextAlign(),
              mTextBreakStrategy,
              mJustificationMode
          );

      uiViewOperationQueue.enqueueUpdateExtraData(getReactTag(), textExtraData);
    }
  }

  @Override
  public void onBeforeLayout(ListItemWrapperView view) {
    // Rebuilds the text from this node and its children with the inherited buildSpannable.
    mSpannable = buildSpannable(this, null, true, view);
    // Must follow the assignment: the measure and baseline functions read mSpannable when Yoga
    // re-runs them after this dirtying call.
    markUpdated();
  }

  /**
   * Measures for Yoga from mSpannable. When the switch is on it delegates to measureWithView with
   * mInternalView. Otherwise it builds a layout with createLayout, may report it, shrinks spans to
   * fit, may send the text layout event, and packs width and height with
   * EvtaLioViewAdapter.toMeasureResult.
   */
  public final MeasureFunction mMeasureFunction =
      new MeasureFunction() {
        @Override
        public long measure(
            MeasureNode node,
            float width,
            YogaMeasureMode widthMode,
            float height,
            YogaMeasureMode heightMode) {

          Preconditions.assertNotNull(
              mSpannable, "Spannable element has not been prepared in onBeforeLayout");

          Spannable spanned = mSpannable;

          // Read once per node; the baseline function checks this same cached value.
          if (null == mEnableBaseFix) {
            mEnableBaseFix = SwitchManager.getInstance()
                .getBooleanForIndex(getRootTag(), "krnEnableTextCutFix2", true);
          }

          // mEnableBaseFix cannot be null here, because the block above filled it.
          if (mEnableBaseFix) {

            Preconditions.assertNotNull(mInternalView, "mInternalView cannot be null");
            TextView textView = (TextView) mInternalView;
            return measureWithView(spanned, textView, width, widthMode, height, heightMode);
          }

          // Fallback path: the layout uses the shared TEXT_PAINT at the Yoga width and mode.
          Layout layout = createLayout(spanned, width, widthMode);
          if (FeatureFlags.reportTextCutEnabled) {
            // Boring metrics are computed again only for the report; for non-boring text
            // reportTextCut gets null and logs nothing.
            BoringLayout.Metrics boring = measureBoring(spanned, TEXT_PAINT);
            reportTextCut(boring, layout, spanned);
          }

          // Shrinks while the size is above minSize0 and the text has more lines than
          // numberOfLines or, with a defined height, is taller than it. Example at density 2,
          // effective size 40 and minimumFontScale 0.5: minSize0 = max(20, 8) = 20 and each step
          // lowers newTextSize by 2. The first step gives sx = 38 / 40 = 0.95, so a span of size
          // 40 becomes 38.
          if (adjustsFontSizeToFit) {
            // 字体自适应
            int textSize = textAttributes.getEffectiveFontSize();
            int newTextSize = textAttributes.getEffectiveFontSize();
            int minSize0 = (int) Math.max(minimumFontScale * textSize, PixelUtil.toPixelFromDIP(4));

            while (newTextSize > minSize0
                && ((numberOfLines != ViewDefaults.NUMBER_OF_LINES
                    && layout.getLineCount() > numberOfLines)
                || (heightMode != YogaMeasureMode.UNDEFINED && layout.getHeight() > height))) {

              newTextSize -= Math.max(1, (int) PixelUtil.toPixelFromDIP(1));
              // sx is taken against the starting size textSize, not the previous step, and
              // multiplies each span's current size.
              float sx = (float) newTextSize / textSize;

              ListItemViewHolder[] spans =
                  spanned.getSpans(0, spanned.length(), ListItemViewHolder.class);
              // Each span is replaced by a new one with the same range and flags, its size scaled
              // by sx but kept at least minSize0. The new span is attached before the old one is
              // removed.
              for (ListItemViewHolder span : spans) {
                int spanStart = spanned.getSpanStart(span);
                int spanEnd = spanned.getSpanEnd(span);
                int spanFlags = spanned.getSpanFlags(span);
                spanned.setSpan(
                    new ListItemViewHolder((int) Math.max((float) span.getSize() * sx, minSize0)),
                    spanStart,
                    spanEnd,
                    spanFlags);

                spanned.removeSpan(span);
              }
              // update size
              layout = createLayout(spanned, width, widthMode);
            }
          }

          // Line data comes from the final layout and TEXT_PAINT, so after shrinking the event
          // describes the shrunk text.
          if (mShouldNotifyOnTextLayout) {
            ReactContext context = getThemedContext();
            WritableArray lines =
                LineInfoHelper.createLines(spanned, layout, TEXT_PAINT, context);
            WritableMap payload = Arguments.createMap();
            payload.putArray("lines", lines);
            // Without an active CatalystInstance no event is sent; a soft exception is logged
            // instead of throwing.
            if (context.hasActiveCatalystInstance()) {
              NativeToJs.receiveEvent(context, getReactTag(), "topTextLayout", payload);
            } else {
              ReactSoftExceptionLogger.logSoftException(
                  "ReactTextShadowNode",
                  new ReactNoCrashSoftException("Cannot get RCTEventEmitter, no CatalystInstance"));
            }
          }
          // When numberOfLines is set and the layout has more lines, the height stops at the
          // bottom of the last allowed line: for numberOfLines 2 and 5 laid-out lines it is
          // getLineBottom(1). Otherwise the full layout height is used, and the width is the
          // layout width in both cases.
          return numberOfLines != ViewDefaults.NUMBER_OF_LINES
                  && numberOfLines < layout.getLineCount()
              ? EvtaLioViewAdapter.toMeasureResult(layout.getWidth(), layout.getLineBottom(numberOfLines - 1))
              : EvtaLioViewAdapter.toMeasureResult(layout.getWidth(), layout.getHeight());
        }
      };

  @Override
  public boolean getSelfLayoutFlag() {
    return true;
  }

  @Override
  public boolean hoistNativeChildren() {
    return true;
  }

  /**
   * Sets the given paint to the effective font size, then returns BoringLayout metrics, which are
   * null when the text cannot be drawn as one simple line.
   */
  public BoringLayout.Metrics measureBoring(Spanned spanned, TextPaint textPaint) {
    float textSize = textAttributes.getEffectiveFontSize();
    textPaint.setTextSize(textSize);
    return BoringLayout.isBoring(spanned, textPaint);
  }

  /**
   * Picks one of three layouts. Non-boring text with no width limit, or whose desired width fits,
   * gets a StaticLayout exactly ceil(desiredWidth) wide, so 120.3 px gives 121. Boring text with
   * no limit, or a fitting boring width, gets a BoringLayout of that width. Everything else wraps
   * in a StaticLayout at the given width.
   */
  public Layout createLayout(Spannable text, float width, YogaMeasureMode widthYogaMeasureMode) {
    BoringLayout.Metrics boring = measureBoring(text, TEXT_PAINT);
    // NaN for boring text, where only boring.width is used.
    float desiredWidth = boring == null ? Layout.getDesiredWidth(text, TEXT_PAINT) : Float.NaN;

    // A negative width is treated like an undefined measure mode.
    boolean unconstrainedWidth =
        widthYogaMeasureMode == YogaMeasureMode.UNDEFINED || width < 0;

    Layout layout;

    // Uses the RTL-swapped value from getTextAlign; any gravity other than the three cases keeps
    // ALIGN_NORMAL.
    Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    switch (getTextAlign()) {
      case Gravity.LEFT:
        alignment = Layout.Alignment.ALIGN_NORMAL;
        break;
      case Gravity.RIGHT:
        alignment = Layout.Alignment.ALIGN_OPPOSITE;
        break;
      case Gravity.CENTER_HORIZONTAL:
        alignment = Layout.Alignment.ALIGN_CENTER;
        break;
    }

    if (boring == null
        && (unconstrainedWidth
            || (!OfflineOptions.isUndefined(desiredWidth) && (float) desiredWidth <= width))) {
      // Used when the text is not boring and either the width is unknown or the text fits into it.
      StaticLayout.Builder builder =
          StaticLayout.Builder.obtain(
                  text, 0, text.length(), TEXT_PAINT, (int) Math.ceil((float) desiredWidth))
              .setAlignment(alignment)
              .setLineSpacing(0.f, 1.f)
              .setIncludePad(mIncludeFontPadding)
              .setBreakStrategy(mTextBreakStrategy)
              .setHyphenationFrequency(mHyphenationFrequency);

      // Justification is applied only in this branch and only on API 26 and up; the other two
      // layouts do not set it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setJustificationMode(mJustificationMode);
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        builder.setUseLineSpacingFromFallbacks(true);
      }
      layout = builder.build();

    } else if (boring != null && (unconstrainedWidth || boring.width <= width)) {
      // Uses line spacing multiplier 1 and extra 0, matching the StaticLayout builders.
      layout =
          BoringLayout.make(
              text, TEXT_PAINT, boring.width, alignment, 1.f, 0.f, boring, mIncludeFontPadding);
    } else {
      // Here the text does not fit, so it wraps at the Yoga width truncated to whole pixels.
      StaticLayout.Builder builder =
          StaticLayout.Builder.obtain(text, 0, text.length(), TEXT_PAINT, (int) width)
              .setAlignment(alignment)
              .setLineSpacing(0.f, 1.f)
              .setIncludePad(mIncludeFontPadding)
              .setBreakStrategy(mTextBreakStrategy)
              .setHyphenationFrequency(mHyphenationFrequency);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        builder.setUseLineSpacingFromFallbacks(true);
      }

      layout = builder.build();
    }
    return layout;
  }

  /** 获取boringLayout信息; */
  public void reportTextCut(BoringLayout.Metrics boring, Layout layout, CharSequence charSequence) {
    // Records boring width, line count and line start offsets, then logs them with the text and
    // style settings; a null boring records and logs nothing. For three lines starting at offsets
    // 0, 12 and 25, mLayoutStarts holds those numbers joined by tabs.
    if (boring == null) {
      return;
    }
    mBoringWidth = boring.width;

    mLineCount = layout.getLineCount();

    StringBuilder sb = new StringBuilder();

    for (int i = 0; i < layout.getLineCount(); i++) {
      if (i > 0) {
        sb.append("\t");
      }
      sb.append(layout.getLineStart(i));
    }

    mLayoutStarts = sb.toString();
    Logger.log(
        "ReactNative",
        "ReactTextShadowNode.reportTextCutIfNeed: mLineCount="
            + mLineCount
            + " mBoringWidth= "
            + mBoringWidth
            + " mNumberOfLines="
            + numberOfLines
            + " mLayoutStarts="
            + mLayoutStarts
            + " mTextBreakStrategy="
            + mTextBreakStrategy
            + " mFontFeatureSettings"
            + fontFeatureSettings
            + " mContainsImage="
            + mContainsImages
            + " mHyphenationFrequency="
            + mHyphenationFrequency
            + " mIncludeFontPadding="
            + mIncludeFontPadding
            + " mAdjustsFontSizeToFit="
            + adjustsFontSizeToFit
            + " mTextAlign="
            + mTextAlign
            + " layoutWidth="
            + layout.getWidth()
            + " layoutHeight="
            + layout.getHeight()
            + " mTextAttributes="
            + textAttributes
            + " text="
            + charSequence.toString());
  }

  /** Measures the text with the given TextView. */
  public long measureWithView(
      @NonNull Spannable spanned,
      @NonNull TextView textView,
      float width,
      YogaMeasureMode widthMode,
      float height,
      YogaMeasureMode heightMode) {

    // Configures mInternalView with this node's text and style, runs View.measure with specs built
    // from the Yoga sizes, and reads back the view's layout. The shrink, event and result steps
    // follow the fallback path but re-measure the view at each step. Settings applied here stay on
    // the reused view until overwritten.
    TextView textView2 = textView;

    textView2.setText(spanned);

    // Size is set in pixels, the same pixel size the fallback path gives TEXT_PAINT.
    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textAttributes.getEffectiveFontSize());
    textView2.setGravity(this.getTextAlign());
    textView2.setIncludeFontPadding(mIncludeFontPadding);

    // padding and lines
    float padding0 = this.getPadding(4);
    float padding1 = this.getPadding(1);
    float padding2 = this.getPadding(5);
    float padding3 = this.getPadding(3);

    // Padding is applied only when all four edges are not -1, each floored to whole pixels, so 7.8
    // becomes 7. Otherwise the view keeps its earlier padding, which is zero when the view is
    // created.
    if (padding0 != -1 && padding1 != -1 && padding2 != -1 && padding3 != -1) {
      textView2.setPadding(
          (int) Math.floor(padding0),
          (int) Math.floor(padding1),
          (int) Math.floor(padding2),
          (int) Math.floor(padding3));
    }

    // Lines are fixed only when numberOfLines is set; a line count set by an earlier measure is
    // not cleared here.
    if (this.numberOfLines != ViewDefaults.NUMBER_OF_LINES) {
      textView2.setLines(this.numberOfLines);
    }

    // Break strategy, justification and hyphenation are each set only when they differ from the
    // view's current value.
    if (textView2.getBreakStrategy() != this.mTextBreakStrategy) {
      textView2.setBreakStrategy(this.mTextBreakStrategy);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && textView2.getJustificationMode() != this.mJustificationMode) {
      textView2.setJustificationMode(this.mJustificationMode);
    }

    if (textView2.getHyphenationFrequency() != this.mHyphenationFrequency) {
      textView2.setHyphenationFrequency(this.mHyphenationFrequency);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      textView2.setFallbackLineSpacing(true);
    }

    if (FeatureFlags.measureLogEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Logger.log(
            "ReactNative",
            "ReactTextShadowNode.measureWithView:  widthMode="
                + widthMode
                + " effectiveTextSize="
                + this.textAttributes.getEffectiveFontSize()
                + " textSizeUnit="
                + textView2.getTextSizeUnit()
                + " text="
                + spanned);
      }
    }

    // The same specs are reused for every re-measure in the shrink loop below.
    int widthMeasureSpec = MeasureSpecs.makeMeasureSpec(width, widthMode);
    int heightMeasureSpec = MeasureSpecs.makeMeasureSpec(height, heightMode);

    textView2.measure(widthMeasureSpec, heightMeasureSpec);

    if (FeatureFlags.measureLogEnabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Logger.log(
            "ReactNative",
            "ReactTextShadowNode.measureWithView: widthMode="
                + widthMode
                + " textSize="
                + textView2.getTextSize()
                + " textSizeUnit="
                + textView2.getTextSizeUnit()
                + " text="
                + spanned);
      }
    }

    // The layout comes from the measure just done, and the baseline function may read this same
    // layout later.
    Layout layout = textView2.getLayout();

    if (FeatureFlags.reportTextCutEnabled) {
      // Metrics come from the view's mBoring field by reflection and may be null, in which case
      // nothing is reported.
      BoringLayout.Metrics boring = getBoringMetrics(textView2);
      reportTextCut(boring, layout, spanned);
    }

    // Same shrink rule and example as the fallback path, except that each step sets the text on
    // the view and measures it again.
    if (this.adjustsFontSizeToFit) {
      // adjust text size
      int textSize = textAttributes.getEffectiveFontSize();
      int newTextSize = textAttributes.getEffectiveFontSize();
      int minSize0 = (int) Math.max(this.minimumFontScale * textSize, PixelUtil.toPixelFromDIP(4));

      while (newTextSize > minSize0
          && ((numberOfLines != ViewDefaults.NUMBER_OF_LINES
              && layout.getLineCount() > numberOfLines)
          || (heightMode != YogaMeasureMode.UNDEFINED && layout.getHeight() > height))) {

        newTextSize -= Math.max(1, (int) PixelUtil.toPixelFromDIP(1));
        float sx = (float) newTextSize / textSize;

        ListItemViewHolder[] spans =
            spanned.getSpans(0, spanned.length(), ListItemViewHolder.class);
        for (ListItemViewHolder span : spans) {
          int spanStart = spanned.getSpanStart(span);
          int spanEnd = spanned.getSpanEnd(span);
          int spanFlags = spanned.getSpanFlags(span);
          spanned.setSpan(
              new ListItemViewHolder((int) Math.max((float) span.getSize() * sx, minSize0)),
              spanStart,
              spanEnd,
              spanFlags);

          spanned.removeSpan(span);
        }
        // The edited spannable is set on the view again before re-measuring.
        textView2.setText(spanned);

        // update size
        textView2.measure(widthMeasureSpec, heightMeasureSpec);
        layout = textView2.getLayout();
      }
    }

    // Line data is built with the view's own paint rather than TEXT_PAINT.
    if (mShouldNotifyOnTextLayout) {
      ReactContext context = getThemedContext();
      WritableArray lines =
          LineInfoHelper.createLines(spanned, layout, textView2.getPaint(), context);
      WritableMap payload = Arguments.createMap();
      payload.putArray("lines", lines);
      if (context.hasActiveCatalystInstance()) {
        NativeToJs.receiveEvent(context, getReactTag(), "topTextLayout", payload);
      } else {
        ReactSoftExceptionLogger.logSoftException(
            "ReactTextShadowNode",
            new ReactNoCrashSoftException("Cannot get RCTEventEmitter, no CatalystInstance"));
      }
    }

    // Same result rule as the fallback path: height is cut at the last allowed line when the
    // layout has more lines than numberOfLines.
    return numberOfLines != ViewDefaults.NUMBER_OF_LINES && numberOfLines < layout.getLineCount()
        ? EvtaLioViewAdapter.toMeasureResult(layout.getWidth(), layout.getLineBottom(numberOfLines - 1))
        : EvtaLioViewAdapter.toMeasureResult(layout.getWidth(), layout.getHeight());
  }

  @Override
  public boolean isVirtualAnchor() {
    return false;
  }

  /**
   * Returns the baseline of the last line. The TextView's layout from the last measure is used
   * only when the switch value is TRUE and baselineFixProvider agrees. A null switch value,
   * meaning measure has not run, falls through to a fresh createLayout at width w in EXACTLY mode.
   */
  public final BaselineFunction mBaselineFunction =
      new BaselineFunction() {
        @Override
        public float baseline(MeasureNode n, float w, float h) {
          Preconditions.assertNotNull(
              mSpannable, "Spannable element has not been prepared in onBeforeLayout");
          Spannable spanned = (Spannable) mSpannable;
          Layout layout;
          if (Boolean.TRUE.equals(mEnableBaseFix) && FeatureFlags.baselineFixProvider.get()) {
            Preconditions.assertNotNull(mInternalView, "mInternalView cannot be null");
            TextView textView = (TextView) mInternalView;
            layout = textView.getLayout();
          } else {
            layout = createLayout(spanned, w, YogaMeasureMode.EXACTLY);
          }
          int lineCount = layout.getLineCount();
          return layout.getLineBaseline(lineCount - 1);
        }
      };

  /**
   * Each call creates a new measuring TextView with zero padding and wrap-content size. It
   * replaces any earlier one, together with the settings measureWithView had applied to it.
   */
  @Override
  public void setThemedContext(NsrReactConfig themedContext) {
    super.setThemedContext(themedContext);
    mInternalView = new TextView(themedContext);
    mInternalView.setPadding(0, 0, 0, 0);
    mInternalView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void synchronouslyUpdateLayoutInfoForEvtaLio(final ViewManager viewManager, final View view) {
    // Hands the current text and the padding, alignment, break and justification settings straight
    // to the ViewManager for the given view. Does nothing while no text has been built.
    UiThreadUtil.assertOnUiThread();
    final Spannable spannable = mSpannable;
    if (spannable == null) {
      return;
    }

    TextExtraData textExtraData;
    if (spannable == null) {
      textExtraData = null;
    } else {
      // Padding comes from the cache when present, so it reflects the last onCollectExtraUpdates
      // or createTextAttributes call.
      if (null == mPadding) {
        mPadding = getPaddingArray();
      }
      textExtraData =
          new TextExtraData(
              mSpannable,
              -1,
              mContainsImages,
              mPadding[0],
              mPadding[1],
              mPadding[2],
              mPadding[3],
              getTextAlign(),
              mTextBreakStrategy,
              mJustificationMode);
    }

    viewManager.updateExtraData(view, textExtraData);
  }
}
