/*
 * Immutable snapshot of an album load: a LoadState, the list of AlbumMedia and a long time value.
 * The no-argument constructor goes through the flag constructor, which fills in LoadState.NONE, an
 * empty list and 0. equals treats two snapshots as equal when state and time match and both lists
 * hold the very same AlbumMedia objects in the same order, so rebuilding a list with the same
 * references still counts as equal.
 */
package app.album.model;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.album_v2.model.LoadState;
import com.velbeno.gifshow.models.AlbumMedia;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * @Description: 数据结构
 */
public final class DataState {
    @NotNull
    public final LoadState state;
    @NotNull
    public final List<AlbumMedia> data;
    public final long time;
    public DataState() {
        // Flag 7 sets bits 1, 2 and 4, so all three defaults apply and the null arguments are
        // ignored.
        this(null, null ,0, 7, null);
    }

    @NotNull
    public final List<AlbumMedia> getData() {
        return this.data;
    }

    @NotNull
    public final LoadState getState() {
        return state;
    }

    public final long getTime() {
        return time;
    }
    // 重写hashCode(), equals() 比较时只比较 AlbumMedia 指针
    @Override
    public int hashCode() {
        // Standard 31-based mix, computed as (state*31 + data)*31 + time, so a change in any of
        // the three fields changes the result.
        return ((state.hashCode() * 31) + data.hashCode()) * 31
                + Long.hashCode(time);
    }
    /**
     * state和时间相同的情况下，通过比较data比较两个对象相等
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DataState)) return false;
        DataState o = (DataState) other;
        // Cheap checks run first; the size test also matters because zip stops at the shorter
        // list, so without it a prefix would match a longer list.
        if (state != o.state || time != o.time || data.size() != o.data.size()) return false;
        for (Pair<AlbumMedia, AlbumMedia> pair2 : CollectionsKt.zip(data, o.data)) {
            // Reference comparison, not equals, so two distinct but equal-looking media objects
            // make the snapshots unequal.
            if (pair2.component1() != pair2.component2())return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        return "DataState(state=" + this.state + ", data.size=" + data.size()
                + ", time=" + time + ')';
    }

    /*
    方法重载，供外部使用
     */
    public DataState(@NotNull LoadState state, @NotNull List<? extends AlbumMedia> data, long time) {
        this.state = state;
        // The list is stored as given, without copying, so later changes by the caller show
        // through this snapshot.
        this.data = (List<AlbumMedia>)data;
        this.time = time;
    }
    /*
    默认参数构造
     */
    public DataState(LoadState defaultState, List<AlbumMedia> data, long defaultTime, int flag, DefaultConstructorMarker marker) {
        // Each flag bit replaces one argument with its default: 1 gives LoadState.NONE, 2 an empty
        // list and 4 a time of 0. For example, flag 2 keeps the given state and time but drops the
        // list.
        this((flag & 1) != 0 ? LoadState.NONE : defaultState, (flag & 2) != 0 ?CollectionsKt.emptyList() : data, (flag & 4) != 0 ? 0 : defaultTime);
    }
}
