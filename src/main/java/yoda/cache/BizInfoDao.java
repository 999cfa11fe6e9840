/*
 * Lists the database operations on cached BizInfo rows: read all, read one by bizId, insert a
 * batch and delete a batch by bizIds. BizInfoDao_Impl implements them.
 */
package yoda.cache;

public interface BizInfoDao {
    @org.jetbrains.annotations.NotNull
    public abstract java.util.List<yoda.cache.BizInfo> getAll();

    public abstract void insertAll(@org.jetbrains.annotations.NotNull java.util.List<yoda.cache.BizInfo> list);

    @org.jetbrains.annotations.NotNull
    public abstract yoda.cache.BizInfo getByBizId(@org.jetbrains.annotations.NotNull java.lang.String str);

    public abstract void deleteByBizIds(@org.jetbrains.annotations.NotNull java.util.List<java.lang.String> list);
}
