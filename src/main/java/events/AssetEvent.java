package events;

/**
 * The state one page of the main screen posts (the my, assets and invite page events); a main
 * page event carries it as its page params.
 */
public interface AssetEvent {
}
