package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendStandIn.ApiError;

import static backend.BackendStandIn.GSON;

/**
 * The stand-in's state: the restaurant data loaded from data.json, and the users, sessions, OTPs,
 * carts, orders, bookings and loyalty points that requests create. Every answer is computed here.
 * Times are epoch seconds unless a name says otherwise.
 */
public class Store {
    static final String DATA_FILE = "stubs/backend/backend/data.json";

    final JsonObject data;
    final Payments payments = new Payments();
    String baseUrl;
    private final Random random = new Random();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    /** When each OTP went out; an OTP is good for OTP_SECONDS. */
    private final Map<String, Long> otpIssued = new HashMap<>();
    static final long OTP_SECONDS = 600;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> skus = new HashMap<>();
    private final List<JsonObject> sdkEvents = new ArrayList<>();
    private final List<JsonObject> pushes = new ArrayList<>();
    private final List<JsonObject> referrals = new ArrayList<>();
    private final Map<String, JsonObject> referralUsers = new LinkedHashMap<>();
    private String lastOtp;
    private long clockOffset;
    private int nextId = 1000;

    Store(JsonObject data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
        for (JsonElement c : data.getAsJsonArray("menu")) indexSkus(c.getAsJsonObject());
        for (JsonObject e : objects(data, "events")) {
            long start = clock().toLocalDate().plusDays(integer(e, "inDays")).atTime(LocalTime.parse(str(e, "startTime"))).atZone(zone()).toEpochSecond();
            e.add("schedule", array(List.of(obj("startDateTime", start, "endDateTime", start + integer(e, "hours") * 3600L))));
            e.addProperty("bookingStartDate", now() - 30 * 86400L);
            e.addProperty("bookingEndDate", start);
            e.addProperty("lastDayToCancel", start - 86400L);
            for (String k : new String[]{"inDays", "startTime", "hours"}) e.remove(k);
        }
    }

    /** Reads the data file; "{base}" in it stands for this server's own address (images are served here). */
    static Store load(String baseUrl) throws IOException {
        File f = new File(DATA_FILE);
        if (!f.exists()) f = new File(System.getProperty("user.dir"), DATA_FILE);
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        return new Store(new JsonParser().parse(text).getAsJsonObject(), baseUrl);
    }

    /** A plain image of one colour picked from the name, for every picture the data names. */
    static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- hooks for tests

    /** The OTP most recently sent, as the user would read it from the SMS or mail. */
    public synchronized String lastOtp() {
        return lastOtp;
    }

    /** Moves the stand-in's clock, so orders advance and outlets open or close as time passes. */
    public synchronized void advanceClock(long seconds) {
        clockOffset += seconds;
    }

    /** Moves one order to its next state now, as the outlet would. */
    public synchronized String advanceOrder(String ltOrderId) {
        JsonObject o = orders.get(ltOrderId);
        if (o == null) throw new ApiError(404, "ORDER404", "No such order");
        nextState(o);
        return str(o, "currentState");
    }

    public synchronized JsonObject order(String ltOrderId) {
        return orders.get(ltOrderId);
    }

    public synchronized List<JsonObject> bookings() {
        return new ArrayList<>(bookings.values());
    }

    /** The devices that synced a push token or saw a notification (deviceToken, lastSeen). */
    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized List<JsonObject> sdkEvents() {
        return new ArrayList<>(sdkEvents);
    }

    /** The referral server's record: link clicks, invites counted and contact uploads. */
    public synchronized List<JsonObject> referrals() {
        return new ArrayList<>(referrals);
    }

    public synchronized User user(String username) {
        return findUser(username);
    }

    /** A verified account, as if it had registered earlier. */
    public synchronized User addUser(String fullName, String email, String mobile, String password) {
        User u = newUser(obj("fullName", fullName, "primaryEmail", email, "primaryMobile", mobile, "password", password,
                "countryCode", str(data.getAsJsonObject("config"), "countryCode")));
        u.verified = true;
        return u;
    }

    long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static JsonObject list(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return obj("result", a, "status", 200);
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String unquote(String s) {
        return s == null ? null : s.replace("\"", "");
    }

    public JsonElement data(String key) {
        return data.get(key);
    }

    static String hmac(String key, String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---------------------------------------------------------------- sessions and users

    public final class Session {
        final String token;
        final String deviceId;
        Integer userId;
        Cart cart;

        Session(String token, String deviceId) {
            this.token = token;
            this.deviceId = deviceId;
        }

        /** The logged-in user, or null for a guest. */
        User member() {
            return userId == null ? null : users.get(userId);
        }

        User user() {
            User u = member();
            if (u == null) throw new ApiError(401, "LOGIN101", "Please login to continue");
            return u;
        }

        /** The session's cart; useLoyalty, when given, says whether the user's points are applied to it. */
        Cart cart(Boolean useLoyalty) {
            if (cart == null) throw new ApiError(400, "CART101", "Your cart is empty");
            if (useLoyalty != null) cart.useLoyalty = useLoyalty;
            return cart;
        }

        Cart resetCart(JsonObject m) {
            synchronized (Store.this) {
                cart = new Cart(this, Integer.parseInt(str(m, "outletId")), str(m, "locationId") == null ? null : Integer.valueOf(str(m, "locationId")),
                        Integer.parseInt(str(m, "orderType")), null);
                return cart;
            }
        }
    }

    public static final class User {
        public final int id;
        public String fullName, email, mobile, countryCode, checksum;
        public boolean verified;
        public long points;
        public int transactionCount;
        public double transactionAmount;
        public final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();

        User(int id) {
            this.id = id;
        }
    }

    /**
     * A new session for a device that signed "'deviceToken''channel''siteId'" with the app's key; a device
     * that presents its still-open session (the app restarted) keeps it, with its login.
     */
    synchronized String openSession(String deviceId, String signature, String channelId, String siteId, String current) {
        if (!str(data, "restaurantId").equals(siteId)) throw new ApiError(404, "CONFIG103", "Unknown site");
        // A device without an id signs "null" and its empty header arrives as "" (Retrofit's OkClient).
        boolean valid = false;
        for (String id : deviceId == null || deviceId.isEmpty() ? new String[]{"", "null"} : new String[]{deviceId})
            valid |= hmac(str(data, "configSigningKey"), "'" + id + "''" + channelId + "''" + siteId + "'").equalsIgnoreCase(signature);
        if (!valid) throw new ApiError(401, "CONFIG101", "Invalid signature");
        Session open = current == null ? null : sessions.get(current);
        if (open != null && java.util.Objects.equals(open.deviceId, deviceId)) return current;
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(token, deviceId));
        return token;
    }

    synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new ApiError(401, "CONFIG102", "Session expired");
        return s;
    }

    private boolean emailPrimary() {
        return bool(data.getAsJsonObject("config"), "emailPrimary");
    }

    private String username(User u) {
        return emailPrimary() ? u.email : u.mobile;
    }

    private User findUser(String username) {
        if (username == null) return null;
        for (User u : users.values())
            if (username.equalsIgnoreCase(u.email) || username.equals(u.mobile)) return u;
        return null;
    }

    /** The password checksum as the app computes it before login (Utils.generatePasswordChecksum). */
    public static String checksum(String password, String username) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((password + username).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject flags() {
        JsonObject c = data.getAsJsonObject("config");
        return obj("emailPrimary", bool(c, "emailPrimary"), "otpOnCall", bool(c, "otpOnCall"), "otpOnSms", bool(c, "otpOnSms"),
                "otpOnEmail", bool(c, "otpOnEmail"), "verificationEnabled", bool(c, "verificationEnabled"));
    }

    synchronized JsonObject userExists(String username) {
        return obj("status", findUser(username) != null);
    }

    JsonObject userModel(User u) {
        return obj("brandUserId", u.id, "userId", u.id, "brandId", integer(data, "restaurantId"), "userFullName", u.fullName,
                "userEmail", u.email, "userMobile", u.mobile, "countryCode", u.countryCode, "type", emailPrimary() ? "EMAIL" : "MOBILE");
    }

    JsonObject details(User u) {
        return obj("brandUserId", u.id, "userId", u.id, "brandId", integer(data, "restaurantId"), "fullName", u.fullName,
                "primaryEmail", u.email, "primaryMobile", u.mobile, "brandUserAddresses", array(u.addresses));
    }

    synchronized JsonObject userDetails(Session s, String username) {
        User u = s.user();
        if (findUser(username) != null && findUser(username) != u) throw new ApiError(403, "LOGIN106", "Not your account");
        return details(u);
    }

    /** What login and OTP checks answer: the user, the loyalty config and the menu card. */
    private JsonObject signIn(Session s, User u) {
        s.userId = u.id;
        return obj("userVerifiedModel", userModel(u), "loyaltyConfig", loyaltyConfig(u), "loyaltyMenuCard", menuCard(u));
    }

    synchronized JsonObject login(Session s, JsonObject m) {
        User u = findUser(str(m, "userName"));
        if (u == null) throw new ApiError(404, "LOGIN103", "No account with this username");
        if (!u.checksum.equals(str(m, "userChecksum")))
            throw new ApiError(401, "LOGIN104", "Invalid username or password");
        if (!u.verified) {
            issueOtp(username(u), "VERIFY");
            throw new ApiError(401, "LOGIN105", "Please verify your account");
        }
        return signIn(s, u);
    }

    private String issueOtp(String value, String purpose) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(value + "|" + purpose, otp);
        otpIssued.put(value + "|" + purpose, now());
        lastOtp = otp;
        return otp;
    }

    private void checkOtp(String value, String purpose, String otp) {
        String expected = otps.get(value + "|" + purpose);
        if (expected == null || !expected.equals(otp)) throw new ApiError(400, "OTP101", "Invalid OTP");
        if (now() - otpIssued.get(value + "|" + purpose) > OTP_SECONDS) throw new ApiError(400, "OTP102", "This OTP has expired");
        otps.remove(value + "|" + purpose);
    }

