/*
 * Same as BottomEntryCdnUrlArrayFactory: construct builds a new CDNUrl array of length n, slots
 * null, for the bottom entry info adapter it holds.
 */
package app.feed.adapter;

import com.kwai.components.feedmodel.BottomEntryInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class BottomEntryCdnUrlArrayFactoryAlt implements KnownTypeAdapters.PrimitiveArrayConstructor {
  public final BottomEntryInfo$TypeAdapter typeAdapter;

  public BottomEntryCdnUrlArrayFactoryAlt(final BottomEntryInfo$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public Object[] construct(final int n) {
    return new CDNUrl[n];
  }
}
