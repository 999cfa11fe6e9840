package settings;

/**
 * The view state a settings entry config creates once and keeps for its row.
 */
public class EntryViewModel {
}
