package network;

/**
 * The logger a retrofit client builder may hold (http.RetrofitClient).
 */
public interface ParamCodec {
}
