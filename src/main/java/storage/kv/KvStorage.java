/*
 * Wraps an MMKV instance behind a factory that only accepts known storage IDs. Companion.create
 * accepts an ID found directly in enabledSwitches or the category list. It also accepts one shaped
 * category_rest, where the text before the first dot of rest is in imSdkTags or the whole of rest
 * is in sdkClassNames. An accepted ID without an underscore gets _Default appended, its first
 * character is title-cased when lower case, and MMKV opens it with mode 2. Rejected IDs throw
 * IllegalArgumentException.
 */
package storage.kv;

import com.tencent.mmkv.MMKV;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.raldelio.FeatureSwitches;

import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KvStorage {
    @NotNull
    public static final Companion Companion = new Companion();

    public KvStorage(@NotNull final MMKV mmkv) {
        this.mmkv = mmkv;
    }

    public static final class Companion {
        public Companion() {
        }

        public static KvStorage create(Companion companion, String mmapId, int mode, String name, String mmkvRoot, int mask, Object marker){
            boolean ok;
            {
                l1:
                {
                    FeatureSwitches.CategoryList categoryList;
                    // The assignment in the condition runs only when enabledSwitches lacks the ID,
                    // which is the only way to reach the code below, so categoryList is always set
                    // there.
                    if ((FeatureSwitches.enabledSwitches.contains(mmapId) || (categoryList = FeatureSwitches.CategoryList.INSTANCE).getCategories().contains(mmapId))) {
                        ok = true;
                        break l1;
                    }
                    // Only the first underscore splits the ID; e.g. feed_ui.cache has category
                    // part feed and rest ui.cache.
                    int hv = mmapId.indexOf('_');
                    l2: {
                        if (hv != -1) {
                            String so = mmapId.substring(0, hv);
                            String sn = mmapId.substring(hv + 1);
                            if (categoryList.getCategories().contains(so)) {
                                // With a dot, the prefix (ui in ui.cache) is tried as an SDK tag;
                                // if that fails, the whole rest is still compared against
                                // sdkClassNames.
                                int sh = sn.indexOf('.');
                                if (sh != -1) {
                                    Set<String> set = FeatureSwitches.imSdkTags;
                                    String sp = sn.substring(0, sh);
                                    if (set.contains(sp)) {
                                        ok = true;
                                        break l1;
                                    }
                                }
                                List<String> list = FeatureSwitches.sdkClassNames;
                                // An empty class-name list skips the loop and leads to rejection.
                                if (list instanceof Collection && list.isEmpty()) {
                                    break l2;
                                }
                                for (String n : list) {
                                    if (Objects.equals(sn, n)) {
                                        ok = true;
                                        break l1;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when no rule matched, including IDs with no underscore or with an
                    // unknown category part.
                    ok = false;
                }
            }
            if (!ok) {
                String message = "Invalid mmapID: " + mmapId;
                throw new IllegalArgumentException(message);
            }
            // The check runs on the validated ID; e.g. settings, accepted by direct match, becomes
            // settings_Default.
            boolean ok2 = mmapId.indexOf('_') == -1;
            if (ok2) {
                mmapId = mmapId + "_Default";
            }
            // Continuing the example, settings_Default becomes Settings_Default, while
            // feed_ui.cache becomes Feed_ui.cache.
            boolean ok3 = mmapId.length() > 0;
            char ch;
            // A lower-case first character goes through CharsKt.titlecase; any other first
            // character is kept as is.
            if (ok3) {
                StringBuilder sb = new StringBuilder();
                ch = mmapId.charAt(0);
                StringBuilder sb2 = sb.append(Character.isLowerCase(ch) ? CharsKt.titlecase(ch) : String.valueOf(ch));
                String mid = mmapId.substring(1);
                mmapId = sb2.append(mid).toString();
            }

            // Any RuntimeException from MMKV is rethrown as IllegalStateException, with the
            // original kept as the cause.
            try {
                MMKV mmkv = MMKV.mmkvWithID(mmapId, 2, null, null);
                return new KvStorage(mmkv);
            } catch(RuntimeException e) {
                String error = "Failed to create MMKV instance: " + e.getMessage();
                throw new IllegalStateException(error, e);
            }
        }
    }

    @Nullable
    public final MMKV mmkv;
}
