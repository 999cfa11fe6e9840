/*
 * Turns raw group packets into typed results. parseResponse checks login state first, then
 * connectivity, then decodes a successful packet's body into the requested nano protobuf message.
 * Every other case becomes a coded GroupResult with an error text. toErrorResponse builds a packet
 * from an exception, and parseResponse later reports that packet as code 1004 carrying the
 * exception's message.
 */
package app.im;

import log.Logger2;
import app.net.PacketData;
import utils.NetworkUtils;
import app.result.GroupResult;
import util.StringUtils2;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.SignalManager;

public abstract class BaseGroupClient {

    public final String clientTag;

    public BaseGroupClient(String clientTag) {
        this.clientTag = clientTag;
    }

    /**
     * The packet's cmd doubles as the error code and its name as the error text. Passed to
     * parseResponse while logged in and online, it yields code 1004 with the exception message, or
     * an empty text when the message is null.
     */
    public PacketData toErrorResponse(@androidx.annotation.NonNull Exception e) {
        PacketData response = new PacketData();
        response.setCmd(1004);
        response.setName(StringUtils2.emptyIfNull(e.getMessage()));
        return response;
    }

    /**
     * The checks run in a fixed order, so a logged-out user gets 1000 even when offline or when
     * the response is good. The response itself is inspected only after both the login and network
     * checks pass.
     */
    public static <T extends MessageNano> GroupResult<T> parseResponse(PacketData response, Class<T> responseClass) {
        if (!SignalManager.getInstance().getUserInfo().isLoggedIn()) {
            Logger2.log("GroupClient", "fail, user not login");
            GroupResult<T> result = new GroupResult<>(1000);
            result.setErrorMsg("user not login");
            return result;
        }

        if (!NetworkUtils.isConnected()) {
            GroupResult<T> result = new GroupResult<>(1002);
            result.setErrorMsg("no network");
            return result;
        }

        // Success needs a non-null packet, a non-null body and cmd 0. A cmd-0 packet without a
        // body falls through to the final branch and comes back with code 0, no payload and the
        // packet's name as its message.
        if (response != null && response.getBody() != null && response.getCmd() == 0) {
            try {
                // newInstance needs an accessible no-argument constructor; if it fails, the
                // generic catch below reports 1005 with the exception text.
                T t = responseClass.newInstance();
                MessageNano.mergeFrom(t, response.getBody());
                return new GroupResult<>(0, t);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                GroupResult<T> result = new GroupResult<>(1005);
                result.setErrorMsg("InvalidProtocolBufferNanoException");
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                GroupResult<T> result = new GroupResult<>(1005);
                result.setErrorMsg("Exception: " + e.getMessage());
                return result;
            }
        }

        // A non-zero cmd passes through as the error code, for example cmd 1004 from
        // toErrorResponse. A null packet is reported as 2001.
        int errCode = response != null ? response.getCmd() : 2001;
        GroupResult<T> result = new GroupResult<>(errCode);
        result.setErrorMsg(response == null ? "no response" : response.getName());
        return result;
    }

}
