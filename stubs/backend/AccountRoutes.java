package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The account area's endpoints: phone sign-in. Sign-in is a plain stand-in: no message is sent,
 * the code a phone is given is the last six digits of its number, and it is printed to the log as
 * "backend: code for PHONE is CODE". Signing in hands the account a new session token, which the
 * app sends back as its "token" cookie. A phone nobody has yet gets a new account.
 */
final class AccountRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        // whether the phone signs in to an existing account
        server.on("POST", "rest/valmedex/user/mobile/checker", call ->
                Reply.ok("mCanLogin", !accounts(call, phone(call)).isEmpty()));
        server.on("POST", "rest/valmedex/user/requestMobileCode", call -> {
            String phone = phone(call);
            String digits = call.param("mobile", "").replaceAll("\\D", "");
            if (digits.isEmpty()) {
                return Reply.error(100101, "Enter a phone number");
            }
            String code = String.format("%6s", digits.substring(Math.max(0, digits.length() - 6))).replace(' ', '0');
            call.store.sentCodes.put(phone, code);
            System.out.println("backend: code for " + phone + " is " + code);
            return Reply.ok();
        });
        server.on("POST", "rest/valmedex/user/login/mobileVerifyCode", call -> {
            String phone = phone(call);
            String code = call.store.sentCodes.get(phone);
            if (code == null || !code.equals(call.param("mobileCode"))) {
                return Reply.error(100110, "Wrong verification code");
            }
            List<Long> accounts = accounts(call, phone);
            if (accounts.size() > 1) {
                // several accounts: the user picks one, which signs in with this login's token
                call.store.sentCodes.remove(phone);
                String token = "multi" + call.store.nextId();
                call.store.multiLoginTokens.put(token, phone);
                List<Object> users = new ArrayList<>();
                for (long id : accounts) {
                    Store.User user = call.store.users.get(id);
                    users.add(Reply.obj("mId", String.valueOf(id), "mName", user.name, "mHeadUrl", user.avatar));
                }
                String[] parts = phone.split(" ", 2);
                Map<String, Object> answer = Reply.error(711, "This number has several accounts");
                answer.putAll(Reply.obj("mMobileCountryCode", parts[0], "mMobile", parts[1],
                        "mTokenLoginInfo", Reply.obj("multiLoginToken", token), "mMultiUserInfos", users));
                return answer;
            }
            boolean newUser = accounts.isEmpty();
            if (newUser) {
                String digits = call.param("mobile", "");
                Store.User user = call.store.addUser("User " + digits.substring(Math.max(0, digits.length() - 4)));
                call.store.phoneAccounts.computeIfAbsent(phone, key -> new ArrayList<>()).add(user.id);
                accounts = Collections.singletonList(user.id);
            }
            call.store.sentCodes.remove(phone);
            Store.User user = call.store.users.get(accounts.get(0));
            return Reply.ok(loginResponse(call, user, phone, newUser));
        });
        // one of a phone's accounts, picked after a login answered 711
        server.on("POST", "rest/valmedex/user/login/token", call -> {
            String phone = call.store.multiLoginTokens.get(call.param("multiLoginToken", ""));
            Store.User user = phone == null ? null : call.store.users.get(Long.parseLong(call.param("userId", "0")));
            if (user == null || !accounts(call, phone).contains(user.id)) {
                return Reply.error(100111, "Sign-in expired, please sign in again");
            }
            call.store.multiLoginTokens.remove(call.param("multiLoginToken"));
            return Reply.ok(loginResponse(call, user, phone, false));
        });
        // the signed-in user's profile
        server.on("GET", "app/user/profile", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.error(109, "Please sign in");
            }
            return Reply.ok("data", Reply.obj("userId", me.id, "userName", me.name,
                    "userAvatar", Collections.singletonList(me.avatar), "introduction", me.introduction));
        });
    }

    /** The phone of a call's mobileCountryCode and mobile, as the store keys it. */
    private static String phone(Call call) {
        return call.param("mobileCountryCode", "") + " " + call.param("mobile", "").replaceAll("\\D", "");
    }

    private static List<Long> accounts(Call call, String phone) {
        return call.store.phoneAccounts.getOrDefault(phone, Collections.emptyList());
    }

    /** A login's answer as the app's LoginResponse reads it; the user gets a new session token. */
    static Object[] loginResponse(Call call, Store.User user, String phone, boolean newUser) {
        user.token = "st" + user.id + "x" + call.store.nextId();
        String[] parts = phone.split(" ", 2);
        Map<String, Object> info = Reply.obj("mId", String.valueOf(user.id), "mName", user.name, "mHeadUrl", user.avatar);
        return new Object[]{"mUserId", String.valueOf(user.id), "mUserInfo", info,
                "mMobileCountryCode", parts[0], "mMobile", parts.length > 1 ? parts[1] : "",
                "mToken", user.token, "mPassToken", user.token, "mApiServiceToken", user.token,
                "mH5ServiceToken", user.token, "mIsNewRegisterUser", newUser};
    }
}
