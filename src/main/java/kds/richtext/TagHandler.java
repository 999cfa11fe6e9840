/*
 * Base for a handler bound to one HTML tag name. It keeps the context passed at construction, and
 * subclasses supply start-tag handling and applyText.
 */
package kds.richtext;

import android.content.Context;
import android.text.Editable;

import org.xml.sax.Attributes;

public abstract class TagHandler {
  public final Context context;

  public TagHandler(Context context) {
    this.context = context;
  }

  /**
   * 返回需要被处理的Html标签名
   */
  public abstract String getTagName();

  /**
   * 处理对应标签的开始标签
   *
   * @param text:       由Tag(Html)转换过的Text
   * @param attributes: Html标签的属性
   */
  public abstract void handleStartTag(Editable text, Attributes attributes);

  public abstract void applyText(Editable text);
}
