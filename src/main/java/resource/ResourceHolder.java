package resource;

/** A resource a bottom sheet's callbacks look up by key. */
public interface ResourceHolder {
}
