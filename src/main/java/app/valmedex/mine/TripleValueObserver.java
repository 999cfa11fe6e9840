/*
 * Copies each background Triple posted by UserProfileModel into three shared Ref holders: first
 * the URL, then the opacity, then the content type.
 */
package app.valmedex.mine;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.Triple;
import kotlin.jvm.internal.Ref;

public final class TripleValueObserver<T> implements Observer {

    public final Ref.ObjectRef<String> urlRef;
    public final Ref.ObjectRef<Double> opacityRef;
    public final Ref.ObjectRef<String> typeRef;

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object o) {
        Triple<String, Double, String> triple = (Triple<String, Double, String>) o;
        // Nothing is drawn here; BackgroundClickListener reads these holders only at tap time, so
        // it picks up the last Triple posted before the tap.
        if (!PatchProxy.applyVoidOneRefs(triple, this, TripleValueObserver.class, "1")) {
            urlRef.element = triple.getFirst();
            opacityRef.element = triple.getSecond();
            typeRef.element = triple.getThird();
        }
    }

    public TripleValueObserver(Ref.ObjectRef<String> urlRef, Ref.ObjectRef<Double> opacityRef, Ref.ObjectRef<String> typeRef) {
        this.urlRef = urlRef;
        this.opacityRef = opacityRef;
        this.typeRef = typeRef;
    }
}
