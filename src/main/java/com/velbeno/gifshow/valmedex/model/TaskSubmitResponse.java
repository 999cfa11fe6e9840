package com.velbeno.gifshow.valmedex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body the server sends back for a task submit; on failure it may still carry the task record,
 * whose status tells why.
 */
public class TaskSubmitResponse implements Serializable {

    @SerializedName("data")
    public Data data;

    public final Data getData() {
        return this.data;
    }

    public static class Data implements Serializable {

        @SerializedName("task")
        public ValmeDexTaskRecord task;

        public final ValmeDexTaskRecord getTask() {
            return this.task;
        }
    }
}
