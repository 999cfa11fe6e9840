/*
 * Shadow node that turns an HTML content string into a styled spannable, measures it with Android
 * text layouts, and sends the result to the native view. Props set the content, the style, the
 * line spacing and a list of named parsers. onBeforeLayout must run before measuring: it parses
 * the HTML with tag handlers from the selected parsers, builds the spannable and lets each parser
 * edit it. The measure function then builds a Layout, lets each selected parser react to it, and
 * returns packed width and height. Parsers call back through ShadowParserHost, which holds the
 * node weakly.
 */
package kds.richtext;

import util.StringUtils2;

import android.content.Context;
import android.graphics.Paint;
import android.text.BoringLayout;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;

import checks.Checks;

import app.exception.AppContext;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactNoCrashSoftException;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaMeasureMode;
import com.google.gson.Gson;

import htmltag.HtmlTagHandler;

import layout.node.FloatUtils;
import layout.node.LayoutNode2;
import layout.node.NodeMeasureFunction;
import layout.node.PackingUtils;

import props.ShadowProp;

import shadownode.LayoutContext;
import shadownode.ShadowNode;

import spans.ColorUrlSpan;

import textbase.BaseTextNode;
import textbase.InlineImageSpan;
import app.text3.SizedSpan;
import app.text3.SpanEntry;
import app.text3.SpanTextConverter;
import textbase.TextLayoutConverter;
import app.text3.TextUpdate;

