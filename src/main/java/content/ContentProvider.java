package content;

/**
 * A piece of content shown with an icon: its text, icon url, colour and content type.
 */
public interface ContentProvider {
    String getContent();

    String getIconUrl();

    String getColor();

    int getType();
}
