// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Account endpoints (the app's LoginApi): users kept with the password checksum the app makes,
 * OTPs made per request, sessions in a cookie that end SESSION_HOURS after login by the server's
 * clock, addresses per user. Seeded from the data file's "account" section.
 */
public class AccountApi {
    static final String SESSION_COOKIE = "session";
    static final int SESSION_HOURS = 24;

    public static class Address {
        long brandUserAddressId;
        String addressType, address1, address2, locationName, city, state, zipcode;
    }

    public static class User {
        int brandUserId;
        String userFullName, userEmail, userMobile, countryCode, checksum;
        boolean verified;
        List<Address> addresses = new ArrayList<>();

        public String name() {
            return userFullName;
        }

        public String email() {
            return userEmail;
        }

        public boolean verified() {
            return verified;
        }

        public List<Address> addresses() {
            return addresses;
        }

        /** True when the password is this user's. */
        public boolean hasPassword(String password) {
            return checksum(password, userMobile).equals(checksum);
        }
    }

    /** The OTP last sent to a number, with its purpose and channel. */
    public static class Otp {
        public final String code, purpose;
        public final boolean onCall;

        Otp(String code, String purpose, boolean onCall) {
            this.code = code;
            this.purpose = purpose;
            this.onCall = onCall;
        }
    }

    private static class Body {
        String brandId, countryCode, otpPurpose, value, otp, password, userName, userChecksum;
        String fullName, primaryEmail, primaryMobile, email, oldPassword, newPassword;
    }

    private final State state;
    private final LoyaltyApi loyalty;
    private final String loyaltyName;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextAddressId = 1;

    public AccountApi(State state, LoyaltyApi loyalty) {
        this.state = state;
        this.loyalty = loyalty;
        JsonObject seed = state.data("account");
        loyaltyName = seed.get("loyaltyName").getAsString();
        for (User user : Router.GSON.fromJson(seed.get("users"), User[].class)) {
            users.put(user.userMobile, user);
            for (Address address : user.addresses) {
                nextAddressId = Math.max(nextAddressId, address.brandUserAddressId + 1);
            }
        }
    }

    /** Utils.generatePasswordChecksum of the app. */
    static String checksum(String password, String userName) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public User user(String mobile) {
        return users.get(mobile);
    }

    public Otp lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public int sessionCount() {
        return sessions.size();
    }

    public void register(Router router) {
        router.add("GET", "/v1/auth/brands/{brandId}/users/userName/{userName}", request -> {
            checkBrand(request.path("brandId"));
            User user = users.get(request.path("userName"));
            if (!"true".equals(request.query("completeDetails"))) {
                Map<String, Object> result = new HashMap<>();
                result.put("status", user != null);
                return result;
            }
            User current = sessionUser(request);
            if (current != user) {
                throw new ApiError(403, "AUTH104", "Not your account");
            }
            return current;
        });
        router.add("POST", "/v1/auth/brand/{brandId}/user", request -> {
            checkBrand(request.path("brandId"));
            Body body = request.body(Body.class);
            User user = users.get(body.primaryMobile);
            if (user != null && user.verified) {
                throw new ApiError(409, "USER101", "This number is already registered");
            }
            user = new User();
            user.brandUserId = 1000 + users.size() + 1;
            user.userFullName = body.fullName;
            user.userEmail = body.primaryEmail;
            user.userMobile = body.primaryMobile;
            user.countryCode = body.countryCode;
            user.checksum = checksum(body.password, body.primaryMobile);
            users.put(user.userMobile, user);
            sendOtp(user.userMobile, "VERIFY", false);
            return user;
        });
        router.add("POST", "/v1/auth/sendOtp", request -> {
            Body body = request.body(Body.class);
            checkBrand(body.brandId);
            if (!users.containsKey(body.value)) {
                throw new ApiError(404, "OTP102", "No account for this number");
            }
            sendOtp(body.value, body.otpPurpose, "true".equals(request.query("onCall")));
            return "OTP sent";
        });
        router.add("POST", "/v1.1/auth/verifyOtp", request -> {
            Body body = request.body(Body.class);
            User user = checkOtp(body, "VERIFY");
            user.verified = true;
            return startSession(request, user);
        });
        router.add("POST", "/v1.1/auth/verifyOtp/changePassword", request -> {
            Body body = request.body(Body.class);
            User user = checkOtp(body, "RESET_PASS");
            user.checksum = checksum(body.password, user.userMobile);
            return new HashMap<String, Object>();
        });
        router.add("POST", "/v1.1/auth/user/login", request -> {
            Body body = request.body(Body.class);
            checkBrand(body.brandId);
            User user = users.get(body.userName);
            if (user == null) {
                throw new ApiError(404, "LOGIN103", "No account for this number");
            }
            if (!user.checksum.equals(body.userChecksum)) {
                throw new ApiError(400, "LOGIN104", "Invalid Password");
            }
            if (!user.verified) {
                throw new ApiError(400, "LOGIN105", "Please verify your number");
            }
            return startSession(request, user);
        });
        router.add("POST", "/v1.1/auth/user/logout", request -> {
            sessionUser(request);
            sessions.remove(request.cookie(SESSION_COOKIE));
            request.setCookie(SESSION_COOKIE + "=; Path=/; Max-Age=0");
            return new HashMap<String, Object>();
        });
        router.add("PUT", "/v1/auth/users/updateName", request -> {
            User user = sessionUser(request);
            Body body = request.body(Body.class);
            user.userFullName = body.fullName;
            user.userEmail = body.email;
            return user;
        });
        router.add("PUT", "/v1/auth/users/changePassword", request -> {
            User user = sessionUser(request);
            Body body = request.body(Body.class);
            if (!user.hasPassword(body.oldPassword)) {
                throw new ApiError(400, "PASS101", "Current password is wrong");
            }
            user.checksum = checksum(body.newPassword, user.userMobile);
            return "Password changed";
        });
        router.add("POST", "/v1/auth/users/{brandUserId}/address", request -> {
            User user = sessionUser(request);
            if (!String.valueOf(user.brandUserId).equals(request.path("brandUserId"))) {
                throw new ApiError(403, "AUTH104", "Not your account");
            }
            Address address = request.body(Address.class);
            address.brandUserAddressId = nextAddressId++;
            user.addresses.add(address);
            return user;
        });
        router.add("PUT", "/v1/auth/users/address/{addressId}", request -> {
            User user = sessionUser(request);
            Address address = request.body(Address.class);
            int index = user.addresses.indexOf(address(user, request.path("addressId")));
            address.brandUserAddressId = user.addresses.get(index).brandUserAddressId;
            user.addresses.set(index, address);
            return user;
        });
        router.add("DELETE", "/v1/auth/users/address/{addressId}", request -> {
            User user = sessionUser(request);
            Address address = address(user, request.path("addressId"));
            user.addresses.remove(address);
            return address;
        });
    }

