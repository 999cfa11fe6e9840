/*
 * Builds a DataRequest for a segment from several parts: the segment URI resolved with dataType,
 * the segment's start and length, the given flags and headers, and a cache key. The cache key is
 * the content's own key when set; otherwise it is the segment URI resolved against the first
 * source URL.
 */
package media.playback;

import datasource.DataRequest;

import java.util.Map;

import v4.SegmentRef;
import v4.StreamContent;

public final class RequestBuilder {

  public static String resolveUrl(StreamContent content, SegmentRef segmentRef) {
    String cacheKey = content.getCacheKey();
    if (cacheKey != null) {
      return cacheKey;
    }

    return segmentRef.resolveUri(content.sources.get(0).url).toString();
  }

  public static DataRequest buildRequest(
      StreamContent content,
      String dataType,
      SegmentRef segmentRef,
      int uid,
      Map<String, String> httpHeaders) {
    DataRequest.Builder builder = new DataRequest.Builder();
    builder.setUri(segmentRef.resolveUri(dataType));
    builder.setPosition(segmentRef.start);
    builder.setLength(segmentRef.length);
    builder.setKey(resolveUrl(content, segmentRef));
    builder.setFlags(uid);
    builder.setHeaders(httpHeaders);
    return builder.build();
  }
}
