/*
 * Its single abstract method makes it usable as a lambda target.
 */
package media2;

/**
 * 数据接收端：MediaDispatcher 把每一帧交给它
 */
public interface ImageFileLimit {

	void onMediaFrame(MediaFrame frame);
}
