package memory;

/**
 * In-memory side of the yoda storage; the storage keeps one beside its database.
 */
public final class MemoryStore {
}
