/*
 * LiveData observer for the dub page's history list. A null or empty list hides the list, title
 * and content area. A non-empty list shows them and installs a vertical LinearLayoutManager and a
 * new HistoryAdapter over that list.
 */
package app.valmedex.zenrevel2;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kwai.robust.PatchProxy;

import java.util.List;

public final class ResultListObserver<T> implements Observer<T> {
    public final ZenreVelDubPageComponent owner;

    public ResultListObserver(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        List result = (List) o;
        if (PatchProxy.applyVoidOneRefs(result, this, ResultListObserver.class, "1")) {
            return;
        }
        if (result == null || result.isEmpty()) {
            // The list becomes GONE and gives up its space, while the title and content become
            // INVISIBLE and keep theirs.
            this.owner.getRecyclerView().setVisibility(View.GONE);
            this.owner.getTitleView().setVisibility(View.INVISIBLE);
            this.owner.getContentLayout().setVisibility(View.INVISIBLE);
            return;
        }
        ZenreVelDubPageComponent zenreVelDubPageComponent = this.owner;
        zenreVelDubPageComponent.getTitleView().setVisibility(View.VISIBLE);
        zenreVelDubPageComponent.getContentLayout().setVisibility(View.VISIBLE);
        zenreVelDubPageComponent.getRecyclerView().setVisibility(View.VISIBLE);
        // Each non-empty update replaces both the layout manager and the adapter with new
        // instances.
        zenreVelDubPageComponent.getRecyclerView().setLayoutManager(new LinearLayoutManager(zenreVelDubPageComponent.context(), LinearLayoutManager.VERTICAL, false));
        zenreVelDubPageComponent.getRecyclerView().setAdapter(this.owner.new HistoryAdapter(result));
    }
}