    private void checkBrand(String brandId) {
        if (!state.brandId().equals(brandId)) {
            throw new ApiError(404, "B404", "Brand not found");
        }
    }

    private void sendOtp(String mobile, String purpose, boolean onCall) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, new Otp(code, purpose, onCall));
        System.out.println("[stand-in server] OTP " + code + " for " + mobile + " (" + purpose + (onCall ? ", call)" : ", SMS)"));
    }

    private User checkOtp(Body body, String purpose) {
        checkBrand(body.brandId);
        Otp otp = otps.get(body.value);
        if (otp == null || !otp.purpose.equals(purpose) || !otp.code.equals(body.otp)) {
            throw new ApiError(400, "OTP101", "Invalid OTP");
        }
        otps.remove(body.value);
        return users.get(body.value);
    }

    private Map<String, Object> startSession(Router.Request request, User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(user, state.clock().instant()));
        request.setCookie(SESSION_COOKIE + "=" + token + "; Path=/");
        Map<String, Object> result = new HashMap<>();
        result.put("userVerifiedModel", user);
        if ("true".equals(request.query("isLoyaltyConfReq"))) {
            Map<String, Object> info = new HashMap<>();
            info.put("points", loyalty.points(user.brandUserId));
            Map<String, Object> config = new HashMap<>();
            config.put("name", loyaltyName);
            config.put("userInfo", info);
            result.put("loyaltyConfig", config);
        }
        if ("true".equals(request.query("isMenuCardReq"))) {
            result.put("loyaltyMenuCard", state.data("loyalty").get("menuCard"));
        }
        return result;
    }

    /** The logged-in user's loyalty points, or null when no one is logged in. */
    public Long sessionPoints(Router.Request request) {
        User user = session(request);
        return user == null ? null : loyalty.points(user.brandUserId);
    }

    /** The session's user, or null when there is no session or it has ended. */
    private User session(Router.Request request) {
        String token = request.cookie(SESSION_COOKIE);
        Session session = sessions.get(token);
        if (session != null && state.clock().instant().isAfter(session.started.plus(Duration.ofHours(SESSION_HOURS)))) {
            sessions.remove(token);
            return null;
        }
        return session == null ? null : session.user;
    }

    private record Session(User user, Instant started) {
    }

    User sessionUser(Router.Request request) {
        User user = session(request);
        if (user == null) {
            throw new ApiError(401, "AUTH102", "Please login again");
        }
        return user;
    }

    private static Address address(User user, String id) {
        for (Address address : user.addresses) {
            if (String.valueOf(address.brandUserAddressId).equals(id)) {
                return address;
            }
        }
        throw new ApiError(404, "ADDR101", "No such address");
    }
}
