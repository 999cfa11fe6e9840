/*
 * Holds a content type, a length and raw bytes, which start as "", 0 and an empty array. fill
 * copies them from an OkHttp ResponseBody and reads the bytes only when discard is false.
 */
package com.kwai.chat.kwailink.probe.http;

import com.kwai.chat.kwailink.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ResponseBodyInfo
{
  public String contentType;
  public long contentLength;
  public byte[] body;

  public ResponseBodyInfo()
  {
    contentType = "";
    contentLength = 0;
    body = new byte[]{};
  }

  public static void fill(ResponseBodyInfo info, ResponseBody responseBody, long limit, boolean discard) throws IOException
  {
    if (responseBody == null) {
      return;
    }
    if (responseBody.contentType() != null) {
      info.contentType = Utils.getStringNotNull(responseBody.contentType().toString());
    } else {
      info.contentType = "";
    }

    long contentLength = info.contentLength = responseBody.contentLength();
    if (!discard) {
      // OkHttp reports -1 when the length is unknown, so such a body passes this check and is read
      // in full.
      if (contentLength > limit) {
        throw new IOException("body length is greater than limit(" + limit + " bytes)! To avoid OOM, body content is discarded.");
      }
      info.body = responseBody.bytes();
    }
  }
}
