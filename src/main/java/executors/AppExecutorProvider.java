package executors;

import com.kwai.async.AsyncConfig;

/**
 * The app's executor provider, handed to the async library at start.
 */
public final class AppExecutorProvider implements AsyncConfig.ExecutorProvider {
}
