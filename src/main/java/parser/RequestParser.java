package parser;

/**
 * The response cache a retrofit client builder may hold (http.RetrofitClient).
 */
public interface RequestParser {
}
