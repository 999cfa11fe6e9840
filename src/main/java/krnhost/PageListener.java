package krnhost;

import androidx.annotation.Nullable;

/** Told when a hosted KRN page fails to load. */
public interface PageListener {
    void onPageError(@Nullable Throwable throwable);
}
