package request;

/** Listens to the requests a KRN page makes; added to and removed from the page's context. */
public interface KrnRequestListener {
}
