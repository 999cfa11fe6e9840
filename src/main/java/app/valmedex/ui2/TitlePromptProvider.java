/*
 * Supplies the prompt title text view of a foldable info component by finding it by id. When the
 * PatchProxy call returns something other than the PatchProxyResult.class sentinel, that value is
 * returned instead, and onMethodExit is not called.
 */
package app.valmedex.ui2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class TitlePromptProvider implements Function0 {
   public final FoldableInfoComponent component;
   public TitlePromptProvider(FoldableInfoComponent foldableInfoComponent) {
      this.component = foldableInfoComponent;
   }
   @Override
   public final Object invoke() {
      FoldableInfoComponent item = component;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(item, null, FoldableInfoComponent.class, "12");
      TextView view;
      if (proxyResult != PatchProxyResult.class) {
         view = (TextView)proxyResult;
      } else {
         view = (TextView)item.findViewById(R.id.tv_prompt_title);
         PatchProxy.onMethodExit(FoldableInfoComponent.class, "12");
      }

      return view;
   }
}
