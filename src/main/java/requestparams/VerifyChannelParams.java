package requestparams;

/** The channel a verification code goes through ("mail" for an email code), sent as its name. */
public class VerifyChannelParams {

    public final String channel;

    public VerifyChannelParams(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return channel;
    }
}
