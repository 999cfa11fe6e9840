package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * The account area's endpoints: phone and email sign-in, password reset, phone binding. Sign-in is a plain stand-in: no message
 * is sent; the code a phone is given is the last six digits of its number, an email's is made from
 * the address, and either is printed to the log as "backend: code for PHONE is CODE". Signing in hands the account a new session token, which the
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
                // several accounts: the user picks one, which signs in with this login's token (and this code, for its captcha reset)
                call.store.sentCodes.remove(phone);
                accounts.forEach(id -> call.store.signInCodes.put(id, code));
                String[] parts = phone.split(" ", 2);
                Map<String, Object> answer = severalAccounts(call, accounts, "multiLoginToken", phone,
                        "This number has several accounts");
                answer.putAll(Reply.obj("mMobileCountryCode", parts[0], "mMobile", parts[1]));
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
            call.store.signInCodes.put(user.id, code);
            return Reply.ok(loginResponse(call, user, phone, newUser));
        });
        // one of a phone's accounts, picked after a login answered 711; or a history account
        server.on("POST", "rest/valmedex/user/login/token", call -> {
            // an account's last session token signs it in again (the history login)
            Store.User last = call.store.users.get(Long.parseLong(call.param("userId", "0")));
            if (call.param("passToken") != null) {
                return last != null && !last.token.isEmpty() && last.token.equals(call.param("passToken"))
                        ? Reply.ok(loginResponse(call, last, "", false))
                        : Reply.error(100111, "Sign-in expired, please sign in again");
            }
            String phone = call.store.multiLoginTokens.get(call.param("multiLoginToken", ""));
            Store.User user = phone == null ? null : call.store.users.get(Long.parseLong(call.param("userId", "0")));
            if (user == null || !accounts(call, phone).contains(user.id)) {
                return Reply.error(100111, "Sign-in expired, please sign in again");
            }
            call.store.multiLoginTokens.remove(call.param("multiLoginToken"));
            return Reply.ok(loginResponse(call, user, phone, false));
        });
        // another account this device signed in to before, named by the service token it keeps
        server.on("POST", "n/user/login/switchUser", call -> {
            String token = call.param("switchUserNewServiceToken", "");
            for (Store.User user : call.store.users.values()) {
                if (!token.isEmpty() && token.equals(user.token)) {
                    return Reply.ok("mUserId", String.valueOf(user.id));
                }
            }
            return Reply.error(100111, "Sign-in expired, please sign in again");
        });
        // after a sign-in and as pages show: the caller's session checked, its info synced, its login traced
        server.on("POST", "rest/n/token/infra/checkToken", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            String email = "";
            for (Map.Entry<String, Long> entry : call.store.emailAccounts.entrySet()) {
                email = entry.getValue() == me.id ? entry.getKey() : email;
            }
            return Reply.ok("name", me.name, "icon", me.avatar, "email", email);
        });
        server.on("POST", "n/user/login/synUserInfo", call -> call.user() == null ? Reply.notSignedIn() : Reply.ok());
        // the account of the signed-in caller is active (data true) unless the trace asks to deactivate it
        server.on("POST", "app/account/trace/login", call -> call.user() == null ? Reply.notSignedIn()
                : Reply.ok("data", !Boolean.parseBoolean(call.param("deactivate", "false"))));
        // email: sign-in with a password, registration and password reset by an emailed code
        server.on("POST", "pass/ksi18n/email/check", call ->
                registered(call)
                        ? Reply.error(100120, "This email is already registered") : Reply.ok());
        server.on("POST", "pass/ksi18n/email/code", call -> {
            String email = email(call);
            String code = String.format("%06d", Math.floorMod(email.hashCode(), 1_000_000));
            call.store.emailCodes.put(email, code);
            System.out.println("backend: code for " + email + " is " + code);
            return Reply.ok();
        });
        // only the password reset checks a code on its own: an email no account uses has no password to reset
        server.on("POST", "pass/ksi18n/email/code/verify", call ->
                !registered(call)
                        ? Reply.error(100110, "No account uses this email")
                        : emailCodeMatches(call) ? Reply.ok() : Reply.error(100110, "Wrong verification code"));
        server.on("POST", "pass/ksi18n/register/email", call -> {
            String email = email(call);
            if (!emailCodeMatches(call)) {
                return Reply.error(100110, "Wrong verification code");
            }
            if (registered(call)) {
                return Reply.error(100120, "This email is already registered");
            }
            Store.User user = call.store.addUser(email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
            call.store.emailAccounts.put(email, user.id);
            call.store.passwords.put(user.id, call.param("password", ""));
            call.store.emailCodes.remove(email);
            return Reply.ok(loginResponse(call, user, "", true));
        });
        server.on("POST", "pass/ksi18n/login/emailPassword", call -> {
            Long id = call.store.emailAccounts.get(email(call));
            // an email that several accounts share signs in the one whose password this is
            for (long shared : call.store.sharedEmails.getOrDefault(email(call), Collections.emptyList())) {
                id = passwordMatches(call, shared) ? Long.valueOf(shared) : id;
            }
            if (id == null || !passwordMatches(call, id)) {
                // a code of the 100110 family: the app shows such a refusal's message
                return Reply.error(100110130, "Wrong email or password");
            }
            return Reply.ok(loginResponse(call, call.store.users.get(id), "", false));
        });
        server.on("POST", "pass/ksi18n/password/resetByEmail", call -> {
            Long id = call.store.emailAccounts.get(email(call));
            List<Long> shared = call.store.sharedEmails.get(email(call));
            if ((id == null && shared == null) || !emailCodeMatches(call)) {
                return Reply.error(100110, "Wrong verification code");
            }
            if (shared != null) {
                // several accounts: the user picks the one whose password is reset with this token
                call.store.emailCodes.remove(email(call));
                return severalAccounts(call, shared, "resetToken", email(call), "This email has several accounts");
            }
            if (call.param("password", "").length() < 8) {
                // the rule the page's hint names, as the email registration's own check has it
                return Reply.error(100131, "The password needs at least 8 characters");
            }
            call.store.passwords.put(id, call.param("password", ""));
            call.store.emailCodes.remove(email(call));
            return Reply.ok(loginResponse(call, call.store.users.get(id), "", false));
        });
        // the signed-in account's new password, with the code it signed in with (the captcha reset)
        server.on("POST", "n/user/password/reset", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            if (!call.param("smsCode", "").equals(call.store.signInCodes.get(me.id))) {
                return Reply.error(100110, "Wrong verification code");
            }
            call.store.passwords.put(me.id, call.param("password", ""));
            call.store.signInCodes.remove(me.id);
            return Reply.ok(loginResponse(call, me, "", false));
        });
        // the password of one of an email's accounts, picked after a reset answered 711
        server.on("POST", "n/user/reset/byToken", call -> {
            String email = call.store.multiLoginTokens.get(call.param("resetToken", ""));
            Store.User user = call.store.users.get(Long.parseLong(call.param("userId", "0")));
            if (email == null || user == null
                    || !call.store.sharedEmails.getOrDefault(email, Collections.emptyList()).contains(user.id)) {
                return Reply.error(100111, "The reset has expired, please start again");
            }
            if (call.param("password", "").isEmpty()) {
                return Reply.error(100131, "Enter a new password");
            }
            call.store.passwords.put(user.id, call.param("password"));
            call.store.multiLoginTokens.remove(call.param("resetToken"));
            return Reply.ok(loginResponse(call, user, "", false));
        });
        // the account risk check: a plain stand-in that finds no risk, so the check settles at once
        server.on("POST", "rest/n/loginRegister/unified/verify", call -> Reply.ok("isCheckResult", true));
        // the profile a new account fills in after registering (register user info): its nickname
        server.on("POST", "n/user/modify", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            if (call.param("user_name", me.name).trim().isEmpty()) {
                // a code of the 100110 family, as the app shows such a refusal's message
                return Reply.error(100110170, "Enter a nickname");
            }
            me.name = call.param("user_name", me.name);
            return Reply.ok("mUserName", me.name, "mUserSex", call.param("user_sex", "U"), "mHeadUrl", me.avatar);
        });
        // phone binding and change, for the signed-in account
        server.on("POST", "n/user/bind/verify", call -> {
            Store.User me = call.user();
            String phone = phone(call);
            if (me == null) {
                return Reply.notSignedIn();
            }
            if (!call.param("mobileCode", "").equals(call.store.sentCodes.get(phone))) {
                return Reply.error(100110, "Wrong verification code");
            }
            if (!accounts(call, phone).isEmpty()) {
                // a code of the 100110 family, as the app shows such a refusal's message
                return Reply.error(100110160, "This number is bound to another account");
            }
            unbind(call, me);
            call.store.phoneAccounts.computeIfAbsent(phone, key -> new ArrayList<>()).add(me.id);
            call.store.sentCodes.remove(phone);
            return Reply.ok();
        });
        // the change-phone page's first step: the code sent to the bound number
        server.on("POST", "n/user/verify/mobile", call -> call.user() == null ? Reply.notSignedIn()
                : call.param("mobileCode", "").equals(call.store.sentCodes.get(phone(call))) ? Reply.ok()
                : Reply.error(100110, "Wrong verification code"));
        // a code to the bound number is the only way to verify: an account with none has no way here
        server.on("POST", "n/user/rebind/verifyCheck", call -> call.user() == null
                ? Reply.notSignedIn()
                : Reply.ok("mNeedVerify", true, "mVerifyMethods", call.store.phoneAccounts.values().stream()
                        .anyMatch(ids -> ids.contains(call.user().id)) ? Collections.singletonList("sms") : Collections.emptyList()));
        server.on("POST", "n/user/rebind/mobile", call -> {
            Store.User me = call.user();
            String oldPhone = call.param("countryCode", "") + " " + call.param("phone", "");
            String newPhone = call.param("newMobileCountryCode", "") + " " + call.param("newMobile", "");
            if (me == null) {
                return Reply.notSignedIn();
            }
            if (!accounts(call, oldPhone).contains(me.id)) {
                return Reply.error(100150, "That is not this account's number");
            }
            if (!call.param("verifyCode", "").equals(call.store.sentCodes.get(oldPhone))
                    || !call.param("newVerifyCode", "").equals(call.store.sentCodes.get(newPhone))) {
                return Reply.error(100110, "Wrong verification code");
            }
            if (!accounts(call, newPhone).isEmpty()) {
                return accounts(call, newPhone).contains(me.id) ? Reply.error(100110161, "This number is already this account's")
                        : Reply.error(100110160, "This number is bound to another account");
            }
            unbind(call, me);
            call.store.phoneAccounts.computeIfAbsent(newPhone, key -> new ArrayList<>()).add(me.id);
            call.store.sentCodes.remove(oldPhone);
            call.store.sentCodes.remove(newPhone);
            return Reply.ok();
        });
        // the login pages' pictures (app.loginpopup.CheckStatHelper): the loading animations, a ring
        // turning once a second in Lottie's format (type 2, on the blue confirm buttons, white;
        // type 1 blue), and the login icon as a placeholder picture
        server.on("GET", "net_icon/{file}", call -> {
            String file = call.request.getRequestUrl().pathSegments().get(1);
            if (!file.startsWith("login_animation_")) {
                return Reply.placeholder(file);
            }
            String colour = file.startsWith("login_animation_2") ? "[1,1,1,1]" : "[0.12,0.53,0.9,1]";
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                    "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":48,\"h\":48,\"assets\":[],"
                    + "\"layers\":[{\"ind\":1,\"ty\":4,\"ip\":0,\"op\":30,\"st\":0,\"ks\":{"
                    + "\"r\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"i\":{\"x\":[1],\"y\":[1]},\"o\":{\"x\":[0],\"y\":[0]}},{\"t\":30,\"s\":[360]}]},"
                    + "\"p\":{\"a\":0,\"k\":[24,24]}},\"shapes\":[{\"ty\":\"el\",\"p\":{\"a\":0,\"k\":[0,0]},\"s\":{\"a\":0,\"k\":[36,36]}},"
                    + "{\"ty\":\"tm\",\"s\":{\"a\":0,\"k\":0},\"e\":{\"a\":0,\"k\":75},\"o\":{\"a\":0,\"k\":0},\"m\":1},"
                    + "{\"ty\":\"st\",\"c\":{\"a\":0,\"k\":" + colour + "},\"o\":{\"a\":0,\"k\":100},\"w\":{\"a\":0,\"k\":4},\"lc\":2,\"lj\":1}]}]}");
        });
    }

    /**
     * The answer that a phone or email (key) has several accounts (711): the accounts, and the
     * token (under tokenName) that the picked one goes on with.
     */
    private static Map<String, Object> severalAccounts(Call call, List<Long> accounts, String tokenName, String key, String message) {
        String token = tokenName + call.store.nextId();
        call.store.multiLoginTokens.put(token, key);
        List<Object> users = new ArrayList<>();
        for (long id : accounts) {
            Store.User user = call.store.users.get(id);
            users.add(Reply.obj("mId", String.valueOf(id), "mName", user.name, "mHeadUrl", user.avatar));
        }
        Map<String, Object> answer = Reply.error(711, message);
        answer.putAll(Reply.obj("mTokenLoginInfo", Reply.obj(tokenName, token), "mMultiUserInfos", users));
        return answer;
    }

    /**
     * Whether the call's password is the account's: as it was set, or its SHA-512 digest, which
     * is what a reset by token sends and stores.
     */
    private static boolean passwordMatches(Call call, long id) {
        String password = call.param("password", "");
        String stored = call.store.passwords.get(id);
        return !password.isEmpty() && (password.equals(stored) || DigestUtils.sha512Hex(password).equals(stored));
    }

    /** The phone of a call's mobileCountryCode and mobile, as the store keys it. */
    private static String phone(Call call) {
        return call.param("mobileCountryCode", "") + " " + call.param("mobile", "").replaceAll("\\D", "");
    }

    private static String email(Call call) {
        return call.param("email", "").trim().toLowerCase(java.util.Locale.ROOT);
    }

    /** Whether an account uses the call's email, alone or with others (studio@example.com). */
    private static boolean registered(Call call) {
        return call.store.emailAccounts.containsKey(email(call))
                || !call.store.sharedEmails.getOrDefault(email(call), Collections.emptyList()).isEmpty();
    }

    private static boolean emailCodeMatches(Call call) {
        String code = call.store.emailCodes.get(email(call));
        return code != null && code.equals(call.param("emailCode"));
    }

    /** Takes the account off the phone it signed in with. */
    private static void unbind(Call call, Store.User user) {
        for (List<Long> accounts : call.store.phoneAccounts.values()) {
            accounts.remove(user.id);
        }
    }

    /** The phone's accounts the store still holds (a deleted one, logged off, is gone). */
    private static List<Long> accounts(Call call, String phone) {
        List<Long> accounts = new ArrayList<>(call.store.phoneAccounts.getOrDefault(phone, Collections.emptyList()));
        accounts.removeIf(id -> !call.store.users.containsKey(id));
        return accounts;
    }

    /** A login's answer as the app's LoginResponse reads it; the user gets a new session token. */
    static Object[] loginResponse(Call call, Store.User user, String phone, boolean newUser) {
        user.token = "st" + user.id + "x" + call.store.nextId();
        String[] parts = phone.isEmpty() ? new String[]{""} : phone.split(" ", 2);
        Map<String, Object> info = Reply.obj("mId", String.valueOf(user.id), "mName", user.name, "mHeadUrl", user.avatar);
        return new Object[]{"mUserId", String.valueOf(user.id), "mUserInfo", info,
                "mMobileCountryCode", parts[0], "mMobile", parts.length > 1 ? parts[1] : "",
                "mToken", user.token, "mPassToken", user.token, "mApiServiceToken", user.token,
                "mH5ServiceToken", user.token, "mIsNewRegisterUser", newUser};
    }
}