    synchronized JsonObject sendOtp(JsonObject m, boolean overCall) {
        String value = str(m, "value"), purpose = str(m, "otpPurpose");
        User u = findUser(value);
        if (u == null && !"VERIFY_REGISTERATION".equals(purpose)) throw new ApiError(404, "LOGIN103", "No account with this username");
        if (u != null && "VERIFY_REGISTERATION".equals(purpose)) throw new ApiError(409, "REGISTER101", "An account with this username exists");
        issueOtp(value, purpose);
        return obj("value", value, "type", str(m, "type"), "overCall", overCall);
    }

    synchronized JsonObject verifyOtp(Session s, JsonObject m) {
        User u = findUser(str(m, "value"));
        if (u == null) throw new ApiError(404, "LOGIN103", "No account with this username");
        checkOtp(str(m, "value"), str(m, "otpPurpose"), str(m, "otp"));
        u.verified = true;
        return signIn(s, u);
    }

    synchronized JsonObject verifyOtpChangePassword(Session s, JsonObject m) {
        User u = findUser(str(m, "value"));
        if (u == null) throw new ApiError(404, "LOGIN103", "No account with this username");
        checkOtp(str(m, "value"), "RESET_PASS", str(m, "otp"));
        u.verified = true;
        u.checksum = checksum(str(m, "password"), username(u));
        return signIn(s, u);
    }

    private User newUser(JsonObject m) {
        String email = str(m, "primaryEmail"), mobile = str(m, "primaryMobile");
        if (findUser(email) != null || findUser(mobile) != null) throw new ApiError(409, "REGISTER101", "An account with this username exists");
        User u = new User(nextId++);
        u.fullName = str(m, "fullName");
        u.email = email;
        u.mobile = mobile;
        u.countryCode = str(m, "countryCode");
        u.checksum = checksum(str(m, "password"), username(u));
        u.points = integer(data.getAsJsonObject("loyalty"), "signupPoints");
        if (u.points > 0) credit(u, "SIGNUP", "Welcome points", u.points);
        users.put(u.id, u);
        return u;
    }

    /** Registration: with verification on, only an OTP goes out and the account waits for it. */
    synchronized JsonObject createUser(Session s, JsonObject m) {
        if (bool(data.getAsJsonObject("config"), "verificationEnabled")) {
            String value = emailPrimary() ? str(m, "primaryEmail") : str(m, "primaryMobile");
            if (findUser(value) != null) throw new ApiError(409, "REGISTER101", "An account with this username exists");
            issueOtp(value, "VERIFY_REGISTERATION");
            return obj("otpSend", true);
        }
        User u = newUser(m);
        u.verified = true;
        s.userId = u.id;
        return obj("otpSend", false, "userResponse", userModel(u));
    }

    synchronized JsonObject verifyAndRegister(Session s, JsonObject m) {
        JsonObject dto = m.getAsJsonObject("verifyOTPDto");
        checkOtp(str(dto, "value"), "VERIFY_REGISTERATION", str(dto, "otp"));
        m.addProperty("countryCode", str(dto, "countryCode"));
        User u = newUser(m);
        u.verified = true;
        return signIn(s, u);
    }

    private JsonObject address(JsonObject m, int id, User u) {
        JsonObject a = copy(m);
        a.addProperty("brandUserAddressId", id);
        a.addProperty("brandUserId", u.id);
        JsonObject loc = locality(str(a, "locationId"));
        if (loc != null) {
            a.addProperty("locationName", str(loc, "locationName"));
            a.addProperty("city", cityName(integer(loc, "cityId")));
            if (str(a, "zipcode") == null) a.addProperty("zipcode", str(loc, "pincode"));
        }
        return a;
    }

    private JsonObject ownAddress(User u, int addressId) {
        for (JsonObject a : u.addresses) if (integer(a, "brandUserAddressId") == addressId) return a;
        throw new ApiError(404, "ADDRESS404", "No such address");
    }

    synchronized JsonObject addAddress(Session s, int brandUserId, JsonObject m) {
        User u = s.user();
        if (u.id != brandUserId) throw new ApiError(403, "LOGIN106", "Not your account");
        u.addresses.add(address(m, nextId++, u));
        return details(u);
    }

    synchronized JsonObject editAddress(Session s, int addressId, JsonObject m) {
        User u = s.user();
        u.addresses.set(u.addresses.indexOf(ownAddress(u, addressId)), address(m, addressId, u));
        return details(u);
    }

    synchronized JsonObject deleteAddress(Session s, int addressId) {
        User u = s.user();
        JsonObject a = ownAddress(u, addressId);
        u.addresses.remove(a);
        return a;
    }

    synchronized String changePassword(Session s, JsonObject m) {
        User u = s.user();
        if (!u.checksum.equals(checksum(str(m, "currentPassword"), username(u))))
            throw new ApiError(400, "PASSWORD101", "Current password is wrong");
        u.checksum = checksum(str(m, "newPassword"), username(u));
        return "Password changed";
    }

    synchronized JsonObject updateProfile(Session s, JsonObject m) {
        User u = s.user();
        u.fullName = str(m, "fullName");
        return details(u);
    }

    synchronized JsonObject logout(Session s) {
        s.user();
        s.userId = null;
        s.cart = null;
        return obj("loyaltyConfig", loyaltyConfig(null), "loyaltyMenuCard", menuCard(null));
    }

    // ---------------------------------------------------------------- loyalty

    private boolean loyaltyOn() {
        return bool(data.getAsJsonObject("config"), "loyaltyEnabled") && bool(data.getAsJsonObject("loyalty"), "status");
    }

    private JsonObject tier(User u) {
        JsonObject tier = null;
        for (JsonObject t : objects(data.getAsJsonObject("loyalty"), "tierEntities"))
            if (tier == null || u != null && u.transactionAmount >= num(t, "start")) tier = t;
        return tier;
    }

    JsonObject loyaltyConfig(User u) {
        JsonObject c = copy(data.getAsJsonObject("loyalty"));
        c.remove("signupPoints");
        c.remove("menuCards");
        if (u != null) {
            JsonObject t = tier(u);
            c.add("userInfo", obj("points", u.points, "tCount", u.transactionCount, "tAmount", round(u.transactionAmount),
                    "tierId", integer(t, "id"), "tierName", str(t, "identifier"), "brandId", integer(data, "restaurantId"),
                    "brandUserId", String.valueOf(u.id), "expiryDate", now() + 365 * 86400L, "createdAt", now(), "updatedAt", now(),
                    "totalFeedbackByUser", u.history.stream().filter(h -> "FEEDBACK".equals(str(h, "referenceType"))).count()));
        }
        return c;
    }

    JsonObject menuCard(User u) {
        JsonObject cards = data.getAsJsonObject("loyalty").getAsJsonObject("menuCards");
        JsonObject card = copy(cards.getAsJsonObject(u == null ? "guest" : "member"));
        String pointName = str(data.getAsJsonObject("loyalty"), "pointName");
        card.addProperty("title", str(card, "title").replace("{points}", u == null ? "0" : String.valueOf(u.points)).replace("{pointName}", pointName));
        return card;
    }

    public synchronized void credit(User u, String type, String title, long points) {
        u.history.add(0, obj("referenceId", String.valueOf(nextId++), "title", title, "transactionType", points >= 0 ? "CREDIT" : "DEBIT",
                "point", Math.abs(points), "remainingPoints", u.points, "createdAt", now(), "referenceType", type));
    }

