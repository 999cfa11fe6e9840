/*
 * Interface for building a Fragment, optionally given a FrameRateListener; an implementation must
 * not return null.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment 工厂接口
 */
public interface FragmentFactory {

    @NotNull
    Fragment createFragment(@Nullable FrameRateListener state);
}
