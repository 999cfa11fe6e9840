package app.valmedex.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class ParentTouchInterceptor implements View.OnTouchListener {
    public final FoldableInfoComponent component;

    public ParentTouchInterceptor(FoldableInfoComponent foldableInfoComponent){
        this.component=foldableInfoComponent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(view, motionEvent, this,ParentTouchInterceptor.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean)applyTwoRefs).booleanValue();
        } 
        // The decision is made once per gesture, on ACTION_DOWN. While loading is TRUE the
        // parent may not intercept; null counts as not loading.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            boolean bl = Intrinsics.areEqual(((DetailFeedAssetInfoViewModel)component.getViewModel()).getLoading().getValue(),Boolean.TRUE);
            view.getParent().requestDisallowInterceptTouchEvent(bl);
        } 
        // Returning false lets the view still handle the event itself.
        return false;
    }
}
