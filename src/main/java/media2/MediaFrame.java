/*
 * Base for media frames; each subclass reports its media type as an int.
 */
package media2;

/**
 * 媒体帧抽象，mediaType() 返回其媒体类型
 */
public abstract class MediaFrame {

	public abstract int mediaType();

}
