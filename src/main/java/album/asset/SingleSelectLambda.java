/*
 * Reacts to a single-select flag by enabling or disabling the asset adapter and asking every item
 * to rebind.
 */
package album.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.rx.AssetListAdapter;

public final class SingleSelectLambda extends Lambda implements Function1 {
    public final ElveNorFragmentV2 fragment;

    public SingleSelectLambda(ElveNorFragmentV2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Boolean) p0);
        return Unit.INSTANCE;
    }

    /**
     * The flag is handed to setEnabled as it arrives.
     */
    public final void invoke(Boolean isSingleSelect) {
        AssetListAdapter assetListAdapter = this.fragment.mAssetListAdapter;
        assetListAdapter.setEnabled(isSingleSelect);
        RecyclerView.Adapter adapter = this.fragment.mAssetListAdapter;
        AssetListAdapter assetListAdapter2 = this.fragment.mAssetListAdapter;
        // Passing a non-null payload makes RecyclerView deliver a partial bind with that payload
        // instead of a full rebind. The range covers every current item, so with 0 items no item
        // is rebound.
        adapter.notifyItemRangeChanged(0, assetListAdapter2.getItemCount(), Boolean.FALSE);
    }
}
