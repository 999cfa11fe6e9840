/*
 * Declares start, pause and release operations, none taking arguments or returning results.
 */
package app.control;

public interface PlaybackControls {
	void start();
	void pause();
	void release();
}
