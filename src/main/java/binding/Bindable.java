package binding;

/**
 * A view binding of the home entrances that can be run again, for instance on a RefreshEvent.
 */
public interface Bindable {
    void bind();
}
