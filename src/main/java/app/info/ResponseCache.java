package app.info;

/**
 * The request parser a retrofit client builder may hold (http.RetrofitClient).
 */
public interface ResponseCache {
}
