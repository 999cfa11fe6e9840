/*
 * Lists the database operations on PreloadFileItem rows: read all, read one by name, insert one
 * and delete every row. PreloadFileDao_Impl implements them.
 */
package yoda.cache;

public interface PreloadFileDao {
    @org.jetbrains.annotations.NotNull
    public abstract java.util.List<yoda.cache.PreloadFileItem> getAll();

    @org.jetbrains.annotations.Nullable
    public abstract yoda.cache.PreloadFileItem getByName(@org.jetbrains.annotations.NotNull java.lang.String str);

    public abstract void insert(@org.jetbrains.annotations.NotNull yoda.cache.PreloadFileItem preloadFileItemDB);

    public abstract void deleteAll();
}
