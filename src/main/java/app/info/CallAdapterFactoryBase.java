package app.info;

/**
 * The parameter processor a retrofit client builder is made with (http.RetrofitClient); the
 * builder only holds it.
 */
public interface CallAdapterFactoryBase {
}
