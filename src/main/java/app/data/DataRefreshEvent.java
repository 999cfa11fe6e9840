package app.data;

/**
 * Asks the home page to load its data; only its arrival matters.
 */
public final class DataRefreshEvent {
}
