package settings;

/**
 * The data a settings entry shows; an entry config hands its model out through getEntryModel.
 */
public interface EntryModel {
}
