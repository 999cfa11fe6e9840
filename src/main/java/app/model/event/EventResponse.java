/*
 * A Gson-mapped reply carrying an event id and a result code. mResult starts at 1 from the
 * constructor, and Gson can still set it from the result key.
 */
package app.model.event;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EventResponse
  implements Serializable
{
  public static final long serialVersionUID = 7362556126497924123L;
  @SerializedName("eventId")
  public String mEventId;
  @SerializedName("result")
  public final int mResult;

  public EventResponse() {
    mResult = 1;
  }
}
