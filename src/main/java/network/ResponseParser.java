package network;

/**
 * The call factory a retrofit client builder starts with, a fresh one for each builder
 * (http.RetrofitClient).
 */
public class ResponseParser {
}
