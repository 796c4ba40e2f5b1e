package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend and for the servers its two SDKs call, on 127.0.0.1 at an
 * ephemeral port. Routes are grouped by area; the work itself is done by {@link Store}.
 */
public class BackendStandIn {
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private Store store;
    private final List<Route> routes = new ArrayList<>();

    public static BackendStandIn start() {
        try {
            return new BackendStandIn();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = Store.load(url());
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        configRoutes();
        accountRoutes();
        locationRoutes();
        cartRoutes();
        orderRoutes();
        homeRoutes();
        eventRoutes();
        paymentRoutes();
        netcoreRoutes();
        ixvoraRoutes();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public Store.Payments payments() {
        return store.payments;
    }

    // ---------------------------------------------------------------- routes, by area

    private void configRoutes() {
        on("GET", "/v1/config", r -> {
            String token = store.openSession(r.header("deviceToken"), r.header("signature"), String.valueOf(r.integer("channelId")), r.q("siteId"),
                    r.header("X-Authorization"));
            return new Reply(200, "application/json", GSON.toJson(Store.obj("result", Store.obj("requestId", r.q("requestId")), "status", 200)))
                    .header("x-authorization", token);
        });
        on("GET", "/v1/settings", r -> store.flags());
    }

    private void accountRoutes() {
        on("GET", "/v1/users/exists", r -> store.userExists(r.q("userName")));
        on("GET", "/v1/users/details", r -> store.userDetails(r.session(), r.q("userName")));
        on("POST", "/v1/users/login", r -> store.login(r.session(), r.json()));
        on("POST", "/v1/otp/send", r -> store.sendOtp(r.json(), r.bool("isProtected")));
        on("POST", "/v1/otp/verify", r -> store.verifyOtp(r.session(), r.json()));
        on("POST", "/v1/otp/verify-reset-password", r -> store.verifyOtpChangePassword(r.session(), r.json()));
        on("POST", "/v1/users", r -> store.createUser(r.session(), r.json()));
        on("POST", "/v1/users/register-verify", r -> store.verifyAndRegister(r.session(), r.json()));
        on("POST", "/v1/users/{brandUserId}/addresses", r -> store.addAddress(r.session(), r.i("brandUserId"), r.json()));
        on("PUT", "/v1/addresses/{addressId}", r -> store.editAddress(r.session(), r.i("addressId"), r.json()));
        on("DELETE", "/v1/addresses/{addressId}", r -> store.deleteAddress(r.session(), r.i("addressId")));
        on("PUT", "/v1/users/password", r -> store.changePassword(r.session(), r.json()));
        on("PUT", "/v1/users/profile", r -> store.updateProfile(r.session(), r.json()));
        on("POST", "/v1/users/logout", r -> store.logout(r.session()));
    }

    private void locationRoutes() {
        on("GET", "/v1/delivery/cities", r -> store.deliveryAreas());
        on("GET", "/v1/locations/suggest", r -> new Raw(Store.list(store.suggestLocations(r.integer("level"), r.q("address")))));
        on("GET", "/v1/outlets/cities", r -> store.outletsByCity(r.dbl("lat"), r.dbl("lng"), null, r.integer("deliveryType")));
        on("GET", "/v1/cities/{cityId}/outlets", r -> store.outletsByCity(r.dbl("lat"), r.dbl("lng"), r.integer("cityId"), r.integer("deliveryType")));
        on("GET", "/v1/outlets/nearby", r -> store.outletsByCity(r.dbl("lat"), r.dbl("lng"), null, r.integer("deliveryType")));
        on("GET", "/v1/cities/nearest", r -> store.nearestCity(r.d("lat"), r.d("lng")));
        on("GET", "/v1/locations/{locationId}/outlets", r -> new Raw(Store.list(store.outletForLocation(r.i("locationId")))));
        on("GET", "/v1/outlets/{outletId}/delivery", r -> store.outlet(r.i("outletId"), r.integer("locationId"), r.integer("deliveryType")));
        on("GET", "/v1/outlets/{outlet}", r -> store.outlet(r.i("outlet"), null, r.integer("deliveryType")));
        on("GET", "/v1/locations/nearby", r -> new Raw(Store.list(store.deliveryLocations(r.d("lat"), r.d("lng"), null))));
        on("GET", "/v1/locations/pincode/{pincode}", r -> new Raw(Store.list(store.deliveryLocations(null, null, r.p("pincode")))));
        on("GET", "/v1/menu", r -> store.menu(r.session(), r.i("brandId"), r.i("outletId"), r.i("locationId"), r.longParam("timeStamp")));
    }

    private void cartRoutes() {
        on("POST", "/v1/cart", r -> store.cartModel(r.session().resetCart(r.json())));
        on("GET", "/v1/cart", r -> store.cartView(r.session().cart(null)));
        on("POST", "/v1/cart/items", r -> store.addItem(r.session().cart(null), r.json()));
        on("PUT", "/v1/cart/items/{cartItemId}/increase", r -> store.changeQuantity(r.session().cart(null), r.i("cartItemId"), 1));
        on("PUT", "/v1/cart/items/{cartItemId}/decrease", r -> store.changeQuantity(r.session().cart(null), r.i("cartItemId"), -1));
        on("POST", "/v1/cart/offers", r -> store.applyOffer(r.session().cart(null), r.json()));
        on("POST", "/v1/cart/offers/remove", r -> store.removeOffer(r.session().cart(null)));
        on("POST", "/v1/cart/loyalty", r -> store.cartView(r.session().cart(true)));
        on("DELETE", "/v1/cart/loyalty", r -> store.cartView(r.session().cart(false)));
        on("GET", "/v1/payments/vendors", r -> store.vendors(r.q("module")));
    }

    private void orderRoutes() {
        on("POST", "/v1/orders", r -> {
            JsonObject res = store.createOrder(r.session(), r.bool("useLoyalty"), r.json());
            return new Reply(200, "application/json", GSON.toJson(Store.obj("result", res, "status", 200)))
                    .header("x_payserv_signature", store.signature(res.getAsJsonObject("order")));
        });
        on("GET", "/v1/orders", r -> new Raw(Store.list(store.orders(r.session(), r.i("page"), r.i("size")))));
        on("GET", "/v1/orders/{orderId}", r -> store.orderDetail(r.session(), r.p("orderId")));
        on("GET", "/v1/cards", r -> new Raw(Store.list(store.cards(r.session()))));
        on("GET", "/v1/feedback", r -> new Raw(Store.list(store.feedbackStatus(Store.unquote(r.q("orderIds"))))));
        on("GET", "/v1/feedback/url", r -> new Raw(Store.list(store.feedbackStatus(Store.unquote(r.q("orderIds"))))));
        on("GET", "/v1/feedback/{orderId}/points", r -> store.feedbackPoints(r.session(), Store.unquote(r.p("orderId"))));
        on("GET", "/feedback/{orderId}", r -> new Reply(200, "text/html", store.feedbackForm(r.p("orderId"))));
        on("POST", "/feedback/{orderId}", r -> new Reply(200, "text/html", store.submitFeedback(r.p("orderId"), r.form())));
        on("GET", "/v1/loyalty/config", r -> store.loyaltyConfig(r.session().user()));
        on("GET", "/v1/loyalty/history", r -> store.loyaltyHistory(r.session(), r.i("page"), r.i("size")));
    }

    private void homeRoutes() {
        on("GET", "/v1/home", r -> store.data("homeScreens"));
        on("GET", "/v1/timeline", r -> store.timeline(r.i("page"), r.i("size")));
        on("GET", "/v1/app-config", r -> store.appConfig(r.q("appVersion"), r.header("X-Authorization")));
        on("GET", "/v1/order-states", r -> store.data("orderStates"));
        on("GET", "/v1/gallery", r -> store.data("gallery"));
        on("GET", "/v1/pages/about-us", r -> store.data("aboutUs"));
        on("GET", "/v1/pages/terms", r -> store.data("tnc"));
        on("GET", "/pages/{name}", r -> new Reply(200, "text/html", store.page(r.p("name"))));
        on("GET", "/images/{name}", r -> new Reply(200, "image/png", null).bytes(Store.image(r.p("name"))));
        on("POST", "/v1/devices/sync", r -> store.syncDevice(r.json()));
        on("POST", "/v1/notifications/seen", r -> store.seen(r.q("notificationId"), r.json()));
    }

    private void eventRoutes() {
        on("GET", "/v1/events", r -> new Raw(store.events(r.i("offset"), r.i("size"), r.i("upcoming"))));
        on("GET", "/v1/events/bookings", r -> new Raw(store.myEvents(r.q("userId"), r.i("offset"), r.i("size"), r.i("upcoming"))));
        on("POST", "/v1/events/bookings", r -> new Raw(store.book(r.json())));
        on("POST", "/v1/events/bookings/{paymentReferenceId}/validate", r -> new Raw(store.validateBooking(r.p("paymentReferenceId"))));
        on("GET", "/v1/events/invitees", r -> new Raw(store.invitee(r.q("phone"))));
        on("GET", "/v1/events/{eventId}/cancellation-options", r -> new Raw(store.cancellationOptions(r.i("eventId"))));
        on("POST", "/v1/events/bookings/{transactionId}/cancel", r -> new Raw(store.cancelBooking(r.p("transactionId"), r.json())));
    }

    /** The payment gateway: a billing service that answers unpaid unless a test marked the next payment paid. */
    private void paymentRoutes() {
        on("POST", "/payserv", r -> new Reply(200, "text/html", store.payments.gatewayPage(r.body)));
        on("*", "/v1/payment/callback", r -> new Reply(200, "text/html", store.payments.callbackPage(r.form())));
        on("POST", "/v1/payment/webhook", r -> store.payments.webhook(r.json()));
    }

    /** The push and analytics SDK's servers (form posts "data=<json>"). */
    private void netcoreRoutes() {
        for (String p : new String[]{"app_activity", "app_activity_ngn", "pn_register", "pn_open", "pn_deliver", "pn_reply"})
            on("POST", "/" + p, r -> new Raw(store.sdkEvent(p, r.body)));
        on("GET", "/inappactivity/{file}", r -> new Raw(store.data("inAppRules")));
        on("GET", "/inapp", r -> new Reply(200, "text/html", store.inAppPage(r.rawQuery)));
        on("GET", "/getnotifications", r -> new Raw(store.pushAmp(r.q("guid"))));
    }

    /** The referral SDK's servers. */
    private void ixvoraRoutes() {
        on("*", "/campaign/mobile_app/settings", r -> new Raw(store.data("referral")));
        on("GET", "/r/{code}", r -> new Reply(200, "text/html", store.referralClick(r.p("code"))));
        on("*", "/campaign/mobile_app/tracking_ios", r -> new Raw(store.referralInstall(r.all())));
        on("*", "/campaign/mobile_app/thankyouMsg", r -> new Raw(store.referralThanks(r.all())));
        on("*", "/campaign/mobile_app/userDetails", r -> new Raw(store.referralUser(r.all())));
        on("*", "/campaign/mobile_app/updatePoints", r -> new Raw(store.referralInvite(r.all())));
        on("*", "/campaign/mobile_app/contacts", r -> new Raw(store.referralContacts(r.body)));
    }

    // ---------------------------------------------------------------- plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A JSON body sent as it is, for answers that are not wrapped in the result envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] bytes;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply bytes(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** An error answer: the HTTP status and the envelope's error with the app's developer code. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        public ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    final class Req {
        final String method;
        final String rawQuery;
        final String body;
        final Map<String, String> vars;
        final Map<String, String> query;
        final HttpExchange exchange;

        Req(HttpExchange ex, Map<String, String> vars, String body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.rawQuery = ex.getRequestURI().getRawQuery();
            this.vars = vars;
            this.query = parseForm(rawQuery);
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A path variable or query parameter. */
        String p(String name) {
            String v = vars.get(name);
            return v != null ? v : query.get(name);
        }

        String q(String name) {
            return p(name);
        }

        int i(String name) {
            Integer v = integer(name);
            if (v == null) throw new ApiError(400, "BAD_REQUEST", "Missing " + name);
            return v;
        }

        Integer integer(String name) {
            String v = p(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : Integer.valueOf(v);
        }

        Double dbl(String name) {
            String v = p(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : Double.valueOf(v);
        }

        double d(String name) {
            Double v = dbl(name);
            if (v == null) throw new ApiError(400, "BAD_REQUEST", "Missing " + name);
            return v;
        }

        Long longParam(String name) {
            String v = p(name);
            return v == null || v.isEmpty() ? null : Long.valueOf(v);
        }

        boolean bool(String name) {
            return Boolean.parseBoolean(p(name));
        }

        JsonObject json() {
            JsonElement e = body == null || body.isEmpty() ? null : new JsonParser().parse(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        /** Query parameters, form fields and JSON body fields together. */
        Map<String, String> all() {
            Map<String, String> m = new LinkedHashMap<>(query);
            String type = header("Content-Type");
            if (body != null && body.trim().startsWith("{"))
                json().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            else if (type == null || type.contains("form")) m.putAll(form());
            return m;
        }

        Store.Session session() {
            return store.session(header("X-Authorization"));
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = read(ex.getRequestBody());
            String[] path = ex.getRequestURI().getPath().split("/");
            reply = null;
            for (Route route : routes) {
                Map<String, String> vars = route.match(ex.getRequestMethod(), path);
                if (vars == null) continue;
                Object out = route.handler.handle(new Req(ex, vars, body));
                if (out instanceof Reply) reply = (Reply) out;
                else if (out instanceof Raw) reply = new Reply(200, "application/json", GSON.toJson(((Raw) out).body));
                else reply = new Reply(200, "application/json", GSON.toJson(Store.obj("result", out, "status", 200)));
                break;
            }
            if (reply == null) throw new ApiError(404, "NOT_FOUND", "No such path " + ex.getRequestURI().getPath());
        } catch (ApiError e) {
            reply = new Reply(e.status, "application/json", GSON.toJson(Store.obj("error",
                    Store.obj("developerCode", e.code, "message", e.getMessage()), "status", e.status)));
        } catch (Exception e) {
            reply = new Reply(500, "application/json", GSON.toJson(Store.obj("error",
                    Store.obj("developerCode", "SERVER_ERROR", "message", String.valueOf(e)), "status", 500)));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.type : reply.type + "; charset=utf-8");
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
