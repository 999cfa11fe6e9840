package app.model.event;

import java.io.Serializable;

import qj.c_2;

public class EventResponse
  implements Serializable
{
  /**
   * Fixed so stored serialized instances stay readable after compatible field changes.
   */
  public static final long serialVersionUID = 7362556126497924123L;
  @c_2("eventId")
  public String mEventId;
  @c_2("result")
  public final int mResult;

  public EventResponse() {
    mResult = 1;
  }
}
