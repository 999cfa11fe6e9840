/*
 * Kotlin no-argument action that moves a floating bottom sheet to full or half height, as asked by
 * the "state" entry of a params map, and returns Unit as Function0 requires.
 */
package app.krn.container;

import android.text.TextUtils;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetFragmentV2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFloatingStateAction implements Function0 {
   public final Map params;
   public final KwaiKrnBottomSheetFragmentV2 fragment;

   public SetFloatingStateAction(Map params, KwaiKrnBottomSheetFragmentV2 fragment) {
      this.params = params;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Map params = this.params;
      KwaiKrnBottomSheetFragmentV2 fragment = this.fragment;
      Object state;
      if (params != null) {
         state = params.get("state");
      } else {
         state = null;
      }

      // TextUtils.equals treats a missing state as unequal to both values, so null params or an
      // unknown state do nothing; a state that is not a CharSequence fails the cast.
      if (TextUtils.equals((CharSequence)state, (CharSequence)"full")) {
         FloatingConfig fullConfig = fragment.config;
         if (fullConfig != null) {
            fragment.animateHeight(true, fullConfig);
         }
      } else if (TextUtils.equals((CharSequence)state, (CharSequence)"half")) {
         FloatingConfig halfConfig = fragment.config;
         if (halfConfig != null) {
            fragment.animateHeight(false, halfConfig);
         }
      }

      return Unit.INSTANCE;
   }
}
