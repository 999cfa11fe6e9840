package app.model5;

import java.io.Serializable;

import qj.c_2;

/**
 * One count for one subType, as held in the notify_sub_count list.
 */
public class NotifySubCount implements Serializable {
    @c_2("count")
    public int mCount;

    public static final long serialVersionUID = 5468912127627047917L;

    @c_2("subType")
    public int mSubType;
}
