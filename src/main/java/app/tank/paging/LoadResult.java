/*
 * Models the state of a paged load as one of three results: a failure with a message, a loading
 * marker, or a success carrying the loaded items, whether more pages remain and an optional error
 * from loading more. Error and Success compare, hash and print by their fields; Loading has no
 * state and offers a shared static instance.
 */
package app.tank.paging;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface LoadResult<T> {
    public static final class Error implements LoadResult {
        public static final int $stable = 0;
        @NotNull
        public final String message;

        public Error(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (!(other instanceof Error)) {
                    return false;
                }

                Error that = (Error) other;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Uses only the message hash, matching equals, which compares only the message.
            return this.message.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Error(message=" + this.message + ")";
        }
    }

    public static final class Loading implements LoadResult {
        public static final int $stable = 0;
        @NotNull
        public static final Loading instance = new Loading();
    }

    public static final class Success<T> implements LoadResult<T> {
        public static final int $stable = 8;
        @NotNull
        public final List<T> data;
        public final boolean hasMore;
        /**
         * May be null; equals treats two nulls as equal and hashCode counts null as 0.
         */
        @Nullable
        public final String loadMoreError;

        @NotNull
        public final List<T> getData() {
            return this.data;
        }

        public final boolean getHasMore() {
            return this.hasMore;
        }

        @Nullable
        public final String getLoadMoreError() {
            return this.loadMoreError;
        }

        public Success(@NotNull List<? extends T> data, boolean hasMore, @Nullable String loadMoreError) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Keeps the caller's list reference, so later changes to that list show up in data.
            this.data = (List<T>) data;
            this.hasMore = hasMore;
            this.loadMoreError = loadMoreError;
        }

        /**
         * Backs copy with default arguments: bit 1 of mask keeps the source's data, bit 2 its
         * hasMore, bit 4 its loadMoreError. For example mask 5 keeps data and loadMoreError and
         * takes hasMore from the argument; mask 0 uses all three arguments.
         */
        public static Success copy$default(Success source, List data, boolean hasMore, String loadMoreError, int mask, Object unused) {
            List newData = data;
            if ((mask & 1) != 0) {
                newData = source.data;
            }

            if ((mask & 2) != 0) {
                hasMore = source.hasMore;
            }

            if ((mask & 4) != 0) {
                loadMoreError = source.loadMoreError;
            }

            // Checked after the mask is applied, so a null data argument is accepted when bit 1
            // takes the source's list.
            Intrinsics.checkNotNullParameter(newData, "data");
            return new Success<>(newData, hasMore, loadMoreError);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (!(other instanceof Success)) {
                    return false;
                }

                Success that = (Success) other;
                if (!Intrinsics.areEqual(this.data, that.data)) {
                    return false;
                }

                if (this.hasMore != that.hasMore) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.loadMoreError, that.loadMoreError)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // For a data hash of 7 and hasMore true this gives (7*31+1231)*31, to which the
            // error's hash or 0 is added.
            int result = (this.data.hashCode() * 31 + Boolean.hashCode(this.hasMore)) * 31;
            String error = this.loadMoreError;
            return result + (error == null ? 0 : error.hashCode());
        }

        @Override
        @NotNull
        public String toString() {
            return "Success(data=" + this.data + ", hasMore=" + this.hasMore + ", loadMoreError=" + this.loadMoreError + ")";
        }
    }
}
