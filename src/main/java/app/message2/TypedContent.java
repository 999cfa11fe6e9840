/*
 * Plain data holders for card-style content; each subclass sets a fixed type code from 1 to 5
 * through setType in its constructor. Constructors replace null or empty strings with "" and keep
 * numbers as given. RichCard and CardButton keep empty arrays instead of null for items, buttons
 * and extras. Nothing here serializes or validates the values; callers read the public fields
 * directly.
 */
package app.message2;

import util.StringUtils2;

public class TypedContent {
  /**
   * Set by each card constructor; a bare TypedContent keeps 0.
   */
  public int type;

  public void setType(int type) {
    this.type = type;
  }

  /**
   * 文本卡片消息
   */
  public static class TextCard extends TypedContent {
    public String text;
    public int start;
    public int end;
    public long timestamp;

    /**
     * start and end are stored as given, with no check of their order or bounds against text.
     */
    public TextCard(String text, int start, int end, long timestamp) {
      super();
      this.text = StringUtils2.isEmpty(text) ? "" : text;
      this.start = start;
      this.end = end;
      this.timestamp = timestamp;
      this.setType(1);
    }
  }

  /**
   * 图片卡片消息
   */
  public static class ImageCard extends TypedContent {
    public String url;
    public int width;
    public String path;
    public long size;

    public ImageCard(String url, int width, String path, long size) {
      super();
      this.url = StringUtils2.isEmpty(url) ? "" : url;
      this.width = width;
      this.path = StringUtils2.isEmpty(path) ? "" : path;
      this.size = size;
      this.setType(2);
    }
  }

  /**
   * 地理位置卡片消息
   */
  public static class LocationCard extends TypedContent {
    public String title;
    public int width;
    public int height;
    public int rotation;
    public String path;
    public String coverUrl;
    public long sizeBytes;

    /**
     * Numeric sizes and rotation are copied unchanged; only the three strings are normalized.
     */
    public LocationCard(String title, int width, int height, int rotation, String path, String coverUrl, long sizeBytes) {
      super();
      this.title = StringUtils2.isEmpty(title) ? "" : title;
      this.width = width;
      this.height = height;
      this.rotation = rotation;
      this.path = StringUtils2.isEmpty(path) ? "" : path;
      this.coverUrl = StringUtils2.isEmpty(coverUrl) ? "" : coverUrl;
      this.sizeBytes = sizeBytes;
      this.setType(3);
    }
  }

  /**
   * 链接卡片消息
   */
  public static class LinkCard extends TypedContent {
    public String title;
    public String subtitle;
    public String url;
    public String thumbnail;
    public long expireTime;

    /**
     * expireTime is stored as given, with no unit conversion or check here.
     */
    public LinkCard(String title, String subtitle, String url, String thumbnail, long expireTime) {
      super();
      this.title = StringUtils2.isEmpty(title) ? "" : title;
      this.subtitle = StringUtils2.isEmpty(subtitle) ? "" : subtitle;
      this.url = StringUtils2.isEmpty(url) ? "" : url;
      this.thumbnail = StringUtils2.isEmpty(thumbnail) ? "" : thumbnail;
      this.expireTime = expireTime;
      this.setType(4);
    }
  }

  /**
   * 富媒体卡片消息
   */
  public static class RichCard extends TypedContent {
    public String title;
    public String subtitle;
    public String url;
    public int priority;
    /**
     * The empty-array default survives a null argument, so getItems returns an empty array rather
     * than null unless the field is reassigned.
     */
    public CardItem[] items = new CardItem[0];
    public int layoutType;
    public int style;
    public CardButton[] buttons = new CardButton[0];

    public RichCard(String title, String subtitle, String url, int priority, CardItem[] items, int layoutType,
                    int style, CardButton[] buttons) {
      super();
      this.title = StringUtils2.isEmpty(title) ? "" : title;
      this.subtitle = StringUtils2.isEmpty(subtitle) ? "" : subtitle;
      this.url = StringUtils2.isEmpty(url) ? "" : url;
      this.priority = priority;
      if (!(items == null)) {
        this.items = items;
      }

      this.layoutType = layoutType;
      this.style = style;
      if (!(buttons == null)) {
        this.buttons = buttons;
      }

      this.setType(5);
    }

    public CardItem[] getItems() {
      return this.items;
    }

    public CardButton[] getButtons() {
      return this.buttons;
    }

    /**
     * One row of a rich card; all four strings are non-null after construction.
     */
    public static class CardItem {
      public String label;
      public String value;
      public String iconUrl;
      public String linkUrl;

      public CardItem(String label, String value, String iconUrl, String linkUrl) {
        super();
        this.label = StringUtils2.isEmpty(label) ? "" : label;
        this.value = StringUtils2.isEmpty(value) ? "" : value;
        this.iconUrl = StringUtils2.isEmpty(iconUrl) ? "" : iconUrl;
        this.linkUrl = StringUtils2.isEmpty(linkUrl) ? "" : linkUrl;
      }
    }

    /**
     * A labelled button with free-form extra strings; a null extras argument leaves the empty
     * array in place.
     */
    public static class CardButton {
      public String label;
      public String[] extras = new String[0];

      public CardButton(String label, String[] extras) {
        super();
        this.label = StringUtils2.isEmpty(label) ? "" : label;
        if (!(extras == null)) {
          this.extras = extras;
        }
      }
    }
  }
}
