package extension;

/** What a page that opens an editor adds to it; the editor hands it to its presenters. */
public interface EditorExtension {
}
