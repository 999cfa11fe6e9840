/*
 * Creates the album screen's ViewModel from one AlbumHolder and picks the implementation by a
 * global switch each time create runs.
 */
package album.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import album.report.AlbumReportSwitch;
import albumselect.SelectControllerDelegate;
import album.viewmodel.AlbumOptionViewModel;
import app.media.AlbumHolder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final AlbumHolder albumOptionHolder;

    public AlbumViewModelFactory(@NotNull AlbumHolder albumHolder) {
        Intrinsics.checkNotNullParameter(albumHolder, "albumOptionHolder");
        this.albumOptionHolder = albumHolder;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (AlbumReportSwitch.isEnabled()) {
            // modelClass is only null-checked, never compared, and the result is cast unchecked to
            // T, so a caller expecting another type gets a ClassCastException at its own call
            // site.
            return (T) new AlbumOptionViewModel(this.albumOptionHolder, null, 2, null);
        }
        AlbumHolder albumHolder = this.albumOptionHolder;
        // The view model and its SelectControllerDelegate share the same holder instance.
        return (T) new ElveNorViewModel(albumHolder, new SelectControllerDelegate(albumHolder));
    }
}
