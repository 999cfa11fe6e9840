package app.info;

/**
 * The event-listener factory a retrofit client builder may hold (http.RetrofitClient).
 */
public interface CallAdapterFactory {
}
