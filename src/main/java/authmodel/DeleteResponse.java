package authmodel;

import com.google.gson.annotations.SerializedName;

/** The verification server's answer to a device delete: its status (1 when deleted). */
public class DeleteResponse {
    @SerializedName("data")
    public Data data;

    public boolean hasData() {
        return data != null;
    }

    public static class Data {
        @SerializedName("status")
        public int status;
    }
}
