/*
 * Supplies the audio wave ImageView of a ZenreVelDubPageComponent each time invoke is called.
 * PatchProxy gets the first chance to return the view. Otherwise the view is looked up by id in
 * the component, and the method exit is reported to PatchProxy.
 */
package app.valmedex.zenrevel2;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public final class AudioWaveViewProvider implements Function0 {

  public final ZenreVelDubPageComponent component;

  public AudioWaveViewProvider(ZenreVelDubPageComponent component) {
    this.component = component;
  }

  @Override
  public final Object invoke() {
    // The patch lookup is keyed by ZenreVelDubPageComponent and "24", not by this class, so a
    // patch for that component's method also covers this provider.
    Object result = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDubPageComponent.class, "24");
    ImageView view;
    if (result != PatchProxyResult.class) {
      view = (ImageView) result;
    } else {
      view = (ImageView) component.findViewById(R.id.iv_audio_wave);
      // Reached only when no patch returned a view, so onMethodExit is reported only on the normal
      // lookup path.
      PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "24");
    }
    return view;
  }
}
