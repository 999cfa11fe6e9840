package widgetlookup;

/**
 * Finds an editor's appended widget by its id. Only the class is named (by the hot-patch hook
 * around the lookup); the float editor does the lookup itself.
 */
public final class AppendedWidgetFinder {
    private AppendedWidgetFinder() {
    }
}
