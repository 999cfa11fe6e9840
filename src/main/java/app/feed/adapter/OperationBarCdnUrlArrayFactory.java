/*
 * Array factory tied to an operation bar info type adapter: construct returns a new CDNUrl array
 * of length n with all slots null, and a negative n throws.
 */
package app.feed.adapter;

import com.kwai.components.feedmodel.OperationBarInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class OperationBarCdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
  public final OperationBarInfo$TypeAdapter typeAdapter;

  public OperationBarCdnUrlArrayFactory(final OperationBarInfo$TypeAdapter typeAdapter) {
    this.typeAdapter = typeAdapter;
  }

  @Override
  public Object[] construct(final int n) {
    return new CDNUrl[n];
  }
}