import krn.text.FontStyle2;
import krn.text.TextStyleProps;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichTextShadowNode extends BaseTextNode {
  public RichTextShadowNode() {
    super();

    // Field initializers run after super() and before this line, so measureFunction is already
    // non-null here.
    if (!isVirtual()) setMeasureFunction(measureFunction);
  }

  /**
   * Returns null until onBeforeLayout has built the spannable. Otherwise it copies the same text,
   * padding, alignment and break settings that onCollectExtraUpdates sends, plus the recorded span
   * entries.
   */
  @Override
  public SpanTextConverter createSnapshot() {
    if (spannable == null) return null;
    SpanTextConverter textConverter = new SpanTextConverter();
    textConverter.mText = spannable.toString();
    textConverter.mJSEventCount = -1;
    textConverter.mContainsImage = containsImages;
    // Padding indices 4, 1, 5 and 3 feed start, top, end and bottom, the same order TextUpdate
    // receives elsewhere in this class.
    textConverter.mStart = getPadding(4);
    textConverter.mTop = getPadding(1);
    textConverter.mEnd = getPadding(5);
    textConverter.mBottom = getPadding(3);
    textConverter.mTextAlign = getTextAlignment();
    textConverter.mBreakStrategy = textBreakStrategy;
    textConverter.mJustificationMode = justificationMode;
    // The list is assigned, not copied, so entries added later by onBeforeLayout also appear in
    // this snapshot.
    textConverter.mSpanList = spanEntries;

    return textConverter;
  }

  /**
   * Lays out one inline child for each SizedSpan in the spannable, finding it in inlineViews by
   * the span's leading value. onBeforeLayout must already have set spannable. Null means there are
   * no inline views to lay out.
   */
  @Override
  public Iterable<? extends ShadowNode> calculateLayoutOnChildren() {
    if (inlineViews == null || inlineViews.isEmpty()) {
      return null;
    } else {
      Spannable spannable = this.spannable;
      Checks.checkNotNull(spannable, "Spannable element has not been prepared in onBeforeLayout");
      Spanned text = (Spanned) spannable;
      SizedSpan[] spans = text.getSpans(0, text.length(), SizedSpan.class);
      ArrayList<ShadowNode> toLayoutRequire = new ArrayList<>(spans.length);
      for (SizedSpan span : spans) {
        ShadowNode node = inlineViews.get(span.getLeading());
        node.calculateLayout();
        toLayoutRequire.add(node);
      }
      return toLayoutRequire;
    }
  }

  /**
   * Example: under RTL, Gravity.LEFT becomes Gravity.RIGHT and the other way round; centered and
   * other values pass through unchanged.
   */
  public final int getTextAlignment() {
    int textAlign = this.textAlign;
    if (getLayoutDirection() == YogaDirection.RTL) {
      if (textAlign == Gravity.RIGHT)
        textAlign = Gravity.LEFT;
      else if (textAlign == Gravity.LEFT) textAlign = Gravity.RIGHT;
    }
    return textAlign;
  }

  /**
   * Every prop setter except onTextLayout, and onBeforeLayout as well, ends here, so each change
   * also calls dirty() on the node.
   */
  @Override
  public void markUpdated() {
    super.markUpdated();
    super.dirty();
  }

  /**
   * Queues the built spannable and its layout settings for the UI side under this node's tag.
   * Nothing is queued before onBeforeLayout has produced a spannable.
   */
  @Override
  public void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
    super.onCollectExtraUpdates(uiViewOperationQueue);
    if (spannable != null) {
      TextUpdate extraData =
          new TextUpdate(
              spannable,
              -1,
              containsImages,
              getPadding(4),
              getPadding(1),
              getPadding(5),
              getPadding(3),
              getTextAlignment(),
              textBreakStrategy,
              justificationMode);

      uiViewOperationQueue.enqueueUpdateExtraData(getReactTag(), extraData);
    }
  }

  /**
   * Null props reset everything to a default TextStyleProps. Non-null props pass through a plain
   * map and a Gson JSON round trip to fill TextStyleProps, so only keys that match its fields take
   * effect.
   */
  @ShadowProp(name = "contentProps")
  public void setContentProps(ReadableMap props) {
    // Convert props to StyleProps
    TextStyleProps textStyleProps = new TextStyleProps();
    if (props != null) {
      Map rawProps = ReadableConverter.toMap(props);
      textStyleProps = GSON.fromJson(GSON.toJson(rawProps), TextStyleProps.class);
    }

    // Apply Font from props

    if (contentStyle.color != textStyleProps.contentStyle.color) setColor(textStyleProps.contentStyle.color);
    // Like the color check above, each font setter runs only when the new value differs from the
    // stored contentStyle.
    if (contentStyle.fontSize != textStyleProps.contentStyle.fontSize) setFontSize(textStyleProps.contentStyle.fontSize);
    if (!StringUtils2.isEqual(contentStyle.fontFamily, textStyleProps.contentStyle.fontFamily))
      setFontFamily(textStyleProps.contentStyle.fontFamily);
    if (!StringUtils2.isEqual(contentStyle.fontWeight, textStyleProps.contentStyle.fontWeight))
      setFontWeight(textStyleProps.contentStyle.fontWeight);

    // Both fields are replaced only after the comparisons, so they serve as the baseline for the
    // next call; contentConfig is also what ShadowParserHost.getState hands to parsers.
    contentConfig = textStyleProps;
    contentStyle = textStyleProps.contentStyle;
    markUpdated();
  }

  /**
   * Rebuilds the parser selection from an array of maps, keeping only entries with a non-empty
   * name. Order is kept and sets the order of handler registration and parser calls. A repeated
   * name appears twice in parserNames, while parserProps keeps the last map. Null or empty input
   * clears the selection.
   */
  @ShadowProp(name = "parsers")
  public void setParsers(ReadableArray parsers) {
    parserNames.clear();
    parserProps.clear();
    if (parsers != null && parsers.size() > 0) {
      for (int i = 0; i < parsers.size(); i++) {
        ReadableMap parser = parsers.getMap(i);
        if (parser != null && !StringUtils2.isEmpty(parser.getString("name"))) {
          String name = parser.getString("name");
          parserNames.add(name);
          parserProps.put(name, parser);
        }
      }
    }
    markUpdated();
  }

  /**
   * Produces this.spannable, which the measure function, calculateLayoutOnChildren and the extra
   * updates all read.
   */
  @Override
  public void onBeforeLayout(LayoutContext ctx) {
    Map<String, HtmlParser> parserMap = ParserRegistry.getParsers();
    HtmlTagHandler htmlTagHandler = new HtmlTagHandler();
    ArrayList<HtmlParser> allParsers = new ArrayList<>();
    // CommonParser is always first in allParsers, so its applyToSpannable runs before any selected
    // parser's; it gets no tag handler here.
    allParsers.add(parserMap.get("CommonParser")); // 添加通用解析器

    // 获取当前使用的解析器
    for (String parserName : parserNames) {
      if (!StringUtils2.isEmpty(parserName)) {
        HtmlParser parser = parserMap.get(parserName);
        if (parser != null) {
          // Handlers are keyed by tag name, so when two selected parsers handle the same tag, the
          // later one in parserNames replaces the earlier. Props are looked up by the parser's
          // getName(), and the value is null when none was stored.
          TagHandler tagHandler = parser.createHandler(parserProps.get(parser.getName()), new ShadowParserHost(this));
          if (tagHandler != null) {
            htmlTagHandler.handlers.put(tagHandler.getTagName(), tagHandler);
          }
          allParsers.add(parser);
        }
      }
    }

    // Newlines become <br> because Html.fromHtml treats raw newlines as whitespace. Example:
    // "a\nb" becomes "<html>a<br>b</html>".
    String concatString = "<html>" + content.replace("\n", "<br>") + "</html>";
    Spanned span = Html.fromHtml(concatString, null, htmlTagHandler);
    SpannableStringBuilder s = new SpannableStringBuilder(span);

    // The spannable is rebuilt from the plain text alone, so character offsets match s and the
    // HTML spans can be moved over below at the same positions.
    Spannable sp = this.spannable =
        buildSpannable(this, s.toString(), true, ctx);

    // 转换Html中的标签
    String str = s.toString();
    Object[] spansObj = s.getSpans(0, str.length(), Object.class);
    if (spansObj != null && spansObj.length > 0) {
      for (Object obj : spansObj) {
        int start = s.getSpanStart(obj);
        int end = s.getSpanEnd(obj);
        // A span whose range falls outside the text, or is reversed, is dropped instead of copied.
        if (start < 0 || end > str.length() || start > end) {
          s.removeSpan(obj);
          continue;
        }

        // URL color spans are also recorded as SpanEntry objects, with extras keyed b, c, pc and
        // s, which createSnapshot passes on through mSpanList.
        if (obj instanceof ColorUrlSpan) {
          ColorUrlSpan colorURLSpan = (ColorUrlSpan) obj;
          SpanEntry spanEntry =
              new SpanEntry(0, "colorURLSpan", colorURLSpan.start, colorURLSpan.end);
          spanEntry.mExtra = new HashMap<>();
          spanEntry.mExtra.put("b", colorURLSpan.background);
          spanEntry.mExtra.put("c", colorURLSpan.color);
          spanEntry.mExtra.put("pc", colorURLSpan.pressedColor);
          spanEntry.mExtra.put("s", colorURLSpan.style);

          spanEntries.add(spanEntry);
        }

        // Each span object is moved from s to sp and keeps its original flags.
        int spanFlags = s.getSpanFlags(obj);
        s.removeSpan(obj);
        sp.setSpan(obj, start, end, spanFlags);
      }
    }

    //调用解析器的applyToSpannable方法
    for (HtmlParser htmlParser : allParsers) {
      // Parsers edit the spannable in allParsers order. The cast requires buildSpannable to have
      // returned a SpannableStringBuilder.
      htmlParser.applyToSpannable((SpannableStringBuilder) this.spannable, parserProps.get(htmlParser.getName()), new ShadowParserHost(this));
      // This code only sets containsImages to true, once any InlineImageSpan is present; it never
      // clears it.
      if (this.spannable != null && this.spannable.getSpans(0, this.spannable.length(), InlineImageSpan.class).length > 0) {
        containsImages = true;
      }
    }

    markUpdated();
  }

  /**
   * Negative values are ignored and no update is marked. Other values are taken in dp and stored
   * in px as the extra line spacing added by the layouts.
   */
  @ShadowProp(name = "lineSpacing")
  public void setLineSpacing(float lineSpacing) {
    if (lineSpacing >= 0) {
      this.lineSpacing = AppContext.dpToPx(lineSpacing);
      markUpdated();
    }
  }

  @ShadowProp(name = "content")
  public void setContent(String content) {
    // Null becomes an empty string so that onBeforeLayout can call replace on it.
    this.content = content == null ? "" : content;
    markUpdated();
  }

  /**
   * Only stores the flag and marks no update; the next measure reads it to decide whether to emit
   * topTextLayout.
   */
  @ShadowProp(name = "onTextLayout")
  public void setShouldNotifyOnTextLayout(boolean shouldNotifyOnTextLayout) {
    this.notifyOnTextLayout = shouldNotifyOnTextLayout;
  }

  @Override
  public void synchronouslyUpdateLayoutInfoForEvtaLio(
      ViewManager viewManager, View nativeViewHostInParent) {
    // Must be called on the UI thread. It pushes the same TextUpdate as onCollectExtraUpdates
    // straight to the view manager, and does nothing before a spannable exists.
    UiThreadUtil.assertOnUiThread();
    if (spannable == null) {
      return;
    }
    TextUpdate extraData =
        spannable == null
            ? null
            : new TextUpdate(
                spannable,
                -1,
                containsImages,
                getPadding(4),
                getPadding(1),
                getPadding(5),
                getPadding(3),
                getTextAlignment(),
                textBreakStrategy,
                justificationMode);
    viewManager.updateExtraData(nativeViewHostInParent, extraData);
  }

  /**
   * Chooses among three layouts based on whether the text is boring and whether it fits the width.
   * Example with width 100 in EXACTLY mode: boring text 80 wide gets a BoringLayout 80 wide;
   * non-boring text wanting 90 gets a StaticLayout 90 wide; non-boring text wanting 120 falls to
   * the last branch and wraps at 100.
   */
  public Layout createLayout(Spannable text, float width, YogaMeasureMode widthYogaMeasureMode) {
    // TEXT_PAINT is one static paint shared by every node, so its text size is set again from
    // resourceLoadInfo before each measurement.
    TextPaint textPaint = TEXT_PAINT;
    textPaint.setTextSize(resourceLoadInfo.getTextSize());

    BoringLayout.Metrics boring = BoringLayout.isBoring(text, textPaint);
    float textWidth = Float.NaN;
    if (boring == null) textWidth = Layout.getDesiredWidth(text, textPaint);

    // A negative width is treated as no constraint, the same as UNDEFINED mode.
    boolean unconstrainedWidth =
        widthYogaMeasureMode == YogaMeasureMode.UNDEFINED || width < 0;

    Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;
    // Alignment uses the RTL-adjusted gravity; any gravity not listed keeps ALIGN_NORMAL.
    switch (getTextAlignment()) {
      case Gravity.LEFT:
        textAlign = Layout.Alignment.ALIGN_NORMAL;
        break;
      case Gravity.RIGHT:
        textAlign = Layout.Alignment.ALIGN_OPPOSITE;
        break;
      case Gravity.CENTER_HORIZONTAL:
        textAlign = Layout.Alignment.ALIGN_CENTER;
        break;
    }

    Layout layout;
    if (boring == null && (unconstrainedWidth || (!FloatUtils.isUndefined(textWidth) && textWidth <= width))) {
      // Is used when the width is not known and the text is not boring, ie. if it contains
      // unicode characters.

      int desiredWidth = (int) Math.ceil(textWidth);
      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, desiredWidth)
          .setAlignment(textAlign)
          .setLineSpacing(lineSpacing, 1.f)
          .setIncludePad(includeFontPadding)
          .setBreakStrategy(textBreakStrategy)
          .setHyphenationFrequency(hyphenationFrequency);
      builder.setJustificationMode(justificationMode);
      builder.setUseLineSpacingFromFallbacks(true);
      layout = builder.build();
    } else if (boring != null && (unconstrainedWidth || boring.width <= width)) {
      // Is used for single-line, boring text when the width is either unknown or bigger
      // than the width of the text.
      layout = BoringLayout.make(text, textPaint, boring.width, textAlign, 1, lineSpacing, boring, includeFontPadding);
    } else {
      // Is used for multiline, boring text and the width is known.
      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, (int) width)
          .setAlignment(textAlign)
          .setLineSpacing(lineSpacing, 1.f)
          .setIncludePad(includeFontPadding)
          .setBreakStrategy(textBreakStrategy)
          .setHyphenationFrequency(hyphenationFrequency);
      builder.setJustificationMode(justificationMode);
      builder.setUseLineSpacingFromFallbacks(true);
      layout = builder.build();
    }
    return layout;
  }

  /**
   * Measures the spannable built in onBeforeLayout, then gives each selected parser an applyLayout
   * call and rebuilds the layout after each one, so later parsers and the final size see any
   * change. Unlike onBeforeLayout, only parsers named in parserNames are called here. The result
   * packs width and height into one long.
   */
  public final NodeMeasureFunction measureFunction =
      new NodeMeasureFunction() {
        @Override
        public long measure(
            LayoutNode2 layoutNode,
            float width,
            YogaMeasureMode widthYogaMeasureMode,
            float height,
            YogaMeasureMode heightYogaMeasureMode) {

          Spannable spannable = RichTextShadowNode.this.spannable;
          Checks.checkNotNull(spannable, "Spannable element has not been prepared in onBeforeLayout");
          Spannable preparedSpannableText = spannable;

          Layout layout = createLayout(preparedSpannableText, width, widthYogaMeasureMode);

          // 使用解析器执行解析行为
          Map<String, HtmlParser> parserMap = ParserRegistry.getParsers();
          for (String parserName : parserNames) {
            if (StringUtils2.isEmpty(parserName)) continue;
            HtmlParser parser = parserMap.get(parserName);
            if (parser != null) {
              parser.applyLayout((SpannableStringBuilder) RichTextShadowNode.this.spannable, parserProps.get(parser.getName()), layout, width, widthYogaMeasureMode, new ShadowParserHost(RichTextShadowNode.this));
              layout = createLayout(RichTextShadowNode.this.spannable, width, widthYogaMeasureMode);
            }
          }
          // containsImages is checked again after the parsers ran, since they received the
          // spannable and could change its spans.
          Spannable spannable1 = RichTextShadowNode.this.spannable;
          if (spannable1 != null) {
            // 标记当前节点是否包含图片
            if (spannable1.getSpans(0, spannable1.length(), InlineImageSpan.class).length > 0) {
              containsImages = true;
            }
          }

          // Line data comes from the spannable captured before the parsers ran. The event is sent
          // only when a catalyst instance is active; otherwise a soft exception is logged.
          if (notifyOnTextLayout) {
            ReactContext context = getThemedContext();
            WritableArray linesArray =
                TextLayoutConverter.getLines(
                    preparedSpannableText, layout, TEXT_PAINT, context);
            WritableMap map = Arguments.createMap();
            map.putArray("lines", linesArray);
            if (context.hasActiveCatalystInstance()) {
              context
                  .getJSModule(RCTEventEmitter.class)
                  .receiveEvent(getReactTag(), "topTextLayout", map);
            } else {
              ReactSoftExceptionLogger.logSoftException(
                  "ReactTextShadowNode",
                  new ReactNoCrashSoftException(
                      "Cannot get RCTEventEmitter, no CatalystInstance"));
            }
          }

          // 处理行数限制
          if (numberOfLines != -1 && numberOfLines < layout.getLineCount()) {
            return PackingUtils.packInts(
                layout.getWidth(), layout.getLineBottom(numberOfLines - 1));
          }

          // 获取布局宽高（尺寸）
          return PackingUtils.packInts(layout.getWidth(), layout.getHeight());
        }
      };

  @Override
  public boolean isVirtualAnchor() {
    return false;
  }

  @Override
  public boolean hoistNativeChildren() {
    return true;
  }

  @Override
  public boolean getSelfLayoutFlag() {
    return true;
  }

  /**
   * One Gson instance shared by all nodes for the contentProps JSON round trip.
   */
  public static final Gson GSON = new Gson();

  public String content = "";

  // 保存解析器信息
  public final List<String> parserNames = new ArrayList<>();

  // 保存所有解析器的 props
  public final Map<String, ReadableMap> parserProps = new HashMap<>();

  // 记录Html文本样式属性
  public TextStyleProps contentConfig = new TextStyleProps();
  /**
   * Baseline that setContentProps compares against so it can skip font setters whose values have
   * not changed.
   */
  public FontStyle2 contentStyle = new FontStyle2();

  public float lineSpacing = AppContext.dpToPx(0);
  public boolean notifyOnTextLayout;

  // 创建一个Paint用于测量文本
  public static final TextPaint TEXT_PAINT = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Set by onBeforeLayout and read by measurement, snapshots and extra updates; it is null before
   * then.
   */
  public Spannable spannable;

  /**
   * Gives parsers access to a node through a weak reference, so a host that a parser keeps does
   * not stop the node from being collected. Once the node is gone, state falls back to defaults,
   * getContext returns null and events are dropped.
   */
  public static class ShadowParserHost implements ParserHost {
    public final WeakReference<RichTextShadowNode> shadowNodeRef;

    public ShadowParserHost(RichTextShadowNode shadowNode) {
      this.shadowNodeRef = new WeakReference<>(shadowNode);
    }

    /**
     * Returns a new ParserState on each call, but its fields point at the node's own
     * resourceLoadInfo and contentConfig objects.
     */
    @Override
    public ParserState getState() {
      ParserState renderState = new ParserState();
      if (shadowNodeRef.get() != null) {
        renderState = new ParserState();
        if (shadowNodeRef.get().resourceLoadInfo != null) {
          renderState.renderState = shadowNodeRef.get().resourceLoadInfo;
        }
        if (shadowNodeRef.get().contentConfig != null) {
          renderState.textStyle = shadowNodeRef.get().contentConfig;
        }
      }
      return renderState;
    }

    @Override
    public Context getContext() {
      return shadowNodeRef.get() != null ? shadowNodeRef.get().getThemedContext().getApplicationContext() : null;
    }

    @Override
    public void sendDataEvent(String parserName, WritableMap params) {
      sendEvent("topDataCallback", parserName, params);
    }

    @Override
    public void sendEventCallback(String parserName, WritableMap params) {
      sendEvent("topEventCallback", parserName, params);
    }

    /**
     * Wraps the payload with the parser name and emits it on the node's tag. Without a live node
     * or an active catalyst instance, the event is skipped silently.
     */
    public final void sendEvent(String event, String parserName, WritableMap params) {
      RichTextShadowNode shadowNode = shadowNodeRef.get();
      if (shadowNode != null) {
        WritableMap eventData = Arguments.createMap();
        eventData.putString("parserName", parserName);
        eventData.putMap("payload", params);

        ReactContext context = shadowNode.getThemedContext();
        if (context != null && context.hasActiveCatalystInstance()) {
          context.getJSModule(RCTEventEmitter.class).receiveEvent(shadowNode.getReactTag(), event, eventData);
        }
      }
    }
  }
}
