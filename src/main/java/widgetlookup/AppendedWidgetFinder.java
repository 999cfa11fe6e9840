package widgetlookup;

/** Finds an editor's appended widget by its id (the lookup is written where the editor uses it). */
public final class AppendedWidgetFinder {
    private AppendedWidgetFinder() {
    }
}
