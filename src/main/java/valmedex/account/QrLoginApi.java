package valmedex.account;

import kl2.c_2;
import kl2.e_2;
import kl2.o_2;

import mh2.t_2;

import model.FeedItemComponent;

import response.Response2;

/**
 * Login by QR code: scanning, accepting and cancelling all refer to the same qrLoginToken.
 */
public interface QrLoginApi {
    @e_2
    @o_2("/rest/valmedex/user/login/qrcode/cancel")
    t_2<Response2<FeedItemComponent>> cancelQrLogin(@c_2("qrLoginToken") String str);

    /**
     * Sends the confirm choice and prefetchPhoneNumber along with the token.
     */
    @e_2
    @o_2("/rest/valmedex/user/login/qrcode/accept")
    t_2<Response2<FeedItemComponent>> acceptQrLogin(@c_2("qrLoginToken") String str, @c_2("confirm") boolean z, @c_2("prefetchPhoneNumber") String str2);

    @e_2
    @o_2("n/search/scanEvent")
    t_2<Response2<Object>> scanActivityEvent(@c_2("activityId") String str);

    @e_2
    @o_2("/rest/valmedex/user/login/qrcode/scan")
    t_2<Response2<FeedItemComponent>> scanQrCode(@c_2("qrLoginToken") String str);
}