    synchronized JsonObject loyaltyHistory(Session s, int page, int size) {
        User u = s.user();
        List<JsonObject> items = u.history.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).collect(Collectors.toList());
        return obj("count", u.history.size(), "remainingPointsToBeShown", bool(data.getAsJsonObject("loyalty"), "remainingPointsToBeShown"), "transactions", array(items));
    }

    // ---------------------------------------------------------------- cities, localities, outlets

    private JsonObject locality(Object locationId) {
        if (locationId == null) return null;
        for (JsonObject l : objects(data, "localities")) if (str(l, "locationId").equals(String.valueOf(locationId))) return l;
        return null;
    }

    private JsonObject city(int cityId) {
        for (JsonObject c : objects(data, "cities")) if (integer(c, "cityId") == cityId) return c;
        return null;
    }

    private String cityName(int cityId) {
        JsonObject c = city(cityId);
        return c == null ? null : str(c, "cityName");
    }

    private JsonObject outletData(int outletId) {
        for (JsonObject o : objects(data, "outlets")) if (integer(o, "outletId") == outletId) return o;
        throw new ApiError(404, "OUTLET404", "No such outlet");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private ZoneId zone() {
        return ZoneId.of(str(data.getAsJsonObject("config"), "timezone"));
    }

    private ZonedDateTime clock() {
        return ZonedDateTime.now(zone()).plusSeconds(clockOffset);
    }

    private static int minutes(String hhmm) {
        LocalTime t = LocalTime.parse(hhmm);
        return t.getHour() * 60 + t.getMinute();
    }

    /** Open now when the outlet's hours (which may run past midnight) hold the outlet's local time. */
    boolean isOpen(JsonObject o) {
        if (bool(data, "brandClose") || bool(o, "closed")) return false;
        int open = minutes(str(o, "open")), close = minutes(str(o, "close"));
        int now = clock().getHour() * 60 + clock().getMinute();
        return open == close || (open < close ? now >= open && now < close : now >= open || now < close);
    }

    private boolean serves(JsonObject o, Integer deliveryType) {
        if (deliveryType == null) return true;
        for (JsonElement s : o.getAsJsonArray("services")) if (s.getAsInt() == deliveryType) return true;
        return false;
    }

    /** Pre-order slots: from now plus the offset, one per interval, in opening hours, for the configured days. */
    private JsonArray preOrderSlots(JsonObject o) {
        JsonArray slots = new JsonArray();
        if (!bool(o, "preOrder")) return slots;
        int interval = integer(o, "preOrderInterval"), open = minutes(str(o, "open")), close = minutes(str(o, "close"));
        if (close <= open) close += 24 * 60;
        ZonedDateTime earliest = clock().plusMinutes(integer(o, "preOrderOffset"));
        for (int day = 0; day < integer(o, "preOrderDayDuration"); day++) {
            LocalDate date = clock().toLocalDate().plusDays(day);
            long midnight = date.atStartOfDay(zone()).toEpochSecond();
            for (int m = open; m + interval <= Math.min(close, 24 * 60); m += interval) {
                if (midnight + m * 60L < earliest.toEpochSecond()) continue;
                slots.add(obj("start", m * 60, "end", (m + interval) * 60, "epochSeconds", midnight));
            }
        }
        return slots;
    }

    private JsonObject deliverySetting(JsonObject o, Object locationId) {
        JsonObject d = copy(o.getAsJsonObject("delivery"));
        d.addProperty("deliverySettingId", integer(o, "outletId"));
        d.addProperty("outletId", integer(o, "outletId"));
        d.addProperty("locationId", locationId == null ? null : String.valueOf(locationId));
        d.addProperty("status", true);
        return d;
    }

    private JsonObject contacts(JsonObject o) {
        return obj("phone", List.of(str(o, "phone")), "email", List.of(str(o, "email")), "tracking_email", List.of(str(o, "email")),
                "enquiry_email", List.of(str(o, "email")), "enquiry_phone", List.of(str(o, "phone")));
    }

    /** The full outlet (OutletModel), for the given locality when it is a delivery. */
    JsonObject outletModel(JsonObject o, Object locationId) {
        boolean open = isOpen(o);
        JsonObject loc = locality(locationId != null ? locationId : str(o, "locationId"));
        JsonArray services = new JsonArray();
        for (JsonElement s : o.getAsJsonArray("services"))
            services.add(obj("serviceId", s.getAsInt(), "serviceName", s.getAsInt() == 1 ? "Pickup" : "Delivery", "outletServiceId", integer(o, "outletId") * 10 + s.getAsInt(), "status", true));
        long closedTill = 0;
        if (!open) {
            ZonedDateTime next = clock().with(LocalTime.parse(str(o, "open")));
            if (next.isBefore(clock())) next = next.plusDays(1);
            closedTill = next.toEpochSecond();
        }
        return obj("outletId", integer(o, "outletId"), "brandId", integer(data, "restaurantId"), "outletName", str(o, "outletName"),
                "status", true, "active", true, "close", !open, "outletOpen", open, "closedTill", closedTill,
                "closureMessage", open ? null : bool(data, "brandClose") ? str(data, "brandClosureMessage") : "Opens at " + str(o, "open"),
                "outletLogo", str(o, "logo"), "about", str(o, "about"), "address", str(o, "address"), "locationId", integer(o, "locationId"),
                "deliveryRadius", num(o, "deliveryRadius"), "latitude", num(o, "latitude"), "longitude", num(o, "longitude"),
                "localityLatitude", loc == null ? null : num(loc, "latitude"), "localityLongitude", loc == null ? null : num(loc, "longitude"),
                "contactDetails", List.of(obj("contactDetailType", "phone", "contactDetailValue", str(o, "phone"), "status", true),
                        obj("contactDetailType", "email", "contactDetailValue", str(o, "email"), "status", true)),
                "contactDetailsList", contacts(o), "outletServices", services, "deliverySettings", List.of(deliverySetting(o, locationId)),
                "outletSlots", java.util.Arrays.stream(java.time.DayOfWeek.values()).map(d -> obj("day", d.name(), "startTime", str(o, "open"), "endTime", str(o, "close"))).collect(Collectors.toList()),
                "preOrder", bool(o, "preOrder"), "onlyPreOrder", bool(o, "onlyPreOrder"), "preOrderOffset", integer(o, "preOrderOffset"),
                "preOrderInterval", integer(o, "preOrderInterval"), "preOrderDayDuration", integer(o, "preOrderDayDuration"),
                "takeAwayPreparationTime", integer(o, "takeAwayPreparationTime"), "preOrderSlots", preOrderSlots(o));
    }

    /** The outlet as a list row (OutletsWithDeliveryDetails), with its distance in metres from the given point. */
    JsonObject outletRow(JsonObject o, Double lat, Double lng) {
        JsonObject m = outletModel(o, null);
        m.addProperty("cityName", cityName(integer(o, "cityId")));
        m.addProperty("cityId", integer(o, "cityId"));
        m.addProperty("outletClosureMessage", str(m, "closureMessage"));
        m.addProperty("distance", lat == null || lng == null ? null : Math.round(km(lat, lng, num(o, "latitude"), num(o, "longitude")) * 1000));
        return m;
    }

    synchronized JsonObject outletsByCity(Double lat, Double lng, Integer cityId, Integer deliveryType) {
        Map<Integer, List<JsonObject>> byCity = new LinkedHashMap<>();
        for (JsonObject o : objects(data, "outlets"))
            if (serves(o, deliveryType) && (cityId == null || integer(o, "cityId") == cityId))
                byCity.computeIfAbsent(integer(o, "cityId"), k -> new ArrayList<>()).add(outletRow(o, lat, lng));
        JsonArray cities = new JsonArray();
        byCity.forEach((id, rows) -> {
            if (lat != null) rows.sort(Comparator.comparingDouble(r -> num(r, "distance")));
            cities.add(obj("cityId", id, "cityName", cityName(id), "outletsWithDeliveryDetails", array(rows)));
        });
        return obj("cityOutlets", cities, "isBrandClose", bool(data, "brandClose"), "brandClosureMessage", str(data, "brandClosureMessage"));
    }

    synchronized JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        for (JsonObject c : objects(data, "cities"))
            if (best == null || km(lat, lng, num(c, "latitude"), num(c, "longitude")) < km(lat, lng, num(best, "latitude"), num(best, "longitude")))
                best = c;
        return cityModel(best, null);
    }

    private JsonObject cityModel(JsonObject c, JsonObject loc) {
        return obj("cityId", integer(c, "cityId"), "cityName", str(c, "cityName"), "currencyCode", str(data.getAsJsonObject("config"), "currencyCode"),
                "locationId", loc == null ? null : integer(loc, "locationId"), "locationName", loc == null ? null : str(loc, "locationName"),
                "outletId", loc == null ? null : integer(loc, "outletId"));
    }

    /** Localities that get delivery, one CityModel each. */
    synchronized JsonObject deliveryAreas() {
        JsonArray list = new JsonArray();
        for (JsonObject l : objects(data, "localities"))
            if (l.has("outletId") && serves(outletData(integer(l, "outletId")), 2)) list.add(cityModel(city(integer(l, "cityId")), l));
        return obj("cityLocations", list, "isBrandClose", bool(data, "brandClose"), "brandClosureMessage", str(data, "brandClosureMessage"));
    }

    /** Delivery localities of a city whose name or pincode matches the typed text. */
    synchronized List<JsonObject> suggestLocations(Integer cityId, String text) {
        List<JsonObject> out = new ArrayList<>();
        String q = text == null ? "" : text.toLowerCase();
        for (JsonObject l : objects(data, "localities")) {
            if (cityId != null && integer(l, "cityId") != cityId) continue;
            String name = str(l, "locationName") + ", " + cityName(integer(l, "cityId"));
            if (l.has("outletId") && (name.toLowerCase().contains(q) || str(l, "pincode").startsWith(q)))
                out.add(obj("cityConcatenatedName", name, "locationId", integer(l, "locationId"), "outletId", integer(l, "outletId")));
        }
        return out;
    }

    private JsonObject locationModel(JsonObject l) {
        JsonObject o = outletData(integer(l, "outletId"));
        return obj("locationId", integer(l, "locationId"), "locationName", str(l, "locationName"), "cityId", integer(l, "cityId"),
                "cityName", cityName(integer(l, "cityId")), "latitude", num(l, "latitude"), "longitude", num(l, "longitude"),
                "outletData", outletModel(o, integer(l, "locationId")));
    }

    /** Localities delivered to at a point (within the outlet's radius) or with a pincode. */
    synchronized List<JsonObject> deliveryLocations(Double lat, Double lng, String pincode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objects(data, "localities")) {
            if (!l.has("outletId")) continue;
            JsonObject o = outletData(integer(l, "outletId"));
            if (!serves(o, 2)) continue;
            if (pincode != null ? pincode.equals(str(l, "pincode"))
                    : km(lat, lng, num(o, "latitude"), num(o, "longitude")) <= num(o, "deliveryRadius")
                    && km(lat, lng, num(l, "latitude"), num(l, "longitude")) <= num(data, "localityRadius"))
                out.add(locationModel(l));
        }
        return out;
    }

    synchronized List<JsonObject> outletForLocation(int locationId) {
        JsonObject l = locality(locationId);
        return l == null || !l.has("outletId") ? List.of() : List.of(outletModel(outletData(integer(l, "outletId")), locationId));
    }

    /** One outlet; for a delivery the locality comes as locationId. */
    synchronized JsonObject outlet(int outletId, Integer locationId, Integer deliveryType) {
        JsonObject o = outletData(outletId);
        if (!serves(o, deliveryType)) throw new ApiError(400, "OUTLET101", "This outlet does not offer this service");
        if (locationId != null && (locality(locationId) == null || integer(locality(locationId), "outletId") != outletId))
            throw new ApiError(400, "OUTLET103", "We don't deliver at this locoation");
        return outletModel(o, locationId);
    }

    // ---------------------------------------------------------------- menu

    private void indexSkus(JsonObject category) {
        for (JsonObject p : objects(category, "productList"))
            for (JsonObject sku : objects(p, "productSkuList")) {
                JsonObject info = obj("sku", sku, "product", p, "category", category);
                skus.put(integer(sku, "outletProductSkuId"), info);
                for (JsonObject addonGroup : objects(sku, "addons")) indexSkus(addonGroup);
            }
        for (JsonObject child : objects(category, "childCategories")) indexSkus(child);
    }

    private JsonObject skuInfo(int skuId) {
        JsonObject info = skus.get(skuId);
        if (info == null) throw new ApiError(404, "MENU404", "No such item");
        return info;
    }

    /** The outlet's menu with its stock, offers and the session's new cart. */
    synchronized JsonObject menu(Session s, int serviceId, int outletId, int locationId, Long timeStamp) {
        JsonObject o = outletData(outletId);
        if (!serves(o, serviceId)) throw new ApiError(400, "OUTLET101", "This outlet does not offer this service");
        Long slot = timeStamp == null ? null : timeStamp > 100_000_000_000L ? timeStamp / 1000 : timeStamp;
        if (slot == null && !isOpen(o)) throw new ApiError(400, "OUTLET102", "The outlet is closed now, please order for later");
        if (slot != null && (!bool(o, "preOrder") || slot < now())) throw new ApiError(400, "OUTLET104", "Please choose a later time");
        if (s.cart == null || s.cart.outletId != outletId || s.cart.orderType != serviceId || !java.util.Objects.equals(s.cart.slot, slot)
                || s.cart.locationId == null || s.cart.locationId != locationId)
            s.cart = new Cart(s, outletId, locationId, serviceId, slot);
        JsonArray menu = data.getAsJsonArray("menu").deepCopy();
        JsonArray outOfStock = o.getAsJsonArray("outOfStock");
        for (JsonElement c : menu) markStock(c.getAsJsonObject(), outOfStock);
        User u = s.member();
        JsonArray offers = new JsonArray();
        for (JsonObject offer : objects(data, "offers")) {
            JsonObject m = copy(offer);
            for (String internal : new String[]{"offerType", "value", "maxDiscount", "minAmount", "paymentMode", "skus", "offeredPrice"}) m.remove(internal);
            offers.add(m);
        }
        return obj("menu", menu, "offers", offers, "outlet", outletModel(o, serviceId == 2 ? locationId : null), "cart", cartModel(s.cart),
                "menu_card", menuCard(u), "OOMVegNonVegAndTnc", data.get("menuTnc"), "loyalty_config", loyaltyConfig(u));
    }

    private static void markStock(JsonObject category, JsonArray outOfStock) {
        for (JsonObject p : objects(category, "productList"))
            for (JsonObject sku : objects(p, "productSkuList")) {
                sku.addProperty("outOfStock", outOfStock != null && outOfStock.contains(sku.get("outletProductSkuId")));
                for (JsonObject g : objects(sku, "addons")) markStock(g, outOfStock);
            }
        for (JsonObject child : objects(category, "childCategories")) markStock(child, outOfStock);
    }

    // ---------------------------------------------------------------- carts

    final class Cart {
        final Session session;
        final int cartId = nextId++;
        final int outletId;
        final Integer locationId;
        final int orderType;
        final Long slot;
        final List<Line> lines = new ArrayList<>();
        JsonObject offer;
        boolean useLoyalty;
        String errorMessage;

        Cart(Session session, int outletId, Integer locationId, int orderType, Long slot) {
            this.session = session;
            this.outletId = outletId;
            this.locationId = locationId;
            this.orderType = orderType;
            this.slot = slot;
        }
    }

    static final class Line {
        int id, skuId, quantity;
        final Map<Integer, Integer> addons = new LinkedHashMap<>();
        Double offeredPrice;
    }

    /** Totals of a cart, computed from menu prices, the offer, the loyalty points and the taxes. */
    private final class Totals {
        double subTotal, discount, loyaltyAmount, taxable, tax, deliveryCharge, payable;
        long loyaltyPoints, redeemable, credit;
        final JsonArray items = new JsonArray(), taxes = new JsonArray();
        final JsonObject offer;

        Totals(Cart c) {
            JsonObject delivery = outletData(c.outletId).getAsJsonObject("delivery");
            for (Line l : c.lines) subTotal += linePrice(l) * l.quantity;
            if (c.offer != null && subTotal < num(c.offer, "minAmount")) {
                c.errorMessage = "Offer " + str(c.offer, "coupon_code") + " needs a cart of at least " + num(c.offer, "minAmount");
                c.offer = null;
                c.lines.removeIf(l -> l.offeredPrice != null);
                subTotal = 0;
                for (Line l : c.lines) subTotal += linePrice(l) * l.quantity;
            }
            offer = c.offer;
            if (offer != null) {
                String type = str(offer, "offerType");
                if ("PERCENT".equals(type)) discount = Math.min(subTotal * num(offer, "value") / 100, num(offer, "maxDiscount") > 0 ? num(offer, "maxDiscount") : Double.MAX_VALUE);
                else if ("FLAT".equals(type)) discount = Math.min(num(offer, "value"), subTotal);
                else for (Line l : c.lines) if (l.offeredPrice != null) discount += (linePrice(l) - l.offeredPrice) * l.quantity;
                discount = round(discount);
            }
            User u = c.session.member();
            JsonObject loyalty = data.getAsJsonObject("loyalty");
            double rate = num(loyalty, "pointConversionRate");
            if (u != null && loyaltyOn() && (offer == null || bool(loyalty, "loyaltyApplicableWithOffer")) && subTotal >= num(loyalty, "minimumTransactionAmount")) {
                redeemable = Math.min(u.points, (long) num(loyalty, "maximumPointsRedemption"));
                redeemable = Math.min(redeemable, (long) Math.floor((subTotal - discount) / rate));
                if (c.useLoyalty && bool(loyalty, "redemptionStatus")) {
                    loyaltyPoints = redeemable;
                    loyaltyAmount = round(redeemable * rate);
                }
            }
            taxable = round(subTotal - discount - loyaltyAmount);
            for (JsonObject t : objects(data, "taxes")) {
                double amount = round(taxable * num(t, "taxValue") / 100);
                tax += amount;
                JsonObject tx = copy(t);
                tx.addProperty("taxAmount", amount);
                tx.addProperty("taxableAmount", taxable);
                tx.addProperty("totalTaxChargeAmount", amount);
                taxes.add(tx);
            }
            tax = round(tax);
            if (c.orderType == 2 && subTotal < num(delivery, "deliveryThresholdAmount")) deliveryCharge = num(delivery, "deliveryCharge");
            payable = round(taxable + tax + deliveryCharge);
            if (u != null && loyaltyOn() && bool(loyalty, "rewardStatus")) credit = (long) Math.floor(taxable * num(tier(u), "creditValue") / 100);
            for (Line l : c.lines) items.add(item(l, subTotal == 0 ? 0 : linePrice(l) * l.quantity / subTotal));
            if (deliveryCharge > 0) taxes.add(obj("taxName", "Delivery Charge", "taxType", 1, "taxChargeType", 2, "taxValue", deliveryCharge,
                    "taxAmount", deliveryCharge, "totalTaxChargeAmount", deliveryCharge, "taxApplicableType", "ORDER"));
        }

        private JsonObject item(Line l, double share) {
            JsonObject info = skuInfo(l.skuId), sku = info.getAsJsonObject("sku"), p = info.getAsJsonObject("product");
            JsonArray addons = new JsonArray();
            l.addons.forEach((id, q) -> {
                JsonObject a = skuInfo(id);
                double price = num(a.getAsJsonObject("sku"), "productSkuPrice");
                addons.add(obj("outletProductSkuId", id, "brandProductSkuId", integer(a.getAsJsonObject("sku"), "brandProductSkuId"),
                        "itemName", str(a.getAsJsonObject("product"), "productName"), "itemVariantName", str(a.getAsJsonObject("sku"), "productSkuName"),
                        "categoryId", str(a.getAsJsonObject("category"), "brandCategoryId"), "categoryName", str(a.getAsJsonObject("category"), "categoryName"),
                        "brandProductId", str(a.getAsJsonObject("product"), "brandProductId"), "itemPrice", price, "itemQuantity", q,
                        "itemTotalPrice", round(price * q * l.quantity), "offeredPrice", price));
            });
            JsonArray itemTaxes = new JsonArray();
            double itemTax = 0;
            for (JsonElement t : taxes) {
                JsonObject tx = copy(t.getAsJsonObject());
                tx.addProperty("taxAmount", round(num(tx, "taxAmount") * share));
                tx.addProperty("taxableAmount", round(taxable * share));
                itemTax += num(tx, "taxAmount");
                itemTaxes.add(tx);
            }
            double unit = linePrice(l);
            return obj("cartItemId", l.id, "outletProductSkuId", l.skuId, "brandProductSkuId", integer(sku, "brandProductSkuId"),
                    "itemName", str(p, "productName"), "itemVariantName", str(sku, "productSkuName"), "productSkuExternalId", str(sku, "productSkuExternalId"),
                    "categoryId", str(info.getAsJsonObject("category"), "brandCategoryId"), "categoryName", str(info.getAsJsonObject("category"), "categoryName"),
                    "brandProductId", str(p, "brandProductId"), "itemPrice", num(sku, "productSkuPrice"), "itemQuantity", l.quantity,
                    "itemTotalPrice", round(unit * l.quantity), "itemType", integer(p, "productType"),
                    "offeredPrice", round((l.offeredPrice != null ? l.offeredPrice : unit) * l.quantity), "itemAutoAdditionByOffer", l.offeredPrice != null,
                    "totalTax", round(itemTax), "totalDiscount", round((discount + loyaltyAmount) * share), "isTaxInclusive", false,
                    "addons", addons, "itemTaxes", itemTaxes, "itemOffers", offer == null ? new JsonArray() : array(List.of(offerModel(offer, discount))));
        }
    }

    private double linePrice(Line l) {
        double price = num(skuInfo(l.skuId).getAsJsonObject("sku"), "productSkuPrice");
        for (Map.Entry<Integer, Integer> a : l.addons.entrySet()) price += num(skuInfo(a.getKey()).getAsJsonObject("sku"), "productSkuPrice") * a.getValue();
        return price;
    }

    private JsonObject offerModel(JsonObject offer, double amount) {
        return obj("offerId", integer(offer, "offer_id"), "cartOfferId", integer(offer, "offer_id"), "offerName", str(offer, "offer_name"),
                "couponCode", str(offer, "coupon_code"), "offerType", "PERCENT".equals(str(offer, "offerType")) ? 1 : "FLAT".equals(str(offer, "offerType")) ? 2 : 3,
                "offerValue", num(offer, "value"), "offerPaymentMode", str(offer, "paymentMode"), "offerAmount", amount, "taxInclusiveOfferAmount", amount);
    }

    JsonObject cartModel(Cart c) {
        Totals t = new Totals(c);
        JsonObject outlet = outletData(c.outletId);
        return obj("cartId", c.cartId, "brandId", str(data, "restaurantId"), "outletId", String.valueOf(c.outletId),
                "locationId", c.locationId == null ? null : String.valueOf(c.locationId), "brandUserId", c.session.userId,
                "cartItems", t.items, "taxes", t.taxes, "subTotal", round(t.subTotal), "totalTaxAmount", t.tax, "totalAdditionalCharges", t.deliveryCharge,
                "deliveryCharge", t.deliveryCharge, "totalDiscount", t.discount, "payableAmount", t.payable, "totalTaxableAmount", t.taxable,
                "loyaltyDiscountAmount", t.loyaltyAmount, "loyaltyDiscountPoint", t.loyaltyPoints,
                "orderType", String.valueOf(c.orderType), "cartType", c.orderType == 2 ? "DELIVERY" : "PICKUP",
                "offerId", t.offer == null ? null : integer(t.offer, "offer_id"), "offers", t.offer == null ? null : offerModel(t.offer, t.discount),
                "isPreorder", c.slot != null, "preorderStartTime", c.slot, "preorderEndTime", c.slot == null ? null : c.slot + integer(outlet, "preOrderInterval") * 60L,
                "errorMessage", c.errorMessage, "sourceId", 2);
    }

    /** CartWithLoyalty: the cart, the loyalty config and what this cart earns and may redeem. */
    synchronized JsonObject cartView(Cart c) {
        Totals t = new Totals(c);
        User u = c.session.member();
        JsonObject res = obj("cart", cartModel(c), "loyaltyConfig", loyaltyConfig(u));
        if (u != null && loyaltyOn())
            res.add("userTransactionData", obj("pointConversionRate", num(data.getAsJsonObject("loyalty"), "pointConversionRate"),
                    "privilegeDiscountValue", 0, "pointsToCredit", t.credit, "pointsToRedeem", t.redeemable));
        c.errorMessage = null;
        return res;
    }

    private Map<Integer, Integer> addons(JsonObject item) {
        Map<Integer, Integer> m = new LinkedHashMap<>();
        for (JsonObject a : objects(item, "addons")) m.merge(integer(a, "id"), Math.max(1, integer(a, "quantity")), Integer::sum);
        return m;
    }

    /** Checks the chosen add-ons against the item's add-on groups and their min and max. */
    private void checkAddons(int skuId, Map<Integer, Integer> chosen) {
        JsonObject sku = skuInfo(skuId).getAsJsonObject("sku");
        int matched = 0;
        for (JsonObject group : objects(sku, "addons")) {
            int count = 0;
            for (JsonObject p : objects(group, "productList"))
                for (JsonObject s : objects(p, "productSkuList")) count += chosen.getOrDefault(integer(s, "outletProductSkuId"), 0);
            if (count < integer(group, "min") || group.has("max") && integer(group, "max") > 0 && count > integer(group, "max"))
                throw new ApiError(400, "ADDON101", "Choose " + integer(group, "min") + " to " + integer(group, "max") + " of " + str(group, "categoryName"));
            matched += count;
        }
        int total = chosen.values().stream().mapToInt(Integer::intValue).sum();
        if (matched != total) throw new ApiError(400, "ADDON102", "An add-on does not belong to this item");
    }

    private void add(Cart c, int skuId, Map<Integer, Integer> addons, Double offeredPrice) {
        JsonObject sku = skuInfo(skuId).getAsJsonObject("sku");
        JsonArray outOfStock = outletData(c.outletId).getAsJsonArray("outOfStock");
        if (outOfStock != null && outOfStock.contains(sku.get("outletProductSkuId"))) throw new ApiError(400, "MENU101", "This item is out of stock");
        checkAddons(skuId, addons);
        for (Line l : c.lines)
            if (l.skuId == skuId && l.addons.equals(addons) && java.util.Objects.equals(l.offeredPrice, offeredPrice)) {
                l.quantity++;
                return;
            }
        Line l = new Line();
        l.id = nextId++;
        l.skuId = skuId;
        l.quantity = 1;
        l.addons.putAll(addons);
        l.offeredPrice = offeredPrice;
        c.lines.add(l);
    }

    synchronized JsonObject addItem(Cart c, JsonObject item) {
        add(c, integer(item, "outletProductSkuId"), addons(item), null);
        return cartView(c);
    }

    synchronized JsonObject changeQuantity(Cart c, int cartItemId, int by) {
        Line line = c.lines.stream().filter(l -> l.id == cartItemId).findFirst().orElseThrow(() -> new ApiError(404, "CART404", "No such cart item"));
        if (line.offeredPrice != null && by > 0) throw new ApiError(400, "OFFER104", "The offer item can be added once");
        line.quantity += by;
        if (line.quantity <= 0) c.lines.remove(line);
        if (line.offeredPrice != null && line.quantity <= 0) c.offer = null;
        return cartView(c);
    }

    private JsonObject offerByCode(String code) {
        for (JsonObject o : objects(data, "offers")) if (str(o, "coupon_code").equalsIgnoreCase(code)) return o;
        throw new ApiError(404, "OFFER101", "Invalid coupon code");
    }

    /**
     * Selection offers answer with the items to choose from until the request carries the chosen item. A code
     * that cannot apply leaves the cart as it was, with the reason in its errorMessage (which the app shows).
     */
    synchronized JsonObject applyOffer(Cart c, JsonObject m) {
        try {
            return applyOfferOrRefuse(c, m);
        } catch (ApiError e) {
            if (e.status == 401) throw e;
            c.errorMessage = e.getMessage();
            return obj("cartWithLoyalty", cartView(c));
        }
    }

    private JsonObject applyOfferOrRefuse(Cart c, JsonObject m) {
        JsonObject offer = offerByCode(str(m, "offerCode"));
        if (integer(offer, "target_user") == 1 && c.session.userId == null) throw new ApiError(401, "LOGIN101", "Please login to use this offer");
        double subTotal = 0;
        for (Line l : c.lines) if (l.offeredPrice == null) subTotal += linePrice(l) * l.quantity;
        if (subTotal < num(offer, "minAmount")) throw new ApiError(400, "OFFER102", "Add items worth " + round(num(offer, "minAmount") - subTotal) + " more to use this offer");
        if ("ITEM".equals(str(offer, "offerType"))) {
            JsonObject item = m.has("item") && m.get("item").isJsonObject() ? m.getAsJsonObject("item") : null;
            if (item == null) {
                JsonObject product = obj("productName", str(offer, "offer_name"), "brandProductId", integer(offer, "offer_id"), "productType", "0");
                JsonArray list = new JsonArray();
                for (JsonElement id : offer.getAsJsonArray("skus")) {
                    JsonObject sku = copy(skuInfo(id.getAsInt()).getAsJsonObject("sku"));
                    sku.addProperty("productSkuName", str(skuInfo(id.getAsInt()).getAsJsonObject("product"), "productName") + " " + str(sku, "productSkuName"));
                    list.add(sku);
                }
                product.add("productSkuList", list);
                return obj("cartWithLoyalty", cartView(c), "selectionMenu", product);
            }
            int skuId = integer(item, "outletProductSkuId");
            if (!offer.getAsJsonArray("skus").contains(new JsonPrimitive(skuId))) throw new ApiError(400, "OFFER103", "This item is not part of the offer");
            c.lines.removeIf(l -> l.offeredPrice != null);
            add(c, skuId, addons(item), num(offer, "offeredPrice"));
        }
        c.offer = offer;
        return obj("cartWithLoyalty", cartView(c));
    }

    synchronized JsonObject removeOffer(Cart c) {
        c.offer = null;
        c.lines.removeIf(l -> l.offeredPrice != null);
        return obj("cartWithLoyalty", cartView(c));
    }

    synchronized JsonObject vendors(String module) {
        JsonArray list = new JsonArray();
        for (JsonObject v : objects(data, "paymentVendors"))
            if (!v.has("modules") || v.getAsJsonArray("modules").contains(new JsonPrimitive(String.valueOf(module)))) {
                JsonObject m = copy(v);
                m.remove("modules");
                list.add(m);
            }
        return obj("vendors", list, "callback", "/payment/callback", "webhook", "/payment/webhook", "payserv", baseUrl + "/payserv");
    }

    // ---------------------------------------------------------------- orders

    private static final String[] STATES = {"PENDING", "ACCEPTED", "DISPATCHED", "DELIVERED"};

    String signature(JsonObject order) {
        return hmac(str(data, "payservSigningKey"), str(order, "ltOrderId") + "|" + str(order, "payserv_amount"));
    }

    /** Places the session's cart; points are redeemed when the user applied them and loyalty is on. */
    synchronized JsonObject createOrder(Session s, boolean loyaltyOn, JsonObject m) {
        User u = s.user();
        Cart c = s.cart(loyaltyOn ? null : false);
        if (c.lines.isEmpty()) throw new ApiError(400, "CART101", "Your cart is empty");
        JsonObject outlet = outletData(c.outletId), delivery = outlet.getAsJsonObject("delivery");
        if (c.slot == null && !isOpen(outlet)) throw new ApiError(400, "REDIRECT101", "The outlet has closed, please choose again");
        Totals t = new Totals(c);
        if (c.orderType == 2 && t.subTotal < num(delivery, "minOrderAmount"))
            throw new ApiError(400, "ORDER101", "Minimum order for delivery is " + num(delivery, "minOrderAmount"));
        JsonObject customer = m.getAsJsonObject("orderCustomer"), address = null;
        if (c.orderType == 2) {
            address = ownAddress(u, customer == null ? -1 : integer(customer, "brandUserAddressId"));
            if (c.locationId != null && !String.valueOf(c.locationId).equals(str(address, "locationId")))
                throw new ApiError(400, "ADDRESS101", "This address is outside the chosen locality");
        }
        List<JsonObject> payments = objects(m, "orderPayments");
        JsonObject vendor = null;
        for (JsonObject v : objects(data, "paymentVendors"))
            if (!payments.isEmpty() && str(v, "id").equals(str(payments.get(0), "paymentVendorId"))) vendor = v;
        if (vendor == null) throw new ApiError(400, "PAYMENT101", "Choose a payment method");
        if (t.offer != null && !"ALL".equals(str(t.offer, "paymentMode"))
                && !("ONLINE".equals(str(t.offer, "paymentMode")) == (integer(vendor, "payment_type") == 1)))
            throw new ApiError(400, "OFFER105", "This offer needs " + str(t.offer, "paymentMode").toLowerCase() + " payment");
        boolean online = integer(vendor, "payment_type") == 1;
        String id = "LT" + (nextId++);
        long now = now();
        JsonObject cart = cartModel(c);
        JsonObject order = obj("ltOrderId", id, "payserv_amount", String.valueOf(t.payable), "billNumber", id, "brandId", str(data, "restaurantId"),
                "channelOrderNumber", id, "creationChannelId", 2, "clientCreationTime", now, "clientUpdationTime", now,
                "deliveryTime", c.orderType == 2 ? integer(delivery, "deliveryTime") : integer(outlet, "takeAwayPreparationTime"),
                "preparationTime", integer(outlet, "takeAwayPreparationTime"), "orderComment", str(m, "orderComment"), "orderTypeId", c.orderType,
                "outletId", String.valueOf(c.outletId), "isPreorder", c.slot != null, "preorder", c.slot != null,
                "preorderStartTime", cart.get("preorderStartTime"), "preorderEndTime", cart.get("preorderEndTime"),
                "subtotal", round(t.subTotal), "payableAmount", t.payable, "totalDiscount", t.discount, "totalAdditionalCharges", t.deliveryCharge,
                "totalTaxableAmount", t.taxable, "taxes", t.taxes, "orderItems", t.items, "cartType", str(cart, "cartType"),
                "currentState", "PENDING", "orderStates", List.of(obj("state", "PENDING", "stateTime", now)),
                "orderCustomer", obj("brandUserAddressId", address == null ? null : integer(address, "brandUserAddressId"),
                        "deliveryComment", customer == null ? null : str(customer, "deliveryComment"), "fullName", u.fullName, "email", u.email,
                        "mobile", u.mobile, "address1", str(address, "address1"), "address2", str(address, "address2"),
                        "city", str(address, "city"), "locationName", str(address, "locationName")),
                "orderPayments", List.of(obj("paymentVendorId", integer(vendor, "id"), "paymentMode", str(vendor, "display_name"),
                        "amount", t.payable, "status", online ? "UNPAID" : "COD", "changeFor", str(m, "change_amount_key"))),
                "loyaltyEnabled", loyaltyOn() ? 1 : 0, "loyaltyPoints", t.loyaltyPoints, "loyaltyAmount", t.loyaltyAmount,
                "earnedLoyaltyPoints", t.credit, "paid", !online, "userId", u.id, "feedbackSubmitted", false);
        orders.put(id, order);
        if (t.loyaltyPoints > 0) {
            u.points -= t.loyaltyPoints;
            credit(u, "ORDER", "Redeemed on order " + id, -t.loyaltyPoints);
        }
        s.cart = null;
        return obj("order", order, "cart", cart);
    }

    private void nextState(JsonObject o) {
        String state = str(o, "currentState");
        int i = java.util.Arrays.asList(STATES).indexOf(state);
        if (i < 0 || i == STATES.length - 1) return;
        if (!bool(o, "paid")) throw new ApiError(409, "ORDER102", "The order is not paid");
        String next = STATES[i + 1];
        o.addProperty("currentState", next);
        o.getAsJsonArray("orderStates").add(obj("state", next, "stateTime", now()));
        o.addProperty("clientUpdationTime", now());
        if (next.equals("DELIVERED")) {
            User u = users.get(integer(o, "userId"));
            u.transactionCount++;
            u.transactionAmount += num(o, "payableAmount");
            long points = (long) num(o, "earnedLoyaltyPoints");
            if (points > 0) {
                u.points += points;
                credit(u, "ORDER", "Earned on order " + str(o, "ltOrderId"), points);
            }
            long first = integer(data.getAsJsonObject("loyalty"), "firstTransactionReward");
            if (loyaltyOn() && u.transactionCount == 1 && first > 0) {
                u.points += first;
                credit(u, "ORDER", "First order bonus", first);
            }
        }
    }

    /** Paid orders move one state per configured interval, starting from their pre-order time. */
    private JsonObject tick(JsonObject o) {
        long step = (long) num(data, "orderStateSeconds");
        while (bool(o, "paid") && !"DELIVERED".equals(str(o, "currentState")) && !"DECLINED".equals(str(o, "currentState"))) {
            JsonArray states = o.getAsJsonArray("orderStates");
            long last = states.get(states.size() - 1).getAsJsonObject().get("stateTime").getAsLong();
            long from = bool(o, "isPreorder") && states.size() == 1 ? Math.max(last, (long) num(o, "preorderStartTime") - step * 2) : last;
            if (now() < from + step) break;
            nextState(o);
            JsonArray after = o.getAsJsonArray("orderStates");
            after.get(after.size() - 1).getAsJsonObject().addProperty("stateTime", from + step);
        }
        return o;
    }

    private JsonObject ownOrder(Session s, String id) {
        JsonObject o = orders.get(id);
        if (o == null || integer(o, "userId") != s.user().id) throw new ApiError(404, "ORDER404", "No such order");
        return tick(o);
    }

    JsonObject feedbackModel(JsonObject o) {
        return obj("url", baseUrl + "/feedback/" + str(o, "ltOrderId"), "submitted", bool(o, "feedbackSubmitted"),
                "overallRating", o.has("rating") ? integer(o, "rating") : null);
    }

    private boolean showFeedback(JsonObject o) {
        return "DELIVERED".equals(str(o, "currentState")) && !bool(o, "feedbackSubmitted") && bool(data.getAsJsonObject("config"), "isFeedBackEnabled");
    }

    synchronized List<JsonObject> orders(Session s, int page, int size) {
        User u = s.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) if (integer(o, "userId") == u.id) mine.add(0, tick(o));
        return mine.stream().skip((long) Math.max(page - 1, 0) * size).limit(size)
                .map(o -> obj("order", o, "feedback", feedbackModel(o), "showFeedBack", showFeedback(o))).collect(Collectors.toList());
    }

    synchronized JsonObject orderDetail(Session s, String id) {
        JsonObject o = ownOrder(s, id);
        return obj("order", o, "outlet", outletRow(outletData(Integer.parseInt(str(o, "outletId"))), null, null),
                "feedback", feedbackModel(o), "showFeedBack", showFeedback(o));
    }

    /**
     * Home cards: the user's orders from the last day (type 2; the app derives their action from the
     * order), a type-3 tracking card while one of them is under way, then the data file's cards (an
     * "outletId" there gives the card that outlet's details).
     */
    synchronized List<JsonObject> cards(Session s) {
        List<JsonObject> out = new ArrayList<>();
        boolean underWay = false;
        if (s.userId != null)
            for (JsonObject o : orders.values()) {
                if (integer(o, "userId") != s.userId || now() - (long) num(o, "clientCreationTime") > 86400) continue;
                tick(o);
                underWay |= !"DELIVERED".equals(str(o, "currentState")) && !"DECLINED".equals(str(o, "currentState"));
                JsonObject detail = copy(o);
                detail.addProperty("showFeedBack", showFeedback(o));
                out.add(obj("type", 2, "header", "Order " + str(o, "ltOrderId"), "subtitle", str(o, "currentState"),
                        "backGround", List.of(obj("key", "color", "value", List.of("#FFFFFF"))),
                        "feedback", feedbackModel(o), "orderDetail", detail, "outletDetails", outletDetails(Integer.parseInt(str(o, "outletId")))));
            }
        if (underWay)
            out.add(0, obj("type", 3, "title", "Your order is under way", "subtitle", "See where it is", "actionText", "Track",
                    "cta", obj("action", "track"), "backGround", List.of(obj("key", "color", "value", List.of("#FFF3E0")))));
        for (JsonObject c : objects(data, "cards")) {
            JsonObject card = copy(c);
            if (card.has("outletId")) card.add("outletDetails", outletDetails(integer(card, "outletId")));
            out.add(card);
        }
        return out;
    }

    private JsonObject outletDetails(int outletId) {
        JsonObject outlet = outletData(outletId);
        return obj("outletId", String.valueOf(outletId), "outletName", str(outlet, "outletName"), "latitude", num(outlet, "latitude"),
                "longitude", num(outlet, "longitude"), "contactDetails", List.of(str(outlet, "phone")));
    }

    // ---------------------------------------------------------------- feedback

    synchronized List<JsonObject> feedbackStatus(String orderId) {
        JsonObject o = orders.get(orderId);
        return o == null ? List.of() : List.of(feedbackModel(o));
    }

    synchronized JsonObject feedbackPoints(Session s, String orderId) {
        User u = s.user();
        List<JsonObject> given = new ArrayList<>();
        for (JsonObject h : u.history) if ("FEEDBACK".equals(str(h, "referenceType")) && ("Feedback on order " + orderId).equals(str(h, "title"))) given.add(h);
        return obj("loyaltyConfig", loyaltyConfig(u), "userTransactions", array(given));
    }

    synchronized String feedbackForm(String orderId) {
        if (!orders.containsKey(orderId)) throw new ApiError(404, "ORDER404", "No such order");
        return "<html><body><h3>Rate order " + orderId + "</h3><form method='post'>"
                + "<select name='rating'><option>5</option><option>4</option><option>3</option><option>2</option><option>1</option></select>"
                + "<textarea name='comment'></textarea><button type='submit'>Submit</button></form></body></html>";
    }

    /** A submitted form with a rating of 1 to 5 marks the order's feedback given and credits the feedback points once. */
    synchronized String submitFeedback(String orderId, Map<String, String> form) {
        JsonObject o = orders.get(orderId);
        if (o == null) throw new ApiError(404, "ORDER404", "No such order");
        String rating = form.get("rating");
        if (rating == null || !rating.matches("[1-5]")) throw new ApiError(400, "FEEDBACK101", "Please rate your order");
        if (!bool(o, "feedbackSubmitted")) {
            o.addProperty("feedbackSubmitted", true);
            o.addProperty("rating", Integer.parseInt(rating));
            o.addProperty("feedbackComment", form.get("comment"));
            User u = users.get(integer(o, "userId"));
            JsonObject loyalty = data.getAsJsonObject("loyalty");
            long given = u.history.stream().filter(h -> "FEEDBACK".equals(str(h, "referenceType"))).count();
            long points = integer(loyalty, "feedbackPoints");
            if (loyaltyOn() && points > 0 && (!bool(loyalty, "onlyForFirstFeedback") || given == 0)) {
                u.points += points;
                credit(u, "FEEDBACK", "Feedback on order " + orderId, points);
            }
        }
        return "<html><body><h3>Thank you for your feedback</h3></body></html>";
    }

    // ---------------------------------------------------------------- home and content

    synchronized JsonObject appConfig(String versionName, String token) {
        JsonObject c = copy(data.getAsJsonObject("config"));
        Session s = token == null ? null : sessions.get(token);
        c.add("loyalty_config", loyaltyConfig(s == null ? null : s.member()));
        c.addProperty("is_latest", versionName != null && versionName.equals(str(c, "latest_version")));
        boolean supported = false;
        for (JsonElement v : c.getAsJsonArray("versions")) supported |= v.getAsString().equals(versionName);
        c.addProperty("force_update", supported ? 0 : 1);
        return c;
    }

    synchronized JsonObject timeline(int page, int size) {
        List<JsonObject> all = objects(data, "timeline");
        return obj("timeline", array(all.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).collect(Collectors.toList())), "count", all.size());
    }

    /** The web pages the data links to: the loyalty programme, timeline stories and events. */
    synchronized String page(String name) {
        String url = baseUrl + "/pages/" + name, title = null, text = null;
        if (name.equals("loyalty")) {
            JsonObject l = data.getAsJsonObject("loyalty");
            title = str(l, "pointName");
            StringBuilder sb = new StringBuilder("<p>Earn points on every order; each point is worth " + num(l, "pointConversionRate") + " off.</p><ul>");
            for (JsonObject t : objects(l, "tierEntities")) sb.append("<li>").append(str(t, "identifier")).append(": ").append(num(t, "creditValue")).append("% back</li>");
            text = sb.append("</ul>").toString();
        }
        for (JsonObject t : objects(data, "timeline"))
            if (url.equals(str(t, "timelineUrl"))) {
                title = str(t, "title");
                text = "<p>" + str(t, "description") + "</p>";
            }
        for (JsonObject e : objects(data, "events"))
            if (name.equals("event-" + integer(e, "id"))) {
                title = str(e, "name");
                text = "<p>" + str(e, "description") + "</p>";
            }
        if (title == null) throw new ApiError(404, "PAGE404", "No such page");
        return "<html><head><title>" + title + "</title></head><body><h2>" + title + "</h2>" + text + "</body></html>";
    }

    synchronized JsonObject syncDevice(JsonObject m) {
        devices.put(str(m, "deviceId"), m);
        return obj("deviceId", str(m, "deviceId"), "synced", true);
    }

    synchronized JsonObject seen(String notificationId, JsonObject m) {
        JsonObject d = devices.computeIfAbsent(str(m, "deviceId"), k -> m);
        d.addProperty("lastSeen", notificationId);
        return obj("notificationId", notificationId, "seen", true);
    }

    // ---------------------------------------------------------------- events

    private JsonObject event(int id) {
        for (JsonObject e : objects(data, "events")) if (integer(e, "id") == id) return e;
        throw new ApiError(404, "EVENT404", "No such event");
    }

    /** An event with its tickets booked so far and its availability now. */
    private JsonObject eventModel(JsonObject e) {
        JsonObject m = copy(e);
        long now = now();
        int left = 0;
        boolean capped = false;
        for (JsonObject t : objects(m, "ticketTypes")) {
            int booked = 0;
            for (JsonObject b : bookings.values())
                if (integer(b, "status") != 5 && integer(b, "status") != 4) for (JsonObject bt : objects(b, "ticketTypes"))
                    if (integer(bt, "ticketTypeId") == integer(t, "id")) booked += integer(bt, "noOfTicket");
            t.addProperty("ticketBooked", booked);
            if (integer(t, "maxTicket") >= 0) left += integer(t, "maxTicket") - booked;
            else capped = true;
        }
        boolean window = now >= num(m, "bookingStartDate") && now <= num(m, "bookingEndDate");
        m.addProperty("status", !window ? 2 : !capped && left <= 0 ? 3 : 1);
        return m;
    }

    synchronized JsonObject events(int offset, int size, int upcoming) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : objects(data, "events"))
            if (upcoming != 1 || lastEnd(e) >= now()) list.add(eventModel(e));
        return obj("result", obj("event_detail_list", array(list.stream().skip((long) Math.max(offset - 1, 0) * size).limit(size).collect(Collectors.toList())), "count", list.size()), "status", 200);
    }

    private static long lastEnd(JsonObject e) {
        long end = 0;
        for (JsonObject s : objects(e, "schedule")) end = Math.max(end, (long) num(s, "endDateTime"));
        return end;
    }

    synchronized JsonObject myEvents(String userId, int offset, int size, int upcoming) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bookings.values())
            if (str(b, "userId").equals(userId) && (upcoming != 1 || lastEnd(event(integer(b, "eventId"))) >= now())) list.add(0, bookingModel(b));
        return obj("result", array(list.stream().skip((long) Math.max(offset - 1, 0) * size).limit(size).collect(Collectors.toList())), "status", 200);
    }

    private JsonObject bookingModel(JsonObject b) {
        JsonObject m = copy(b);
        // The app's cancel screen promises a refund for a booking that names its payment vendor: only a paid one does.
        if (integer(b, "paymentStatus") != 2) m.remove("paymentVendorId");
        JsonObject e = eventModel(event(integer(b, "eventId")));
        m.add("eventDetails", e);
        JsonArray types = new JsonArray();
        for (JsonObject bt : objects(b, "ticketTypes"))
            for (JsonObject t : objects(e, "ticketTypes"))
                if (integer(t, "id") == integer(bt, "ticketTypeId"))
                    types.add(obj("amount", String.valueOf(num(bt, "amount")), "noOfTicket", integer(bt, "noOfTicket"), "eventTicketType", t));
        m.add("ticketTypes", types);
        return m;
    }

    /**
     * A booking checks the tickets left and prices them from the event; a priced one needs a payment vendor. The gateway
     * settles an online booking; one at the venue is confirmed now and paid there.
     */
    synchronized JsonObject book(JsonObject m) {
        JsonObject e = eventModel(event(integer(m, "eventId")));
        if (integer(e, "status") != 1) throw new ApiError(409, "EVENT101", integer(e, "status") == 3 ? "This event is sold out" : "Booking is closed");
        if (integer(e, "inviteOnly") == 1 && !invited(e, str(m, "userPhone"))) throw new ApiError(409, "EVENT102", "This event is for members only");
        double amount = 0;
        int count = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject want : objects(m, "ticketTypes")) {
            JsonObject type = null;
            for (JsonObject t : objects(e, "ticketTypes")) if (integer(t, "id") == integer(want, "ticketTypeId")) type = t;
            if (type == null) throw new ApiError(400, "EVENT103", "No such ticket type");
            int n = integer(want, "noOfTicket");
            if (integer(type, "maxTicket") >= 0 && integer(type, "ticketBooked") + n > integer(type, "maxTicket"))
                throw new ApiError(409, "EVENT104", "Only " + (integer(type, "maxTicket") - integer(type, "ticketBooked")) + " " + str(type, "ticketName") + " tickets left");
            amount += num(type, "basePrice") * n;
            count += n;
            lines.add(obj("ticketTypeId", integer(type, "id"), "noOfTicket", n, "amount", num(type, "basePrice")));
        }
        if (count == 0) throw new ApiError(400, "EVENT105", "Choose at least one ticket");
        JsonObject vendor = null;
        for (JsonObject v : objects(data, "paymentVendors")) if (str(v, "id").equals(str(m, "paymentVendorId"))) vendor = v;
        if (amount > 0 && vendor == null) throw new ApiError(400, "PAYMENT101", "Choose a payment method");
        int id = nextId++;
        String tx = "EV" + id;
        boolean online = amount > 0 && integer(vendor, "payment_type") == 1;
        JsonObject b = obj("id", id, "transactionId", tx, "eventId", integer(e, "id"), "brandId", integer(data, "restaurantId"),
                "amount", String.valueOf(round(amount)), "noOfTickets", count, "userId", str(m, "userId"), "userName", str(m, "userName"),
                "userEmail", str(m, "userEmail"), "userPhone", str(m, "userPhone"), "paymentVendorId", vendor == null ? null : integer(vendor, "id"),
                "paymentMode", vendor == null ? 0 : integer(vendor, "payment_type"), "paymentStatus", amount == 0 ? 2 : 3, "status", online ? 3 : 2,
                "refundStatus", 0, "refundAmount", "0", "createdAt", now(), "updatedAt", now(), "ticketTypes", lines);
        bookings.put(tx, b);
        return obj("result", obj("id", id, "transactionId", tx, "amount", round(amount), "payserv_hash", hmac(str(data, "payservSigningKey"), tx + "|" + round(amount))), "status", 200);
    }

    synchronized JsonObject validateBooking(String transactionId) {
        JsonObject b = bookings.get(transactionId);
        if (b == null) throw new ApiError(404, "EVENT404", "No such booking");
        return obj("result", obj("status", integer(b, "status"), "transactionId", transactionId), "status", 200);
    }

    private boolean invited(JsonObject e, String phone) {
        JsonArray list = e.getAsJsonArray("invitees");
        return phone != null && list != null && list.contains(new JsonPrimitive(phone));
    }

    synchronized JsonObject invitee(String phone) {
        boolean found = false;
        for (JsonObject e : objects(data, "events")) found |= invited(e, phone);
        return obj("result", found, "status", 200);
    }

    JsonObject cancellationOptions(int eventId) {
        event(eventId);
        return obj("result", obj("questionsMap", obj("CANCELLATION", data.get("cancellationQuestions"))), "status", 200);
    }

    /** Cancels before the event's last cancel day; what was paid is refunded in full, an unpaid booking gets nothing back. */
    synchronized JsonObject cancelBooking(String transactionId, JsonObject m) {
        JsonObject b = bookings.get(transactionId);
        if (b == null) throw new ApiError(404, "EVENT404", "No such booking");
        if (now() > num(event(integer(b, "eventId")), "lastDayToCancel")) throw new ApiError(409, "EVENT106", "This booking can no longer be cancelled");
        for (JsonObject q : objects(data, "cancellationQuestions")) {
            boolean answered = false;
            for (JsonObject a : objects(m, "answers"))
                answered |= integer(a, "questionID") == integer(q, "questionID") && (a.has("optionID") || str(a, "answerText") != null || a.has("isChecked"));
            if ("RADIO".equals(str(q, "questionType")) && !answered) throw new ApiError(400, "EVENT107", str(q, "questionText"));
        }
        b.addProperty("status", 5);
        b.addProperty("refundStatus", integer(b, "paymentStatus") == 2 ? 1 : 0);
        b.addProperty("refundAmount", integer(b, "paymentStatus") == 2 ? str(b, "amount") : "0");
        b.add("cancelAnswers", m.get("answers"));
        b.addProperty("updatedAt", now());
        return obj("result", obj("status", 5, "transactionId", transactionId), "status", 200);
    }

    // ---------------------------------------------------------------- payment gateway

    /** The online-payment gateway. It is a billing service: a payment stays unpaid unless a test says otherwise. */
    public final class Payments {
        private int paidToGrant;
        private final Map<String, Boolean> results = new LinkedHashMap<>();

        /** The next payment the gateway takes is paid. */
        public synchronized void markNextPaid() {
            paidToGrant++;
        }

        public synchronized Boolean result(String reference) {
            return results.get(reference);
        }

        /** Takes the app's post, settles the payment and sends the browser on to the callback page. */
        String gatewayPage(String body) {
            JsonObject model = parsePost(body), d = model.has("data") ? model.getAsJsonObject("data") : model;
            String reference = str(d, "referenceNo"), signature = str(model, "x_payserv_signature");
            boolean paid;
            synchronized (this) {
                boolean valid = reference != null && signature != null && hasSession(str(model, "token"))
                        && (signature.equals(orderSignature(reference)) || signature.equals(bookingSignature(reference)));
                paid = valid && paidToGrant > 0;
                if (paid) paidToGrant--;
                results.put(String.valueOf(reference), paid);
            }
            settle(reference, paid);
            return "<html><body onload='document.forms[0].submit()'><form method='post' action='" + str(d, "callbackUrl") + "'>"
                    + "<input type='hidden' name='reference' value='" + reference + "'/></form></body></html>";
        }

        String callbackPage(Map<String, String> form) {
            String reference = form.get("reference");
            Boolean paid = result(reference);
            JsonObject res = obj("result", obj("status", paid != null && paid, "reference", reference), "status", 200);
            if (paid == null || !paid) res.add("error", obj("developerCode", "PAYMENT102", "message", "Payment was not completed"));
            return "<html><body><pre>" + GSON.toJson(res) + "</pre></body></html>";
        }

        JsonObject webhook(JsonObject m) {
            return obj("reference", str(m, "reference"), "status", result(str(m, "reference")));
        }
    }

    private static JsonObject parsePost(String body) {
        String s = body == null ? "" : body.trim();
        if (!s.startsWith("{")) {
            Map<String, String> form = BackendStandIn.parseForm(s);
            JsonObject o = new JsonObject();
            form.forEach((k, v) -> o.add(k, v.trim().startsWith("{") ? new JsonParser().parse(v) : new JsonPrimitive(v)));
            return o;
        }
        return new JsonParser().parse(s).getAsJsonObject();
    }

    private synchronized boolean hasSession(String token) {
        return token != null && sessions.containsKey(token);
    }

    private synchronized String orderSignature(String ltOrderId) {
        JsonObject o = orders.get(ltOrderId);
        return o == null ? null : signature(o);
    }

    private synchronized String bookingSignature(String tx) {
        JsonObject b = bookings.get(tx);
        return b == null ? null : hmac(str(data, "payservSigningKey"), tx + "|" + round(num(b, "amount")));
    }

    private synchronized void settle(String reference, boolean paid) {
        JsonObject o = orders.get(reference);
        if (o != null) {
            o.addProperty("paid", paid);
            o.getAsJsonArray("orderPayments").get(0).getAsJsonObject().addProperty("status", paid ? "PAID" : "FAILED");
            if (!paid) {
                o.addProperty("currentState", "DECLINED");
                o.getAsJsonArray("orderStates").add(obj("state", "DECLINED", "stateTime", now()));
                o.addProperty("earnedLoyaltyPoints", 0);
                User u = users.get(integer(o, "userId"));
                long points = (long) num(o, "loyaltyPoints");
                if (points > 0) {
                    u.points += points;
                    credit(u, "ORDER", "Returned from order " + reference, points);
                }
            }
        }
        JsonObject b = bookings.get(reference);
        if (b != null) {
            b.addProperty("paymentStatus", paid ? 2 : 4);
            b.addProperty("status", paid ? 2 : 4);
            b.addProperty("paymentReferenceId", reference);
        }
    }

    // ---------------------------------------------------------------- SDK servers

    /**
     * An event the push SDK posts as "data=<json>" (the JSON is sent as it is, not form-encoded). The registration answer
     * says the push service's panel has expired (panelStatus 0): the SDK then tracks nothing and reports no push.
     */
    synchronized JsonObject sdkEvent(String path, String body) {
        String json = body == null ? "" : body.startsWith("data=") ? body.substring(5) : body;
        if (!json.trim().isEmpty() && !json.trim().startsWith("{") && !json.trim().startsWith("["))
            json = java.net.URLDecoder.decode(json, StandardCharsets.UTF_8);
        JsonElement e = json.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(json);
        sdkEvents.add(obj("path", path, "data", e, "receivedAt", now()));
        JsonObject res = obj("status", "success", "code", 200);
        if (path.equals("pn_register")) res.addProperty("panelStatus", 0);
        return res;
    }

    /** The in-app message page a rule's whatTo names. */
    String inAppPage(String query) {
        Map<String, String> q = BackendStandIn.parseForm(query);
        return "<html><head><title>Smartech InAppEngage</title></head><body><p>" + q.getOrDefault("text", "").replace("<", "&lt;")
                + "</p><a href=\"#\" onclick=\"jse.closeAction('close')\">Close</a></body></html>";
    }

    /** An in-app campaign created on the push SDK's panel; the rules file serves it from now on. */
    public synchronized void addInAppRule(JsonObject rule) {
        data.getAsJsonObject("inAppRules").getAsJsonArray("InAppRuleList").add(rule);
    }

    /** The brand switches a dashboard key (e.g. v6_referral_enabled) for the next configuration call. */
    public synchronized void setDashboardKey(String key, JsonElement value) {
        data.getAsJsonObject("config").getAsJsonObject("dashboardKeys").add(key, value);
    }

    /** Queues a push for push-amp polling, as a campaign sent from the panel would. */
    public synchronized void sendPush(JsonObject push) {
        pushes.add(push);
    }

    /** The pushes this install has not fetched yet. */
    synchronized JsonObject pushAmp(String guid) {
        JsonArray out = new JsonArray();
        for (JsonObject p : pushes) {
            JsonArray to = p.has("fetchedBy") ? p.getAsJsonArray("fetchedBy") : new JsonArray();
            if (to.contains(new JsonPrimitive(String.valueOf(guid)))) continue;
            to.add(String.valueOf(guid));
            p.add("fetchedBy", to);
            JsonObject c = copy(p);
            c.remove("fetchedBy");
            out.add(c);
        }
        return obj("pa_enable", 1, "pa_freq", 15, "notifications", out);
    }

    /** Someone opened a referral link; the next install asking who referred it gets that code. */
    synchronized String referralClick(String code) {
        referrals.add(obj("type", "click", "code", code, "at", now()));
        return "<html><body><p>Get the app and order with your friend's link.</p></body></html>";
    }

    /** The install's referrer: the latest link opened and not yet claimed. */
    synchronized JsonObject referralInstall(Map<String, String> m) {
        String ref = "null";
        for (JsonObject r : referrals)
            if ("click".equals(str(r, "type")) && !r.has("claimedBy")) {
                ref = str(r, "code");
                r.addProperty("claimedBy", String.valueOf(m.get("mobile")));
            }
        return obj("Authentication", "success", "ir_ref", ref);
    }

    synchronized JsonObject referralThanks(Map<String, String> m) {
        boolean known = referralUsers.containsKey(m.get("referrer"));
        return obj("Authentication", known ? "success" : "fail", "message", known ? str(data.getAsJsonObject("referral"), "thankYouMessage") : "");
    }

    private long invites(String userId) {
        return referrals.stream().filter(r -> "invite".equals(str(r, "type")) && userId.equals(str(r, "userID"))).count();
    }

    /** Signs the sharer up for the campaign (once per email) and answers their link and invite count. */
    synchronized JsonObject referralUser(Map<String, String> m) {
        if (m.get("email") == null && m.get("mobile") == null) return obj("Authentication", "fail", "Error", "email or mobile needed");
        String email = m.get("email"), campaign = m.getOrDefault("campaignID", str(data.getAsJsonObject("referral"), "default_campaign"));
        JsonObject u = null;
        for (JsonObject r : referralUsers.values()) if (String.valueOf(email).equalsIgnoreCase(str(r, "email"))) u = r;
        if (u == null) {
            String code = "TAP" + (nextId++);
            u = obj("userID", nextId++, "email", email, "fname", m.get("fname"), "mobile", m.get("mobile"), "referral_code", code,
                    "unique_code", code, "referral_link", baseUrl + "/r/" + code);
            referralUsers.put(code, u);
        }
        JsonObject res = copy(u);
        res.addProperty("Authentication", "success");
        res.add("userStats2", obj(campaign, obj("referral_link", str(u, "referral_link"), "unique_code", str(u, "unique_code"),
                "referral_stats", invites(str(u, "userID")) + " friends invited")));
        return res;
    }

    synchronized JsonObject referralInvite(Map<String, String> m) {
        String user = String.valueOf(m.get("userID"));
        boolean known = referralUsers.values().stream().anyMatch(u -> str(u, "userID").equals(user));
        if (known) referrals.add(obj("type", "invite", "userID", user, "campaignID", m.get("campaignID"), "source", m.get("source"), "at", now()));
        long n = invites(user);
        return obj("Authentication", known ? "success" : "fail", "invites", n, "referral_stats", n + " friends invited",
                "message", known ? "Invite counted" : "Unknown user");
    }

    synchronized JsonObject referralContacts(String body) {
        referrals.add(obj("type", "contacts", "body", body, "at", now()));
        return obj("Authentication", "success");
    }
}
