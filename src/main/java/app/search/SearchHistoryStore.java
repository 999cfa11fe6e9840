package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import prefs.PrefsProvider;

import app.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryStore {
  @NotNull
  public static final SearchHistoryStore INSTANCE = new SearchHistoryStore();
  private static final String PREF_NAME = "search_history_prefs";
  private static final String SPLITTER = "\u0001";

  @NotNull
  public final List<String> loadHistory() {
    Object object = PatchProxy.apply(this, SearchHistoryStore.class, "2");
    if (object != PatchProxyResult.class) {
      return (List)object;
    }
    // History is kept per logged-in user, or under a shared visitor key
    String key = "history_" + (QCurrentUser.me().isLogined() ? QCurrentUser.me().getId().toString() : "visitor");
    SharedPreferences sp = PrefsProvider.getPreferences(AppContextHolder.getContext(), PREF_NAME, Context.MODE_PRIVATE);
    Intrinsics.checkNotNull(sp);
    return CollectionsKt.reversed(readHistory(sp, key));
  }

  @NotNull
  public final String listTypeKey(@NotNull ValmeDexHomeListViewModel.ListType listType) {
    Object object = PatchProxy.applyOneRefs(listType, this, SearchHistoryStore.class, "5");
    if (object != PatchProxyResult.class) {
      return (String)object;
    }
    Intrinsics.checkNotNullParameter(listType, "type");
    switch (listType) {
    case SEARCH_RESULT_ALL: {
      return "ALL";
    }
    case SEARCH_RESULT_SKIT: {
      return "SKIT";
    }
    case SEARCH_RESULT_MATERIAL: {
      return "MATERIAL";
    }
    case SEARCH_RESULT_USER: {
      return "USER";
    }
    }
    return "";
  }

  public final List<String> readHistory(SharedPreferences preferences, String key) {
    Object object = PatchProxy.applyTwoRefs(preferences, key, this, SearchHistoryStore.class, "4");
    if (object != PatchProxyResult.class) {
      return (List)object;
    }
    String stored = preferences.getString(key, "");
    return (stored == null || stored.length() == 0) ? CollectionsKt.emptyList() : StringsKt.split(stored, new String[]{SPLITTER}, false, 0);
  }
}
