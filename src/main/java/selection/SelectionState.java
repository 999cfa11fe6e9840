package selection;

/**
 * The album folder a picker is showing; its name is the picker's title.
 */
public class SelectionState {
    private final String name;

    public SelectionState(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
