/*
 * Fans each published media frame out to every registered ImageFileLimit sink in registration
 * order, and ignores a sink that is already registered. All four methods lock the dispatcher, so
 * the sink list cannot change while a frame is being published.
 */
package media2;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分发器 一个 Producer - Consumer 模拟
 */
public class MediaDispatcher {
	public List<ImageFileLimit> sinks = new ArrayList<>();

	public synchronized boolean hasSinks() {
		return !sinks.isEmpty();
	}

	public synchronized void addSink(ImageFileLimit pipe) {
		if (!sinks.contains(pipe)) {
			sinks.add(pipe);
		}
	}

	public synchronized void publishMediaFrame(MediaFrame frame) {
		for (ImageFileLimit sink : sinks) {
			sink.onMediaFrame(frame);
		}
	}

	public synchronized void removeSink(ImageFileLimit pipe) {
		if (sinks.contains(pipe)) {
			sinks.remove(pipe);
		}
	}
}
