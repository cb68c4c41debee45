package com.meltemex.loungeme.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: every NetworkService endpoint the app calls, served on
 * 127.0.0.1 from in-memory state seeded from backend-seed.json. JSON field names are those of the
 * app's data/network/model classes. Fields whose names start with "_" are internal and never sent.
 * Card, 3-D Secure and alternative payments go through a payment gateway stand-in that answers
 * unpaid unless {@link #setGatewayPaid(boolean)} says otherwise.
 */
public class BackendStub {

    static final String TOKEN = "x-loungeme-auth-token";
    static final int EMAIL_NOT_CONFIRMED = 575;
    /** Mailed links use the host whose links the app's manifest opens. */
    static final String APP_LINKS = "http://app-links.local/";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private static volatile boolean gatewayPaid;

    /** The payment gateway stand-in answers paid only after a test's own call sets it so. */
    public static void setGatewayPaid(boolean paid) {
        gatewayPaid = paid;
    }

    public static boolean isGatewayPaid() {
        return gatewayPaid;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String base;
    private final Store store;

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(loadSeed(), base);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's NetworkApi takes (system property app.base_url). */
    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** Confirms a signed-up user's e-mail as the link in the confirmation mail would. */
    public boolean confirmUser(String email) {
        synchronized (store) {
            JsonObject u = store.userByEmail(email);
            if (u == null) return false;
            u.addProperty("_confirmed", true);
            return true;
        }
    }

    /** The lounge desk scans a ticket's QR code: the ticket is used and its session starts. */
    public boolean enterLounge(long ticketId) {
        synchronized (store) {
            return store.enterLounge(ticketId);
        }
    }

    /** The oldest app version the server still serves; older apps are told to update. */
    public void setMinAppVersion(String version) {
        synchronized (store) {
            store.seed.getAsJsonObject("appUpdate").addProperty("minVersion", version);
        }
    }

    /** Whether the app reported the invitation's link opened. */
    public boolean invitationInteracted(String hash) {
        synchronized (store) {
            JsonObject i = store.invitations.get(hash);
            return i != null && Store.bool(i, "interacted");
        }
    }

    /** The stars a visit was rated with, or -1 while it is not rated. */
    public int ratingOf(long ticketId) {
        synchronized (store) {
            JsonObject t = store.tickets.get(ticketId);
            return t == null || !t.has("_rating") ? -1 : t.getAsJsonObject("_rating").get("rate").getAsInt();
        }
    }

    /** Mails the server has sent (invitations, confirmation, password reset, shared codes), oldest first. */
    public List<Map<String, String>> getOutbox() {
        synchronized (store) {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : store.outbox) {
                Map<String, String> m = new LinkedHashMap<>();
                for (String k : e.getAsJsonObject().keySet()) m.put(k, e.getAsJsonObject().get(k).getAsString());
                out.add(m);
            }
            return out;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStub stub = start(port);
        System.out.println("Backend stand-in listening on " + stub.getBaseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream("/backend-seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/data/backend-seed.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** A reply with a status code; thrown to end a request early. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String body;
        final String type;
        final String location;

        Reply(int code, String body, String type, String location) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
            this.type = type;
            this.location = location;
        }
    }

    static Reply status(int code) {
        return new Reply(code, "", "application/json", null);
    }

    final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final HttpExchange ex;
        byte[] raw;
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) bo.write(b, 0, n);
            }
            raw = bo.toByteArray();
            // Request parameters come from the query and, for a form post, from the body.
            String type = header("Content-Type");
            String form = type != null && type.startsWith("application/x-www-form-urlencoded") ? new String(raw, StandardCharsets.UTF_8) : null;
            for (String q : new String[]{ex.getRequestURI().getRawQuery(), form}) {
                if (q == null || q.isEmpty()) continue;
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i < 0) query.put(dec(kv), "");
                    else query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject body() {
            if (json == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = s.isEmpty() ? null : new JsonParser().parse(s);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        boolean is(String m, String pattern) {
            if (!method.equalsIgnoreCase(m)) return false;
            String[] ps = pattern.split("/");
            String[] xs = path.split("/");
            if (ps.length != xs.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < ps.length; i++) {
                if (ps[i].startsWith("{")) found.put(ps[i].substring(1, ps[i].length() - 1), dec(xs[i]));
                else if (!ps[i].equals(xs[i])) return false;
            }
            vars.clear();
            vars.putAll(found);
            return true;
        }

        long id(String var) {
            try {
                return Long.parseLong(vars.get(var));
            } catch (NumberFormatException e) {
                throw status(404);
            }
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return s;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            Object result;
            synchronized (store) {
                result = route(r);
            }
            if (result instanceof Reply) reply = (Reply) result;
            else reply = new Reply(200, result == null ? "" : json(result), "application/json", null);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, json(error(e.toString())), "application/json", null);
        }
        byte[] bytes = reply.body == null ? new byte[0]
                : reply.type.startsWith("image/") ? store.imageBytes(reply.body) : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type + (reply.type.startsWith("image/") ? "" : "; charset=utf-8"));
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private String json(Object o) {
        String s = o instanceof JsonElement ? gson.toJson(Store.strip((JsonElement) o)) : gson.toJson(o);
        return s.replace("{base}", base);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static Reply html(int code, String title, String body) {
        return new Reply(code, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>", "text/html", null);
    }

    // ---------------------------------------------------------------- routes

    private Object route(Req r) {
        Store s = store;
        String p = r.path;
        if (p.startsWith("/images/") || p.startsWith("/uploads/")) {
            if (!s.hasImage(p)) throw status(404);
            return new Reply(200, p, p.endsWith(".png") ? "image/png" : "image/jpeg", null);
        }
        if (p.startsWith("/payment/") && !p.equals("/payment/alternative-methods")) return paymentPage(r);
        if (p.startsWith("/payment-success") || p.startsWith("/payment-fail")) {
            boolean ok = p.startsWith("/payment-success");
            return html(200, ok ? "Payment received" : "Payment failed", ok ? "<p>Thank you.</p>" : "<p>" + esc(r.query.getOrDefault("message", "")) + "</p>");
        }
        if (!p.startsWith("/mobile/") && !p.startsWith("/payment/")) return page(r);

        // ---- anonymous
        if (r.is("GET", "/mobile/anon/application-update-info")) return s.updateInfo(r.query.get("version"));
        if (r.is("GET", "/mobile/anon/airports/lounges/all")) return s.allAirports(null);
        if (r.is("GET", "/mobile/anon/airports/nearby")) return s.nearby(null, r.query);
        if (r.is("GET", "/mobile/anon/airports/{id}")) return s.airportView(r.id("id"), null);
        if (r.is("GET", "/mobile/anon/lounges/featured")) return s.featured();
        if (r.is("GET", "/mobile/anon/lounges/{id}")) return s.loungeView(s.lounge(r.id("id")), null);
        if (r.is("GET", "/mobile/anon/memberships")) return s.membershipList();
        if (r.is("GET", "/mobile/anon/faq")) return s.faq();
        if (r.is("GET", "/mobile/anon/actions/point-gained")) return s.copyOf("pointActions");
        if (r.is("GET", "/mobile/anon/nations")) return s.nations();
        if (r.is("GET", "/mobile/anon/search")) return s.search(optUser(r), r.query.getOrDefault("searchKey", ""));
        if (r.is("GET", "/mobile/lounge-groups/{id}")) return s.loungeGroupLounges(r.id("id"), optUser(r));
        if (r.is("GET", "/mobile/anon/invitations/{hash}/interacted")) return s.interacted(r.vars.get("hash"));
        if (r.is("POST", "/mobile/anon/contact")) return s.contact(r.body());
        if (r.is("POST", "/mobile/anon/forgot-password")) return s.forgotPassword(r.body());
        if (r.is("POST", "/mobile/anon/resend-confirmation-mail")) return s.resendConfirmation(r.body());
        if (r.is("PUT", "/mobile/anon/validate-email-by-hash")) return s.validateEmail(r.body());
        if (r.is("GET", "/payment/alternative-methods")) return s.alternativeMethods();
        if (r.is("POST", "/mobile/login")) return s.login(r.body());
        if (r.is("POST", "/mobile/facebook-login")) return s.facebookLogin(r.body());
        if (r.is("POST", "/mobile/signup")) return s.signup(r.body());
        if (r.is("PUT", "/mobile/update-password-by-hash")) return s.updatePasswordByHash(r.body());
        if (r.is("POST", "/mobile/logout")) return s.logout(r.header(TOKEN));

        // ---- with a token
        JsonObject u = user(r);
        if (r.is("GET", "/mobile/active-session")) return s.activeSession(u);
        if (r.is("GET", "/mobile/validate_token")) return null;
        if (r.is("POST", "/mobile/remove-account")) return s.removeAccount(u);
        if (r.is("GET", "/mobile/countries")) return s.countries();
        if (r.is("GET", "/mobile/cities")) return s.cities();
        if (r.is("GET", "/mobile/profile")) return s.profile(u);
        if (r.is("PUT", "/mobile/profile")) return s.updateProfile(u, r.body());
        if (r.is("PATCH", "/mobile/profile/currency")) return s.currency(u, r);
        if (r.is("GET", "/mobile/check-user-info")) {
            if (!s.profileComplete(u)) throw status(417);
            return null;
        }
        if (r.is("POST", "/mobile/update-password")) return s.updatePassword(u, r.query.get("oldPassword"), r.query.get("newPassword"));
        if (r.is("POST", "/mobile/upload/profile-picture")) return s.upload(u, r.raw, r.header("Content-Type"));
        if (r.is("GET", "/mobile/airports/lounges/all")) return s.allAirports(u);
        if (r.is("GET", "/mobile/airports/nearby")) return s.nearby(u, r.query);
        if (r.is("GET", "/mobile/airports/{id}")) return s.airportView(r.id("id"), u);
        if (r.is("GET", "/mobile/lounges/favourite")) return s.favourites(u);
        if (r.is("POST", "/mobile/lounges/{id}/favourite")) return s.favourite(u, r.id("id"), true);
        if (r.is("DELETE", "/mobile/lounges/{id}/favourite")) return s.favourite(u, r.id("id"), false);
        if (r.is("GET", "/mobile/lounges/{id}")) return s.loungeView(s.lounge(r.id("id")), u);
        if (r.is("GET", "/mobile/cards")) return s.cards(u);
        if (r.is("POST", "/mobile/cards")) return s.addCard(u, r.body());
        if (r.is("DELETE", "/mobile/cards")) return s.deleteCard(u, r.query.get("number"));
        if (r.is("PUT", "/mobile/cards/{id}/make-default")) return s.makeDefault(u, r.id("id"));
        if (r.is("GET", "/mobile/cards/check-turkish-bin")) return s.checkBin(r.query.get("binNumber"));
        if (r.is("GET", "/mobile/currency")) return s.currencyDifference(u, r.query);
        if (r.is("GET", "/mobile/active-membership")) return s.activeMembership(u, r.query.get("loungeId"));
        if (r.is("GET", "/mobile/memberships")) return s.membershipList();
        if (r.is("POST", "/mobile/memberships/cancel")) return s.cancelMembership(u);
        if (r.is("GET", "/mobile/memberships/{id}/generation-cost")) return s.membershipCost(u, r.id("id"), r.query);
        if (r.is("POST", "/mobile/memberships/{id}/subscribe")) return s.subscribe(u, r.id("id"), r.body());
        if (r.is("GET", "/mobile/tickets/generation-cost")) return s.generationCost(u, r.query);
        if (r.is("GET", "/mobile/tickets/active")) return s.tickets(u, true);
        if (r.is("GET", "/mobile/tickets/past")) return s.tickets(u, false);
        if (r.is("GET", "/mobile/tickets/cancellable-tickets")) return s.cancellable(u, r.query.get("ticketId"));
        if (r.is("GET", "/mobile/tickets/unlock")) return s.unlock(u, r.query.get("orderId"));
        if (r.is("POST", "/mobile/tickets/share")) return s.share(u, r.body());
        if (r.is("POST", "/mobile/tickets")) return s.buyTicket(u, r.body());
        if (r.is("GET", "/mobile/tickets/{id}")) return s.ticketView(s.ownTicket(u, r.id("id")));
        if (r.is("PUT", "/mobile/tickets/{id}/cancel")) return s.cancelTicket(u, r.id("id"), r.body());
        if (r.is("POST", "/mobile/tickets/{id}/rate")) return s.rate(u, r.id("id"), r.body());
        if (r.is("PUT", "/mobile/tickets/{id}")) return s.updateTicket(u, r.id("id"), r.body());
        if (r.is("GET", "/mobile/notifications")) return s.notifications(u);
        if (r.is("PUT", "/mobile/notifications/read-all")) return s.readNotifications(u, null);
        if (r.is("PUT", "/mobile/notifications/{id}/read")) return s.readNotifications(u, r.id("id"));
        if (r.is("POST", "/mobile/notifications/create")) return s.insertNotification(u, r.body());
        if (r.is("GET", "/mobile/receipts")) return s.receipts(u);
        if (r.is("GET", "/mobile/points")) return s.points(u);
        if (r.is("GET", "/mobile/points/value")) return s.pointsValue(r.query.get("amount"));
        if (r.is("GET", "/mobile/rewards")) return s.rewards(u, false);
        if (r.is("GET", "/mobile/rewards/active")) return s.rewards(u, true);
        if (r.is("POST", "/mobile/rewards")) return s.createReward(u);
        if (r.is("POST", "/mobile/rewards/{id}/buy")) return s.buyReward(u, r.id("id"));
        throw status(404);
    }

    /** The signed-in user of the auth-token header: 403 without a valid token, 575 unconfirmed. */
    private JsonObject user(Req r) {
        JsonObject u = store.userByToken(r.header(TOKEN));
        if (u == null) throw status(403);
        if (!u.get("_confirmed").getAsBoolean()) throw status(EMAIL_NOT_CONFIRMED);
        return u;
    }

    private JsonObject optUser(Req r) {
        JsonObject u = store.userByToken(r.header(TOKEN));
        return u != null && u.get("_confirmed").getAsBoolean() ? u : null;
    }

    /** The gateway's 3-D Secure / alternative payment page: redirects to the success or fail URL. */
    private Object paymentPage(Req r) {
        if (!r.method.equals("GET") || !(r.path.equals("/payment/3d") || r.path.equals("/payment/alternative"))) throw status(404);
        String target = store.settleOrder(r.query.get("orderId"), false);
        return new Reply(302, "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + esc(target)
                + "\"></head><body><a href=\"" + esc(target) + "\">continue</a></body></html>", "text/html", target);
    }

    /** Web pages the app opens (agreements, contracts, update page): any path gets a simple page. */
    private Object page(Req r) {
        String name = r.path.replaceAll("^/+|/+$", "");
        if (name.isEmpty()) name = "Lounge backend stand-in";
        return html(200, esc(name), "<p>This page is served by the local backend stand-in.</p>"
                + "<p>Terms, privacy and contract texts are placeholders.</p>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ================================================================ state

    static final class Store {
        final String base;
        final JsonObject seed;
        final Map<Long, JsonObject> countries = new LinkedHashMap<>();
        final Map<Long, JsonObject> cities = new LinkedHashMap<>();
        final Map<Long, JsonObject> features = new LinkedHashMap<>();
        final Map<Long, JsonObject> airports = new LinkedHashMap<>();
        final Map<Long, JsonObject> terminals = new LinkedHashMap<>();
        final Map<Long, JsonObject> lounges = new LinkedHashMap<>();
        final Map<Long, JsonObject> loungeGroups = new LinkedHashMap<>();
        final Map<Long, JsonObject> memberships = new LinkedHashMap<>();
        final Map<Long, JsonObject> promocodes = new LinkedHashMap<>();
        final Map<Long, JsonObject> rewardKinds = new LinkedHashMap<>();
        final Map<Long, JsonObject> users = new LinkedHashMap<>();
        final Map<String, Long> tokens = new HashMap<>();
        final Map<Long, JsonObject> tickets = new LinkedHashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();
        final Map<String, JsonObject> invitations = new HashMap<>();
        final JsonArray outbox = new JsonArray();
        /** The gift game's draws: one sequence per store, the same after each reset. */
        final Random random = new Random(0);
        long nextId = 100000;
        byte[] png;

        Store(JsonObject seed, String base) {
            this.seed = seed;
            this.base = base;
            for (JsonElement e : seed.getAsJsonArray("countries")) put(countries, e);
            for (JsonElement e : seed.getAsJsonArray("cities")) put(cities, e);
            for (JsonElement e : seed.getAsJsonArray("features")) put(features, e);
            for (JsonElement e : seed.getAsJsonArray("loungeGroups")) put(loungeGroups, e);
            for (JsonElement e : seed.getAsJsonArray("memberships")) put(memberships, e);
            for (JsonElement e : seed.getAsJsonArray("promocodes")) put(promocodes, e);
            for (JsonElement e : seed.getAsJsonArray("rewards")) put(rewardKinds, e);
            for (JsonElement ae : seed.getAsJsonArray("airports")) {
                JsonObject a = ae.getAsJsonObject();
                airports.put(id(a), a);
                for (JsonElement te : a.getAsJsonArray("terminals")) {
                    JsonObject t = te.getAsJsonObject();
                    t.addProperty("_airportId", id(a));
                    terminals.put(id(t), t);
                    for (JsonElement le : t.getAsJsonArray("lounges")) {
                        JsonObject l = le.getAsJsonObject();
                        l.addProperty("terminalId", id(t));
                        normaliseLounge(l);
                        lounges.put(id(l), l);
                    }
                }
            }
            for (JsonElement ue : seed.getAsJsonArray("users")) loadUser(ue.getAsJsonObject());
            for (JsonElement ie : seed.getAsJsonArray("invitations")) {
                JsonObject i = ie.getAsJsonObject();
                invitations.put(str(i, "hash"), i);
                mail(str(i, "email"), "You are invited", APP_LINKS + "invitation?h=" + str(i, "hash"));
            }
        }

        static void put(Map<Long, JsonObject> map, JsonElement e) {
            map.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }

        long newId() {
            return ++nextId;
        }

        /** Lounge features and images in the seed are short; give them the DTO shape. */
        void normaliseLounge(JsonObject l) {
            long loungeId = id(l);
            JsonArray fs = new JsonArray();
            for (JsonElement fe : arr(l, "features")) {
                JsonObject f = fe.getAsJsonObject();
                JsonObject w = new JsonObject();
                w.addProperty("id", loungeId * 100 + f.get("featureId").getAsLong());
                w.addProperty("loungeId", loungeId);
                w.add("featureId", f.get("featureId"));
                w.add("informationText", f.get("informationText"));
                w.addProperty("created", iso(Instant.parse("2020-01-01T00:00:00Z")));
                w.add("feature", features.get(f.get("featureId").getAsLong()));
                fs.add(w);
            }
            l.add("features", fs);
            JsonArray imgs = new JsonArray();
            long i = 0;
            for (JsonElement ie : arr(l, "images")) {
                JsonObject img = new JsonObject();
                img.addProperty("id", loungeId * 100 + i);
                img.addProperty("loungeId", loungeId);
                img.addProperty("url", ie.getAsString());
                img.addProperty("orderIndex", i++);
                imgs.add(img);
            }
            l.add("images", imgs);
            long n = 0;
            for (JsonElement oe : arr(l, "openHours")) oe.getAsJsonObject().addProperty("id", loungeId * 10 + n++);
            l.addProperty("loungeOfficeId", loungeId);
            l.addProperty("contractStartDate", "2020-01-01T00:00:00.000Z");
            l.addProperty("contractEndDate", "2099-12-31T00:00:00.000Z");
            l.addProperty("created", "2020-01-01T00:00:00.000Z");
        }

        void loadUser(JsonObject u) {
            long uid = id(u);
            users.put(uid, u);
            u.addProperty("created", iso(Instant.now().minus(Duration.ofDays(60))));
            JsonArray cards = new JsonArray();
            for (JsonElement ce : arr(u, "_cards")) {
                JsonObject c = ce.getAsJsonObject();
                c.addProperty("id", newId());
                cards.add(c);
            }
            u.add("_cards", cards);
            JsonArray pts = new JsonArray();
            for (JsonElement pe : arr(u, "_points")) {
                JsonObject p = pe.getAsJsonObject();
                pts.add(point(uid, p.get("point").getAsInt(), p.has("action") ? p.get("action").getAsLong() : null, relative(p.get("created").getAsString())));
            }
            u.add("_points", pts);
            JsonArray ns = new JsonArray();
            for (JsonElement ne : arr(u, "_notifications")) {
                JsonObject n = ne.getAsJsonObject();
                n.addProperty("id", newId());
                n.addProperty("userId", uid);
                n.addProperty("created", relative(n.get("created").getAsString()));
                ns.add(n);
            }
            u.add("_notifications", ns);
            if (!u.has("_favourites")) u.add("_favourites", new JsonArray());
            u.add("_rewards", new JsonArray());
            u.add("_receipts", new JsonArray());
            if (u.has("_membership")) {
                JsonObject m = u.getAsJsonObject("_membership");
                m.addProperty("id", newId());
                m.addProperty("userId", uid);
                m.addProperty("startDate", relative(m.get("startDate").getAsString()));
                m.addProperty("endDate", relative(m.get("endDate").getAsString()));
            }
            for (JsonElement te : arr(u, "_pastTickets")) {
                JsonObject t = te.getAsJsonObject();
                JsonObject ticket = newTicket(u, t.get("loungeId").getAsLong(), t.get("adultCount").getAsInt(), t.get("childCount").getAsInt(), 0);
                ticket.addProperty("created", relative(t.get("created").getAsString()));
                ticket.addProperty("paymentType", t.get("paymentType").getAsString());
                ticket.addProperty("state", t.get("state").getAsString());
                ticket.addProperty("usageDate", relative(t.get("created").getAsString()));
            }
            u.remove("_pastTickets");
        }

        /** "-30d" / "+335d" in the seed means that many days from now. */
        static String relative(String s) {
            if (s.matches("[+-]\\d+d")) {
                long days = Long.parseLong(s.substring(0, s.length() - 1).replace("+", ""));
                return iso(Instant.now().plus(Duration.ofDays(days)));
            }
            return s;
        }

        static String iso(Instant t) {
            return ISO.format(t);
        }

        static Instant time(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? Instant.parse(o.get(key).getAsString()) : null;
        }

        static long id(JsonObject o) {
            return o.get("id").getAsLong();
        }

        static JsonArray arr(JsonObject o, String key) {
            return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static int num(JsonObject o, String key, int def) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        }

        static double dbl(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        }

        static boolean bool(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        static boolean blank(String s) {
            return s == null || s.trim().isEmpty();
        }

        static double round(double d) {
            return Math.round(d * 100) / 100.0;
        }

        /** A deep copy without the internal "_" fields, ready to send. */
        static JsonElement strip(JsonElement e) {
            if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return e == null ? JsonNull.INSTANCE : e;
            if (e.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
                return a;
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), strip(en.getValue()));
            }
            return o;
        }

        JsonArray copyOf(String seedKey) {
            return seed.getAsJsonArray(seedKey).deepCopy();
        }

        // ------------------------------------------------------------ users and sessions

        JsonObject userByEmail(String email) {
            if (email == null) return null;
            for (JsonObject u : users.values()) if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
            return null;
        }

        JsonObject userByToken(String token) {
            Long id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }

        String issueToken(JsonObject u) {
            String t = UUID.randomUUID().toString().replace("-", "");
            tokens.put(t, id(u));
            return t;
        }

        JsonObject typed(String type, String token) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            if (token != null) o.addProperty("authToken", token);
            return o;
        }

        /** A hash sent with login or sign-up that is no invitation's. */
        boolean badHash(JsonObject b) {
            return !blank(str(b, "hash")) && !invitations.containsKey(str(b, "hash"));
        }

        Object interacted(String hash) {
            JsonObject i = invitations.get(hash);
            if (i == null) throw status(404);
            i.addProperty("interacted", true);
            return null;
        }

        Object login(JsonObject b) {
            JsonObject u = userByEmail(str(b, "email"));
            if (u == null) return typed("INVALID_EMAIL", null);
            if (!String.valueOf(str(b, "password")).equals(str(u, "_password"))) return typed("INVALID_PASSWORD", null);
            if (badHash(b)) return typed("INVALID_HASH", null);
            if (str(b, "notificationKey") != null) u.addProperty("_notificationKey", str(b, "notificationKey"));
            return typed("SUCCESS", issueToken(u));
        }

        Object facebookLogin(JsonObject b) {
            String fbId = str(b, "facebookId");
            if (blank(str(b, "facebookAccessToken")) || blank(fbId)) return typed("INVALID_CREDENTIALS", null);
            JsonObject u = null;
            for (JsonObject x : users.values()) if (fbId.equals(str(x, "_facebookId"))) u = x;
            String email = str(b, "email");
            if (u == null && blank(email)) return typed("ACCESS_DENIED_ON_EMAIL", null);
            if (u == null && userByEmail(email) != null) return typed("EMAIL_ALREADY_EXISTS", null);
            if (badHash(b)) return typed("INVALID_HASH", null);
            if (u == null) {
                if (!bool(b, "contractAccepted")) return typed("CONTRACT_NOT_ACCEPTED", null);
                u = createUser(email, null, null, UUID.randomUUID().toString());
                u.addProperty("_confirmed", true);
            }
            u.addProperty("_facebookId", fbId);
            return typed("SUCCESS", issueToken(u));
        }

        JsonObject createUser(String email, String name, String surname, String password) {
            JsonObject u = new JsonObject();
            u.addProperty("id", newId());
            u.addProperty("email", email.trim());
            u.addProperty("_password", password);
            u.addProperty("_confirmed", false);
            if (name != null) u.addProperty("name", name);
            if (surname != null) u.addProperty("surname", surname);
            u.addProperty("gender", "NOT_SELECTED");
            u.addProperty("selectedCurrency", "EUR");
            u.addProperty("rewardHanded", false);
            loadUser(u);
            return u;
        }

        Object signup(JsonObject b) {
            String email = str(b, "email");
            String password = str(b, "password");
            if (blank(email) || !email.matches(".+@.+\\..+")) throw status(400);
            if (userByEmail(email) != null) return typed("EMAIL_ALREADY_EXISTS", null);
            if (password == null || password.length() < 6) throw status(400);
            if (badHash(b)) return typed("INVALID_HASH", null);
            JsonObject u = createUser(email, str(b, "name"), str(b, "surname"), password);
            sendConfirmation(u);
            return typed("SUCCESS", issueToken(u));
        }

        void sendConfirmation(JsonObject u) {
            String hash = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("_validationHash", hash);
            mail(str(u, "email"), "Confirm your e-mail", APP_LINKS + "validate-email?hash=" + hash);
        }

        void mail(String to, String subject, String text) {
            JsonObject m = new JsonObject();
            m.addProperty("to", to);
            m.addProperty("subject", subject);
            m.addProperty("text", text);
            m.addProperty("sent", iso(Instant.now()));
            outbox.add(m);
        }

        Object resendConfirmation(JsonObject b) {
            JsonObject u = userByEmail(str(b, "email"));
            if (u == null) throw status(404);
            if (bool(u, "_confirmed")) throw status(406);
            sendConfirmation(u);
            return null;
        }

        Object validateEmail(JsonObject b) {
            String hash = str(b, "hash");
            for (JsonObject u : users.values()) {
                if (hash != null && hash.equals(str(u, "_validationHash"))) {
                    u.addProperty("_confirmed", true);
                    u.remove("_validationHash");
                    return typed("SUCCESS", issueToken(u));
                }
            }
            throw status(404);
        }

        Object forgotPassword(JsonObject b) {
            JsonObject u = userByEmail(str(b, "email"));
            if (u == null) throw status(404);
            String hash = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("_resetHash", hash);
            mail(str(u, "email"), "Reset your password", APP_LINKS + "reset-password?x=" + hash);
            return null;
        }

        Object updatePasswordByHash(JsonObject b) {
            String hash = str(b, "hash");
            for (JsonObject u : users.values()) {
                if (hash != null && hash.equals(str(u, "_resetHash"))) {
                    String pw = str(b, "password");
                    if (pw == null || pw.length() < 6) throw status(400);
                    if (pw.equals(str(u, "_password"))) throw status(406);
                    u.addProperty("_password", pw);
                    u.remove("_resetHash");
                    return userView(u);
                }
            }
            throw status(404);
        }

        Object updatePassword(JsonObject u, String oldPw, String newPw) {
            if (oldPw == null || !oldPw.equals(str(u, "_password"))) throw status(406);
            if (newPw == null || newPw.length() < 6) throw status(400);
            u.addProperty("_password", newPw);
            return null;
        }

        Object logout(String token) {
            if (token == null || tokens.remove(token) == null) throw status(403);
            return null;
        }

        Object removeAccount(JsonObject u) {
            long uid = id(u);
            users.remove(uid);
            tokens.values().removeIf(v -> v == uid);
            tickets.values().removeIf(t -> t.get("userId").getAsLong() == uid);
            return null;
        }

        Object contact(JsonObject b) {
            if (blank(str(b, "message")) && blank(str(b, "content"))) throw status(400);
            mail("support@lounge.invalid", "Contact form", b.toString());
            return null;
        }

        // ------------------------------------------------------------ profile

        JsonObject userView(JsonObject u) {
            JsonObject v = u.deepCopy();
            // The app reads the address of every profile: one not yet given is empty, not absent.
            if (!v.has("address")) v.add("address", new JsonObject());
            JsonObject um = userMembership(u);
            if (um != null) v.add("userMembership", um);
            return v;
        }

        boolean profileComplete(JsonObject u) {
            JsonObject a = u.has("address") ? u.getAsJsonObject("address") : new JsonObject();
            return !blank(str(u, "name")) && !blank(str(u, "surname")) && !blank(str(u, "phone"))
                    && u.has("countryId") && !blank(str(u, "passportNo"))
                    && a.has("addressCountryId") && !blank(str(a, "addressCityName"));
        }

        Object profile(JsonObject u) {
            JsonObject p = new JsonObject();
            p.addProperty("usablePoints", usablePoints(u));
            p.add("user", userView(u));
            JsonObject um = userMembership(u);
            if (um != null) p.add("userMembership", um);
            JsonArray ts = new JsonArray();
            for (JsonObject t : tickets.values()) if (t.get("userId").getAsLong() == id(u)) ts.add(ticketView(t));
            p.add("userTickets", ts);
            p.add("receipts", receipts(u));
            p.addProperty("favouriteLoungeCount", arr(u, "_favourites").size());
            return p;
        }

        static final String[] USER_FIELDS = {"countryId", "name", "surname", "phonePrefixLength", "phone", "imageUrl", "gender", "birthday", "passportNo"};
        static final String[] ADDRESS_FIELDS = {"addressCountryId", "addressCityName", "addressState", "address", "addressAlternative", "addressPostalCode",
                "billingCountryId", "billingCityName", "billingState", "billingAddress", "billingAddressAlternative", "billingPostalCode",
                "billingType", "billingCompanyName", "billingTaxOffice", "billingTaxNumber", "sameAsBilling"};

        Object updateProfile(JsonObject u, JsonObject b) {
            for (String f : new String[]{"name", "surname"}) {
                String v = str(b, f);
                if (v != null && v.trim().length() == 1) throw status(400);
            }
            for (String f : USER_FIELDS) if (b.has(f) && !b.get(f).isJsonNull()) u.add(f, b.get(f));
            JsonObject a = u.has("address") ? u.getAsJsonObject("address") : new JsonObject();
            for (String f : ADDRESS_FIELDS) if (b.has(f) && !b.get(f).isJsonNull()) a.add(f, b.get(f));
            if (bool(a, "sameAsBilling")) {
                for (String f : new String[]{"CountryId", "CityName", "State", "PostalCode"}) {
                    if (a.has("address" + f)) a.add("billing" + f, a.get("address" + f));
                }
                if (a.has("address")) a.add("billingAddress", a.get("address"));
                if (a.has("addressAlternative")) a.add("billingAddressAlternative", a.get("addressAlternative"));
            }
            u.add("address", a);
            return null;
        }

        Object currency(JsonObject u, Req r) {
            String c = r.query.get("currency");
            if (c == null) c = r.header("x-loungeme-currency");
            if (c != null) {
                if (!seed.getAsJsonObject("currencyRates").has(c)) throw status(400);
                u.addProperty("selectedCurrency", c);
            }
            return null;
        }

        Object upload(JsonObject u, byte[] raw, String contentType) {
            byte[] data = raw;
            String boundary = contentType != null && contentType.contains("boundary=") ? contentType.substring(contentType.indexOf("boundary=") + 9) : null;
            if (boundary != null) {
                String s = new String(raw, StandardCharsets.ISO_8859_1);
                int start = s.indexOf("\r\n\r\n");
                int end = s.indexOf("\r\n--" + boundary, start);
                if (start < 0 || end < 0) throw status(400);
                data = s.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            JsonObject o = new JsonObject();
            if (data.length == 0) {
                o.addProperty("type", "FACE_DETECTION_FAIL");
                return o;
            }
            String path = "/uploads/" + id(u) + "-" + newId() + ".jpg";
            uploads.put(path, data);
            o.addProperty("type", "SUCCESS");
            o.addProperty("url", base + path.substring(1));
            return o;
        }

        boolean hasImage(String path) {
            return path.startsWith("/images/") || uploads.containsKey(path);
        }

        byte[] imageBytes(String path) {
            if (uploads.containsKey(path)) return uploads.get(path);
            if (png == null) {
                try {
                    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    int rgb = 0x406080 + (path.hashCode() & 0x3f3f3f);
                    for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(img, "png", bo);
                    png = bo.toByteArray();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return png;
        }

        // ------------------------------------------------------------ places

        Object updateInfo(String version) {
            JsonObject o = new JsonObject();
            JsonObject up = seed.getAsJsonObject("appUpdate");
            boolean needed = version != null && compareVersions(version, str(up, "minVersion")) < 0;
            o.addProperty("updateNeeded", needed);
            o.addProperty("message", str(up, "message"));
            o.addProperty("url", str(up, "url"));
            return o;
        }

        static int compareVersions(String a, String b) {
            String[] x = a.split("\\."), y = b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int p = i < x.length ? parseIntOr(x[i]) : 0, q = i < y.length ? parseIntOr(y[i]) : 0;
                if (p != q) return Integer.compare(p, q);
            }
            return 0;
        }

        static int parseIntOr(String s) {
            try {
                return Integer.parseInt(s.replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonArray countries() {
            JsonArray a = new JsonArray();
            for (JsonObject c : countries.values()) a.add(c.deepCopy());
            return a;
        }

        JsonArray nations() {
            JsonArray a = new JsonArray();
            for (JsonObject c : countries.values()) {
                JsonObject n = new JsonObject();
                n.add("id", c.get("id"));
                n.add("name", c.get("name"));
                n.add("nameEn", c.get("nameEn"));
                n.add("code", c.get("code"));
                a.add(n);
            }
            return a;
        }

        JsonObject city(long id) {
            JsonObject c = cities.get(id).deepCopy();
            c.add("country", countries.get(c.get("countryId").getAsLong()).deepCopy());
            return c;
        }

        JsonArray cities() {
            JsonArray a = new JsonArray();
            for (Long id : cities.keySet()) a.add(city(id));
            return a;
        }

        JsonObject airportHead(long id) {
            JsonObject a = airports.get(id).deepCopy();
            a.remove("terminals");
            a.add("city", city(a.get("cityId").getAsLong()));
            return a;
        }

        JsonObject terminalHead(long id) {
            JsonObject t = terminals.get(id).deepCopy();
            t.remove("lounges");
            t.addProperty("airportId", t.get("_airportId").getAsLong());
            t.add("airport", airportHead(t.get("_airportId").getAsLong()));
            return t;
        }

        JsonObject lounge(long id) {
            JsonObject l = lounges.get(id);
            if (l == null) throw status(404);
            return l;
        }

        JsonObject loungeView(JsonObject l, JsonObject u) {
            JsonObject v = l.deepCopy();
            v.add("terminal", terminalHead(l.get("terminalId").getAsLong()));
            v.addProperty("favourited", u != null && favouriteIds(u).contains(id(l)));
            v.addProperty("hasAlreadyTicket", u != null && activeTicketAt(u, id(l)) != null);
            return v;
        }

        interface LoungeFilter {
            boolean keep(JsonObject lounge);
        }

        /** An airport with its city and its terminals, each with the lounges the filter keeps. */
        JsonObject airportView(long id, JsonObject u, LoungeFilter f) {
            JsonObject src = airports.get(id);
            if (src == null) throw status(404);
            JsonObject a = airportHead(id);
            JsonArray ts = new JsonArray();
            for (JsonElement te : src.getAsJsonArray("terminals")) {
                JsonObject t = te.getAsJsonObject().deepCopy();
                t.addProperty("airportId", id);
                JsonArray ls = new JsonArray();
                for (JsonElement le : te.getAsJsonObject().getAsJsonArray("lounges")) {
                    JsonObject l = le.getAsJsonObject();
                    if (f == null || f.keep(l)) ls.add(loungeView(l, u));
                }
                t.add("lounges", ls);
                if (f == null || ls.size() > 0) ts.add(t);
            }
            a.add("terminals", ts);
            return a;
        }

        JsonObject airportView(long id, JsonObject u) {
            return airportView(id, u, null);
        }

        JsonArray allAirports(JsonObject u) {
            JsonArray a = new JsonArray();
            for (Long id : airports.keySet()) a.add(airportView(id, u));
            return a;
        }

        JsonArray nearby(JsonObject u, Map<String, String> q) {
            double lat, lng;
            try {
                lat = Double.parseDouble(q.get("latitude"));
                lng = Double.parseDouble(q.get("longitude"));
            } catch (RuntimeException e) {
                throw status(400);
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject a : airports.values()) {
                double d = distanceKm(lat, lng, dbl(a, "latitude"), dbl(a, "longitude"));
                if (d <= 150) {
                    JsonObject v = airportView(id(a), u);
                    v.addProperty("distance", Math.round(d * 10) / 10.0);
                    near.add(v);
                }
            }
            near.sort(Comparator.comparingDouble(v -> v.get("distance").getAsDouble()));
            JsonArray out = new JsonArray();
            for (JsonObject v : near) out.add(v);
            return out;
        }

        static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
            double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(h));
        }

        JsonArray search(JsonObject u, String key) {
            String k = key.trim().toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            if (k.isEmpty()) return out;
            for (JsonObject a : airports.values()) {
                String city = str(cities.get(a.get("cityId").getAsLong()), "name");
                if ((str(a, "name") + " " + str(a, "code") + " " + city).toLowerCase(Locale.ROOT).contains(k)) out.add(airportView(id(a), u));
            }
            return out;
        }

        JsonArray featured() {
            JsonArray out = new JsonArray();
            for (JsonObject l : lounges.values()) if (bool(l, "featured")) out.add(loungeView(l, null));
            return out;
        }

        JsonArray faq() {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("faq")) l.add(e.getAsJsonObject().deepCopy());
            l.sort(Comparator.comparingInt(o -> num(o, "orderIndex", 0)));
            JsonArray a = new JsonArray();
            for (JsonObject o : l) a.add(o);
            return a;
        }

        JsonObject alternativeMethods() {
            JsonObject o = new JsonObject();
            o.add("methods", copyOf("alternativeMethods"));
            return o;
        }

        List<Long> favouriteIds(JsonObject u) {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : arr(u, "_favourites")) ids.add(e.getAsLong());
            return ids;
        }

        Object favourite(JsonObject u, long loungeId, boolean on) {
            JsonObject l = lounge(loungeId);
            List<Long> ids = favouriteIds(u);
            if (on == ids.contains(loungeId)) return null;
            if (on) ids.add(loungeId);
            else ids.remove(loungeId);
            JsonArray a = new JsonArray();
            for (Long id : ids) a.add(id);
            u.add("_favourites", a);
            l.addProperty("favouriteCount", Math.max(0, num(l, "favouriteCount", 0) + (on ? 1 : -1)));
            return null;
        }

        JsonArray favourites(JsonObject u) {
            List<Long> ids = favouriteIds(u);
            JsonArray out = new JsonArray();
            for (JsonObject a : airports.values()) {
                JsonObject v = airportView(id(a), u, l -> ids.contains(id(l)));
                if (v.getAsJsonArray("terminals").size() > 0) out.add(v);
            }
            return out;
        }

        JsonArray loungeGroupLounges(long groupId, JsonObject u) {
            JsonObject g = loungeGroups.get(groupId);
            if (g == null) throw status(404);
            JsonArray out = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("loungeIds")) out.add(loungeView(lounge(e.getAsLong()), u));
            return out;
        }

        // ------------------------------------------------------------ cards

        JsonArray cards(JsonObject u) {
            return arr(u, "_cards").deepCopy();
        }

        Object addCard(JsonObject u, JsonObject b) {
            String number = String.valueOf(str(b, "number")).replaceAll("\\s", "");
            if (!number.matches("\\d{12,19}") || !luhn(number)) throw status(400);
            int month = parseIntOr(String.valueOf(str(b, "expirationMonth")));
            int year = parseIntOr(String.valueOf(str(b, "expirationYear")));
            if (year < 100) year += 2000;
            java.time.YearMonth now = java.time.YearMonth.now(ZoneOffset.UTC);
            if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) throw status(400);
            String masked = mask(number);
            JsonArray cards = arr(u, "_cards");
            for (JsonElement e : cards) if (masked.equals(str(e.getAsJsonObject(), "number"))) throw status(409);
            boolean makeDefault = bool(b, "default") || cards.size() == 0;
            if (makeDefault) for (JsonElement e : cards) e.getAsJsonObject().addProperty("default", false);
            JsonObject c = new JsonObject();
            c.addProperty("id", newId());
            c.addProperty("number", masked);
            c.addProperty("expirationMonth", String.format("%02d", month));
            c.addProperty("expirationYear", String.valueOf(year));
            c.addProperty("default", makeDefault);
            cards.add(c);
            u.add("_cards", cards);
            return null;
        }

        static String mask(String number) {
            return number.substring(0, 6) + "******" + number.substring(number.length() - 4);
        }

        static boolean luhn(String n) {
            int sum = 0;
            boolean alt = false;
            for (int i = n.length() - 1; i >= 0; i--) {
                int d = n.charAt(i) - '0';
                if (alt) {
                    d *= 2;
                    if (d > 9) d -= 9;
                }
                sum += d;
                alt = !alt;
            }
            return sum % 10 == 0;
        }

        Object deleteCard(JsonObject u, String number) {
            JsonArray cards = arr(u, "_cards");
            JsonArray keep = new JsonArray();
            boolean removed = false, wasDefault = false;
            for (JsonElement e : cards) {
                String n = str(e.getAsJsonObject(), "number");
                if (number != null && (number.replaceAll("\\s", "").equals(n))) {
                    removed = true;
                    wasDefault = bool(e.getAsJsonObject(), "default");
                } else keep.add(e);
            }
            if (!removed) throw status(404);
            if (wasDefault && keep.size() > 0) keep.get(0).getAsJsonObject().addProperty("default", true);
            u.add("_cards", keep);
            return null;
        }

        Object makeDefault(JsonObject u, long cardId) {
            boolean found = false;
            for (JsonElement e : arr(u, "_cards")) found |= id(e.getAsJsonObject()) == cardId;
            if (!found) throw status(404);
            for (JsonElement e : arr(u, "_cards")) e.getAsJsonObject().addProperty("default", id(e.getAsJsonObject()) == cardId);
            return null;
        }

        Object checkBin(String bin) {
            String b = bin == null ? "" : bin.replaceAll("\\D", "");
            for (JsonElement e : seed.getAsJsonArray("turkishBins")) if (b.length() >= 6 && b.startsWith(e.getAsString())) return null;
            throw status(404);
        }

        double rate(String currency) {
            JsonObject rates = seed.getAsJsonObject("currencyRates");
            if (currency == null || !rates.has(currency)) throw status(400);
            return rates.get(currency).getAsDouble();
        }

        /** The amount, in the user's currency, expressed in the currency of the given code. */
        Object currencyDifference(JsonObject u, Map<String, String> q) {
            double amount;
            try {
                amount = Double.parseDouble(q.get("amount"));
            } catch (RuntimeException e) {
                throw status(400);
            }
            String from = str(u, "selectedCurrency") == null ? "EUR" : str(u, "selectedCurrency");
            String to = q.get("code") == null || q.get("code").equals(from) ? "TRY" : q.get("code");
            JsonObject o = new JsonObject();
            o.addProperty("code", to);
            o.addProperty("amount", amount);
            o.addProperty("sellPrice", round(amount / rate(from) * rate(to)));
            return o;
        }

        /** Prices in the seed are in EUR; answers are in the user's currency. */
        double inUserCurrency(JsonObject u, double eur) {
            String c = u == null || str(u, "selectedCurrency") == null ? "EUR" : str(u, "selectedCurrency");
            return round(eur * rate(c));
        }

        // ------------------------------------------------------------ memberships

        JsonObject membershipView(long id) {
            JsonObject m = memberships.get(id).deepCopy();
            for (JsonElement ge : arr(m, "groups")) {
                JsonObject g = ge.getAsJsonObject();
                JsonObject lg = loungeGroups.get(g.get("loungeGroupId").getAsLong()).deepCopy();
                lg.remove("loungeIds");
                g.add("loungeGroup", lg);
                g.addProperty("membershipId", id);
                for (JsonElement x : arr(g, "guests")) x.getAsJsonObject().addProperty("groupId", id(g));
            }
            m.addProperty("activationDate", iso(Instant.now()));
            return m;
        }

        JsonArray membershipList() {
            JsonArray a = new JsonArray();
            for (Long id : memberships.keySet()) a.add(membershipView(id));
            return a;
        }

        /** The user's active membership record (internal), or null. */
        JsonObject activeMembershipRecord(JsonObject u) {
            if (!u.has("_membership")) return null;
            JsonObject m = u.getAsJsonObject("_membership");
            Instant end = time(m, "endDate");
            if (bool(m, "_cancelled") || end == null || end.isBefore(Instant.now())) return null;
            return m;
        }

        int reservedFreeUsages(JsonObject u, JsonObject rec) {
            int n = 0;
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() == id(u) && "ACTIVE".equals(str(t, "state"))
                        && Long.valueOf(id(rec)).equals(t.has("userMembershipId") ? t.get("userMembershipId").getAsLong() : null)) {
                    n += num(t, "_freeUsages", 0);
                }
            }
            return n;
        }

        /** UserMembershipDto / ActiverMembershipResponse shape. */
        JsonObject userMembership(JsonObject u) {
            JsonObject rec = activeMembershipRecord(u);
            if (rec == null) return null;
            JsonObject m = memberships.get(rec.get("membershipId").getAsLong());
            JsonObject v = rec.deepCopy();
            int total = num(m, "freeUsageCount", 0);
            int reserved = reservedFreeUsages(u, rec);
            int used = num(rec, "usedFreeUsageCount", 0);
            v.add("membership", membershipView(id(m)));
            v.addProperty("totalFreeUsageCount", total);
            v.addProperty("reservedFreeUsageCount", reserved);
            v.addProperty("remainingFreeUsageCount", Math.max(0, total - used)); // the reserved ones are inside it
            return v;
        }

        Object activeMembership(JsonObject u, String loungeId) {
            JsonObject v = userMembership(u);
            if (v == null) throw status(404);
            if (loungeId != null && groupFor(u, Long.parseLong(loungeId)) == null) throw status(404);
            JsonObject user = u.deepCopy();
            v.add("user", user);
            return v;
        }

        Object cancelMembership(JsonObject u) {
            JsonObject rec = activeMembershipRecord(u);
            if (rec == null) throw status(404);
            rec.addProperty("_cancelled", true);
            rec.addProperty("endDate", iso(Instant.now()));
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() == id(u) && "ACTIVE".equals(str(t, "state")) && num(t, "_freeUsages", 0) > 0) {
                    t.addProperty("state", "CANCELLED");
                    t.addProperty("cancellationType", "CANCELLED_BECAUSE_MEMBERSHIP_CANCELLED");
                    t.addProperty("cancellationDate", iso(Instant.now()));
                    t.addProperty("_freeUsages", 0);
                }
            }
            return null;
        }

        /** The membership group of the user's active membership that covers the lounge, or null. */
        JsonObject groupFor(JsonObject u, long loungeId) {
            JsonObject rec = activeMembershipRecord(u);
            if (rec == null) return null;
            for (JsonElement ge : arr(memberships.get(rec.get("membershipId").getAsLong()), "groups")) {
                JsonObject g = ge.getAsJsonObject();
                for (JsonElement l : loungeGroups.get(g.get("loungeGroupId").getAsLong()).getAsJsonArray("loungeIds")) {
                    if (l.getAsLong() == loungeId) return g;
                }
            }
            return null;
        }

        // ------------------------------------------------------------ discounts

        /** Checks a coupon for a purchase: 410 unknown, 422 expired, 416/303 not for this purchase, 429 too many people. */
        JsonObject promocode(String code, Long loungeId, Long membershipId, int people) {
            if (blank(code)) return null;
            JsonObject p = null;
            for (JsonObject x : promocodes.values()) if (code.trim().equalsIgnoreCase(str(x, "code"))) p = x;
            if (p == null) throw status(410);
            if (time(p, "deadline") != null && time(p, "deadline").isBefore(Instant.now())) throw status(422);
            if (p.has("usageDate") && !p.get("usageDate").isJsonNull()) throw status(410);
            String type = str(p, "discountType");
            if (loungeId != null) {
                if (!"LOUNGE_GROUP".equals(type)) throw status(416);
                boolean inGroup = false;
                for (JsonElement l : loungeGroups.get(p.get("loungeGroupId").getAsLong()).getAsJsonArray("loungeIds")) inGroup |= l.getAsLong() == loungeId;
                if (!inGroup) throw status(303);
                if (p.has("numberOfPeopleForLoungeGroup") && people > num(p, "numberOfPeopleForLoungeGroup", 0)) {
                    throw new Reply(429, String.valueOf(num(p, "numberOfPeopleForLoungeGroup", 0)), "application/json", null); // the app reads the limit
                }
            } else {
                if (!"MEMBERSHIP".equals(type)) throw status(416);
                if (p.get("membershipId").getAsLong() != membershipId) throw status(303);
            }
            return p;
        }

        int usablePoints(JsonObject u) {
            int n = 0;
            for (JsonElement e : arr(u, "_points")) n += e.getAsJsonObject().get("point").getAsInt();
            return n;
        }

        double pointValue() {
            return seed.get("pointValue").getAsDouble();
        }

        /** Applies coupon then points to a price; fills the discount fields of the answer. */
        void discounts(JsonObject u, JsonObject out, double price, JsonObject promo, Long pointsWanted) {
            double promoDiscount = promo == null ? 0 : round(price * dbl(promo, "discountRate"));
            double afterPromo = round(price - promoDiscount);
            long points = pointsWanted == null ? 0 : Math.max(0, Math.min(pointsWanted, usablePoints(u)));
            double perPoint = inUserCurrency(u, pointValue());
            points = Math.min(points, (long) Math.floor(afterPromo / perPoint + 1e-9));
            double pointDiscount = round(points * perPoint);
            out.addProperty("priceToPayWithoutDiscounts", round(price));
            out.addProperty("promocodeDiscount", promoDiscount);
            out.addProperty("pointDiscount", pointDiscount);
            out.addProperty("pointsToUse", (int) points);
            out.addProperty("priceToPay", round(afterPromo - pointDiscount));
        }

        Object pointsValue(String amount) {
            long a;
            try {
                a = Long.parseLong(amount);
            } catch (RuntimeException e) {
                throw status(400);
            }
            JsonObject o = new JsonObject();
            o.addProperty("amount", a);
            o.addProperty("value", round(a * pointValue()));
            return o;
        }

        Object membershipCost(JsonObject u, long membershipId, Map<String, String> q) {
            JsonObject m = memberships.get(membershipId);
            if (m == null) throw status(404);
            JsonObject promo = promocode(q.get("promocodeToUse"), null, membershipId, 1);
            JsonObject out = new JsonObject();
            discounts(u, out, inUserCurrency(u, dbl(m, "price")), promo, longOrNull(q.get("pointsToUse")));
            out.remove("priceToPayWithoutDiscounts");
            return out;
        }

        static Long longOrNull(String s) {
            try {
                return s == null || s.isEmpty() ? null : Long.parseLong(s);
            } catch (NumberFormatException e) {
                throw status(400);
            }
        }

        // ------------------------------------------------------------ pricing of entrance codes

        /**
         * Prices a party at a lounge. An existing active ticket there is priced as an update: only
         * the added people are priced, and its own free usages count as available. Each person that
         * a membership covers spends a free usage; a shortfall answers 402 unless payment is forced,
         * when the rest pay. Children under the lounge's child policy are free; discounted children
         * pay the discounted price.
         */
        JsonObject cost(JsonObject u, long loungeId, int adults, int discounted, boolean force, JsonObject promo, Long points) {
            JsonObject l = lounge(loungeId);
            if (adults < 1 || discounted < 0) throw status(400);
            JsonObject existing = guestTicketAt(u, loungeId);
            JsonObject group = groupFor(u, loungeId);
            JsonObject um = userMembership(u);
            boolean limitless = um != null && bool(memberships.get(um.get("membershipId").getAsLong()), "limitless");
            int available = group == null ? 0 : limitless ? Integer.MAX_VALUE
                    : um.get("remainingFreeUsageCount").getAsInt() - um.get("reservedFreeUsageCount").getAsInt();
            double lp = inUserCurrency(u, dbl(l, "price"));
            int oldAdults = existing == null ? 0 : num(existing, "adultCount", 1);
            int oldDiscounted = existing == null ? 0 : num(existing, "discountedChildCount", 0);
            JsonArray insertions = new JsonArray();
            int free = 0;
            double price = 0;
            int wanted = 0;
            for (int i = oldAdults; i < adults; i++) {
                JsonObject guest = group == null || i == 0 || i > arr(group, "guests").size() ? null : arr(group, "guests").get(i - 1).getAsJsonObject();
                String guestType = guest == null ? null : str(guest, "type");
                boolean asOwner = group != null && (i == 0 || "SAME_AS_TICKET_OWNER".equals(guestType));
                boolean canFree = asOwner && bool(group, "canUseFree");
                if (canFree) wanted++;
                boolean useFree = canFree && free < available;
                double paid;
                if (useFree) paid = 0;
                else if (asOwner && !bool(group, "canUseFree")) paid = groupPrice(u, group, lp);
                else if ("DIFFERENT_PRICE".equals(guestType)) paid = inUserCurrency(u, dbl(guest, "fixedPrice"));
                else if ("DISCOUNTED".equals(guestType)) paid = round(lp * (1 - dbl(guest, "discountRate")));
                else paid = lp;
                if (useFree) free++;
                price += paid;
                insertions.add(insertion(i == 0, useFree, paid));
            }
            if (wanted > free && !force) throw status(402);
            double childPrice = bool(l, "discountedChildPolicyEnabled") && l.has("discountedChildPolicy")
                    ? round(lp * (1 - dbl(l.getAsJsonObject("discountedChildPolicy"), "discountRate"))) : lp;
            for (int i = oldDiscounted; i < discounted; i++) {
                price += childPrice;
                insertions.add(insertion(false, false, childPrice));
            }
            JsonObject out = new JsonObject();
            out.add("insertionCosts", insertions);
            out.addProperty("freeUsagesToSpend", free);
            out.addProperty("freeUsagesAreNotEnough", wanted > free);
            discounts(u, out, price, promo, points);
            return out;
        }

        /** The price a membership group sets for its members at a lounge that free usages do not cover. */
        double groupPrice(JsonObject u, JsonObject group, double lp) {
            if ("DISCOUNTED".equals(str(group, "type"))) return round(lp * (1 - dbl(group, "discountRate")));
            return bool(group, "canUseFree") || dbl(group, "fixedPrice") <= 0 ? lp : inUserCurrency(u, dbl(group, "fixedPrice"));
        }

        static JsonObject insertion(boolean owner, boolean freeUsage, double paid) {
            JsonObject o = new JsonObject();
            o.addProperty("owner", owner);
            o.addProperty("freeUsage", freeUsage);
            o.addProperty("paidPrice", round(paid));
            return o;
        }

        Object generationCost(JsonObject u, Map<String, String> q) {
            long loungeId;
            int adults, discounted;
            try {
                loungeId = Long.parseLong(q.get("loungeId"));
                adults = Integer.parseInt(q.getOrDefault("adultCount", "1"));
                discounted = Integer.parseInt(q.getOrDefault("discountedChildCount", "0"));
            } catch (RuntimeException e) {
                throw status(400);
            }
            JsonObject t = guestTicketAt(u, loungeId);
            if (addsGuests(t)) {
                adults += num(t, "adultCount", 1);
                discounted += num(t, "discountedChildCount", 0);
            }
            JsonObject promo = promocode(q.get("promocodeToUse"), loungeId, null, adults + discounted);
            return cost(u, loungeId, adults, discounted, Boolean.parseBoolean(q.get("forcePaymentIfFreeUsagesExceed")), promo, longOrNull(q.get("pointsToUse")));
        }

        // ------------------------------------------------------------ tickets

        JsonObject activeTicketAt(JsonObject u, long loungeId) {
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() == id(u) && t.get("loungeId").getAsLong() == loungeId && "ACTIVE".equals(str(t, "state"))) return t;
            }
            return null;
        }

        /** The ticket guests join at a lounge: the active one there, else the one in session there. */
        JsonObject guestTicketAt(JsonObject u, long loungeId) {
            JsonObject t = activeTicketAt(u, loungeId);
            for (JsonObject x : tickets.values()) {
                if (t == null && x.get("userId").getAsLong() == id(u) && x.get("loungeId").getAsLong() == loungeId && bool(x, "_inSession")) t = x;
            }
            return t;
        }

        /** The app sends guests to add (not new totals) for a ticket in session or with money paid. */
        boolean addsGuests(JsonObject t) {
            if (t == null) return false;
            boolean paid = bool(t, "_inSession") || "PRICE_USAGE".equals(str(t, "paymentType"));
            for (JsonElement g : arr(t, "guestEntrances")) paid |= "PRICE_USAGE".equals(str(g.getAsJsonObject(), "paymentType"));
            return paid;
        }

        JsonObject ownTicket(JsonObject u, long ticketId) {
            JsonObject t = tickets.get(ticketId);
            if (t == null || t.get("userId").getAsLong() != id(u)) throw status(404);
            return t;
        }

        static String pnr(long id) {
            return "LME" + Long.toString(id * 7919 % 1000003, 36).toUpperCase(Locale.ROOT) + id;
        }

        JsonObject newTicket(JsonObject u, long loungeId, int adults, int children, int discounted) {
            long id = newId();
            Instant now = Instant.now();
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("created", iso(now));
            t.addProperty("expirationDate", iso(now.plus(Duration.ofDays(1))));
            t.addProperty("pnr", pnr(id));
            t.addProperty("rated", false);
            t.addProperty("userId", id(u));
            t.addProperty("loungeId", loungeId);
            t.addProperty("adultCount", adults);
            t.addProperty("childCount", children);
            t.addProperty("discountedChildCount", discounted);
            t.addProperty("state", "ACTIVE");
            t.addProperty("paymentType", "FREE_USAGE");
            t.addProperty("entranceType", "QR");
            t.addProperty("creationType", "MOBILE");
            t.add("guestEntrances", new JsonArray());
            t.addProperty("_freeUsages", 0);
            tickets.put(id, t);
            return t;
        }

        JsonObject ticketView(JsonObject t) {
            JsonObject v = t.deepCopy();
            v.add("lounge", loungeView(lounge(t.get("loungeId").getAsLong()), users.get(t.get("userId").getAsLong())));
            JsonObject u = users.get(t.get("userId").getAsLong());
            if (u != null) {
                JsonObject user = u.deepCopy();
                v.add("user", user);
            }
            if (t.has("userMembershipId") && u != null && u.has("_membership")) {
                JsonObject rec = u.getAsJsonObject("_membership");
                JsonObject um = rec.deepCopy();
                um.add("membership", membershipView(rec.get("membershipId").getAsLong()));
                v.add("userMembership", um);
            }
            return v;
        }

        JsonArray tickets(JsonObject u, boolean active) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() == id(u) && "ACTIVE".equals(str(t, "state")) == active) l.add(t);
            }
            l.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
            JsonArray out = new JsonArray();
            for (JsonObject t : l) out.add(ticketView(t));
            return out;
        }

        JsonArray cancellable(JsonObject u, String exceptId) {
            JsonArray out = new JsonArray();
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() == id(u) && "ACTIVE".equals(str(t, "state")) && num(t, "_freeUsages", 0) > 0
                        && (exceptId == null || !exceptId.equals(String.valueOf(id(t))))) out.add(ticketView(t));
            }
            return out;
        }

        Object activeSession(JsonObject u) {
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() != id(u) || !bool(t, "_inSession")) continue;
                int hours = num(lounge(t.get("loungeId").getAsLong()), "usageHourLimit", 3);
                if (time(t, "usageDate").plus(Duration.ofHours(hours)).isAfter(Instant.now())) return ticketView(t);
                t.addProperty("_inSession", false);
            }
            throw status(404);
        }

        boolean enterLounge(long ticketId) {
            JsonObject t = tickets.get(ticketId);
            if (t == null || !"ACTIVE".equals(str(t, "state"))) return false;
            JsonObject u = users.get(t.get("userId").getAsLong());
            t.addProperty("state", "USED");
            t.addProperty("usageDate", iso(Instant.now()));
            t.addProperty("_inSession", true);
            if (u.has("_membership") && t.has("userMembershipId")) {
                JsonObject rec = u.getAsJsonObject("_membership");
                rec.addProperty("usedFreeUsageCount", num(rec, "usedFreeUsageCount", 0) + num(t, "_freeUsages", 0));
            }
            JsonObject l = lounge(t.get("loungeId").getAsLong());
            arr(u, "_points").add(point(id(u), num(l, "pointsToGain", 0), 1L, iso(Instant.now())));
            return true;
        }

        JsonObject point(long uid, int amount, Long actionId, String created) {
            JsonObject p = new JsonObject();
            p.addProperty("id", newId());
            p.addProperty("userId", uid);
            p.addProperty("point", amount);
            p.addProperty("created", created);
            if (actionId != null) {
                for (JsonElement e : seed.getAsJsonArray("pointActions")) {
                    if (id(e.getAsJsonObject()) == actionId) p.add("actionDto", e.getAsJsonObject().deepCopy());
                }
            }
            return p;
        }

        /** Adds people to a ticket: one guest entrance per guest adult and per discounted child. */
        void addPeople(JsonObject t, JsonObject costing, int children) {
            String groupPnr = t.has("_priced") ? pnr(newId()) : str(t, "pnr");
            String type = t.has("_priced") ? "AFTER_TICKET_OWNER" : "WITH_TICKET_OWNER";
            boolean childrenPlaced = false;
            for (JsonElement e : costing.getAsJsonArray("insertionCosts")) {
                JsonObject ins = e.getAsJsonObject();
                if (bool(ins, "freeUsage")) t.addProperty("_freeUsages", num(t, "_freeUsages", 0) + 1);
                if (bool(ins, "owner")) continue;
                JsonObject g = new JsonObject();
                g.addProperty("id", newId());
                g.addProperty("userTicketId", id(t));
                g.addProperty("type", type);
                g.addProperty("paymentType", bool(ins, "freeUsage") ? "FREE_USAGE" : "PRICE_USAGE");
                g.addProperty("paidPrice", dbl(ins, "paidPrice"));
                g.addProperty("created", iso(Instant.now()));
                g.addProperty("pnr", groupPnr);
                g.addProperty("childCount", childrenPlaced ? 0 : children);
                if (t.has("paymentId")) g.add("paymentId", t.get("paymentId"));
                childrenPlaced = true;
                t.getAsJsonArray("guestEntrances").add(g);
            }
            t.addProperty("_priced", true);
            t.addProperty("_paidTotal", round(dbl(t, "_paidTotal") + dbl(costing, "priceToPay")));
        }

        Object buyTicket(JsonObject u, JsonObject b) {
            if (!b.has("loungeId")) throw status(400);
            long loungeId = b.get("loungeId").getAsLong();
            JsonObject l = lounge(loungeId);
            if (activeTicketAt(u, loungeId) != null) throw status(406);
            int adults = num(b, "adultCount", 1), children = num(b, "childCount", 0), discounted = num(b, "discountedChildCount", 0);
            JsonObject pr = b.has("paymentRequest") && b.get("paymentRequest").isJsonObject() ? b.getAsJsonObject("paymentRequest") : null;
            JsonObject promo = promocode(str(b, "promocodeToUse"), loungeId, null, adults + discounted);
            Long points = b.has("pointsToUse") && !b.get("pointsToUse").isJsonNull() ? b.get("pointsToUse").getAsLong() : null;
            JsonObject costing = cost(u, loungeId, adults, discounted, pr != null, promo, points);
            double price = dbl(costing, "priceToPay");
            if (price > 0 && pr == null) throw status(402);
            if (pr != null && price > 0 && !profileComplete(u)) throw status(417);
            JsonObject order = order(u, "BUY", price, costing, b, promo);
            order.addProperty("loungeId", id(l));
            if (price <= 0 && pr == null) {
                JsonObject t = completeOrder(order);
                JsonObject out = new JsonObject();
                out.add("userTicket", ticketView(t));
                return out;
            }
            return startPayment(u, order, pr, false);
        }

        Object updateTicket(JsonObject u, long loungeId, JsonObject b) {
            lounge(loungeId);
            JsonObject t = guestTicketAt(u, loungeId);
            if (t == null) throw status(404);
            if (addsGuests(t)) {
                for (String k : new String[]{"adultCount", "childCount", "discountedChildCount"}) b.addProperty(k, num(b, k, 0) + num(t, k, 0));
            }
            int adults = num(b, "adultCount", num(t, "adultCount", 1));
            int discounted = num(b, "discountedChildCount", num(t, "discountedChildCount", 0));
            if (adults < num(t, "adultCount", 1) || discounted < num(t, "discountedChildCount", 0)) throw status(406);
            JsonObject pr = b.has("paymentRequest") && b.get("paymentRequest").isJsonObject() ? b.getAsJsonObject("paymentRequest") : null;
            JsonObject promo = promocode(str(b, "promocodeToUse"), loungeId, null, adults + discounted);
            Long points = b.has("pointsToUse") && !b.get("pointsToUse").isJsonNull() ? b.get("pointsToUse").getAsLong() : null;
            JsonObject costing = cost(u, loungeId, adults, discounted, pr != null, promo, points);
            double price = dbl(costing, "priceToPay");
            if (price > 0 && pr == null) throw status(402);
            if (pr != null && price > 0 && !profileComplete(u)) throw status(417);
            JsonObject order = order(u, "UPDATE", price, costing, b, promo);
            order.addProperty("ticketId", id(t));
            order.addProperty("loungeId", loungeId);
            if (price <= 0 && pr == null) {
                completeOrder(order);
                JsonObject out = new JsonObject();
                out.add("ticket", ticketView(t));
                return out;
            }
            return startPayment(u, order, pr, true);
        }

        JsonObject order(JsonObject u, String kind, double price, JsonObject costing, JsonObject request, JsonObject promo) {
            JsonObject o = new JsonObject();
            o.addProperty("orderId", "ORD" + newId());
            o.addProperty("kind", kind);
            o.addProperty("userId", id(u));
            o.addProperty("price", price);
            o.addProperty("state", "PENDING");
            o.addProperty("created", iso(Instant.now()));
            o.add("costing", costing);
            o.add("request", request);
            if (promo != null) o.addProperty("promocodeId", id(promo));
            return o;
        }

        /** A payment for the same purchase begun in the last minute and not settled yet (208). */
        boolean hasPendingOrder(JsonObject u, JsonObject order) {
            for (JsonObject o : orders.values()) {
                if (o.get("userId").getAsLong() == id(u) && "PENDING".equals(str(o, "state")) && str(o, "kind").equals(str(order, "kind"))
                        && String.valueOf(o.get("loungeId")).equals(String.valueOf(order.get("loungeId")))
                        && String.valueOf(o.get("membershipId")).equals(String.valueOf(order.get("membershipId")))
                        && time(o, "created").plus(Duration.ofMinutes(1)).isAfter(Instant.now())) return true;
            }
            return false;
        }

        /** Hands a paid order to the gateway stand-in: 3-D / alternative pages, or a direct charge. */
        Object startPayment(JsonObject u, JsonObject order, JsonObject pr, boolean update) {
            if (hasPendingOrder(u, order)) throw status(208);
            String type = str(pr, "type") == null ? "THREE_D" : str(pr, "type");
            JsonObject out = new JsonObject();
            String orderId = str(order, "orderId");
            out.addProperty("orderId", orderId);
            if (type.startsWith("DIRECT")) {
                if (dbl(order, "price") > 0 && !gatewayPaid) {
                    order.addProperty("state", "FAILED");
                    orders.put(orderId, order);
                    out.addProperty("type", "DIRECT_GENERAL_FAILURE");
                    JsonObject res = new JsonObject();
                    res.addProperty("errorMessage", "Payment declined by the bank.");
                    out.add("paymentResult", res);
                    throw new Reply(400, new Gson().toJson(out), "application/json", null);
                }
                orders.put(orderId, order);
                JsonObject done = completeOrder(order);
                out.addProperty("type", "DIRECT_SUCCESS");
                if (done != null) out.add(update ? "ticket" : "userTicket", ticketView(done));
                return out;
            }
            orders.put(orderId, order);
            boolean alternative = "ALTERNATIVE".equals(type);
            out.addProperty("type", alternative ? "ALTERNATIVE_SUCCESS" : "THREE_D_SUCCESS");
            out.addProperty("paymentUrl", base + "payment/" + (alternative ? "alternative" : "3d") + "?orderId=" + orderId);
            return out;
        }

        /**
         * Settles a pending order with the gateway (paid: the purchase is made; unpaid: it fails)
         * and answers the URL the app's payment screens look for. A free order needs no gateway.
         */
        String settleOrder(String orderId, boolean abandoned) {
            JsonObject o = orderId == null ? null : orders.get(orderId);
            if (o == null) return base + "payment-fail?orderId=" + orderId + "&message=" + enc("Unknown payment.");
            if ("PENDING".equals(str(o, "state"))) {
                if (dbl(o, "price") <= 0 || gatewayPaid) completeOrder(o);
                else {
                    o.addProperty("state", "FAILED");
                    o.addProperty("message", abandoned ? "The payment was cancelled." : "Payment declined by the bank.");
                }
            }
            if ("COMPLETED".equals(str(o, "state"))) {
                return base + "payment-success?orderId=" + orderId + "&id=" + o.get("resultId").getAsLong();
            }
            return base + "payment-fail?orderId=" + orderId + "&message=" + enc(str(o, "message"));
        }

        Object unlock(JsonObject u, String orderId) {
            JsonObject o = orderId == null ? null : orders.get(orderId);
            if (o == null || o.get("userId").getAsLong() != id(u)) throw status(404);
            return new JsonPrimitive(settleOrder(orderId, true));
        }

        /** Makes the purchase of an order: a ticket, extra guests or a membership. */
        JsonObject completeOrder(JsonObject o) {
            JsonObject u = users.get(o.get("userId").getAsLong());
            JsonObject costing = o.getAsJsonObject("costing");
            JsonObject req = o.getAsJsonObject("request");
            String kind = str(o, "kind");
            double price = dbl(o, "price");
            JsonObject payment = price > 0 || dbl(costing, "pointDiscount") > 0 || dbl(costing, "promocodeDiscount") > 0 ? payment(u, o) : null;
            spendDiscounts(u, o, costing);
            JsonObject result;
            if ("SUBSCRIBE".equals(kind)) {
                long membershipId = o.get("membershipId").getAsLong();
                JsonObject rec = new JsonObject();
                rec.addProperty("id", newId());
                rec.addProperty("userId", id(u));
                rec.addProperty("membershipId", membershipId);
                rec.addProperty("startDate", iso(Instant.now()));
                rec.addProperty("endDate", iso(Instant.now().plus(periodOf(memberships.get(membershipId)))));
                rec.addProperty("usedFreeUsageCount", 0);
                if (payment != null) rec.addProperty("paymentId", id(payment));
                u.add("_membership", rec);
                if (!blank(str(req, "imageUrl"))) u.add("imageUrl", req.get("imageUrl"));
                if (payment != null) {
                    JsonObject um = rec.deepCopy();
                    um.add("membership", membershipView(membershipId));
                    payment.add("userMembership", um);
                }
                o.addProperty("resultId", id(rec));
                result = null;
            } else {
                JsonObject t;
                JsonObject rec = activeMembershipRecord(u);
                if ("UPDATE".equals(kind)) {
                    t = tickets.get(o.get("ticketId").getAsLong());
                    int oldChildren = num(t, "childCount", 0);
                    t.addProperty("adultCount", num(req, "adultCount", num(t, "adultCount", 1)));
                    t.addProperty("childCount", Math.max(oldChildren, num(req, "childCount", 0)));
                    t.addProperty("discountedChildCount", num(req, "discountedChildCount", num(t, "discountedChildCount", 0)));
                    if (payment != null) t.addProperty("paymentId", id(payment));
                    addPeople(t, costing, Math.max(0, num(req, "childCount", 0) - oldChildren));
                } else {
                    t = newTicket(u, o.get("loungeId").getAsLong(), num(req, "adultCount", 1), num(req, "childCount", 0), num(req, "discountedChildCount", 0));
                    boolean ownerFree = false;
                    for (JsonElement e : costing.getAsJsonArray("insertionCosts")) {
                        if (bool(e.getAsJsonObject(), "owner")) ownerFree = bool(e.getAsJsonObject(), "freeUsage");
                    }
                    t.addProperty("paymentType", ownerFree ? "FREE_USAGE" : "PRICE_USAGE");
                    if (payment != null) t.addProperty("paymentId", id(payment));
                    if (rec != null && groupFor(u, t.get("loungeId").getAsLong()) != null) t.addProperty("userMembershipId", id(rec));
                    addPeople(t, costing, num(req, "childCount", 0));
                    JsonObject n = new JsonObject();
                    n.addProperty("id", newId());
                    n.addProperty("userId", id(u));
                    n.addProperty("title", "Your entrance code is ready");
                    n.addProperty("content", "Show the QR code of pass " + str(t, "pnr") + " at " + str(lounge(t.get("loungeId").getAsLong()), "name") + ".");
                    n.addProperty("created", iso(Instant.now()));
                    n.addProperty("interacted", false);
                    n.add("ticketId", t.get("id"));
                    arr(u, "_notifications").add(n);
                }
                if (payment != null) {
                    payment.addProperty("userTicketId", id(t));
                    t.add("payment", payment.deepCopy());
                    for (JsonElement g : t.getAsJsonArray("guestEntrances")) {
                        if (id(payment) == num(g.getAsJsonObject(), "paymentId", -1)) g.getAsJsonObject().add("payment", payment.deepCopy());
                    }
                }
                o.addProperty("resultId", id(t));
                result = t;
            }
            if (payment != null) receipt(u, payment, result);
            o.addProperty("state", "COMPLETED");
            return result;
        }

        static Duration periodOf(JsonObject m) {
            int n = num(m, "period", 1);
            switch (String.valueOf(str(m, "periodType"))) {
                case "DAY":
                    return Duration.ofDays(n);
                case "MONTH":
                    return Duration.ofDays(30L * n);
                default:
                    return Duration.ofDays(365L * n);
            }
        }

        JsonObject payment(JsonObject u, JsonObject o) {
            JsonObject costing = o.getAsJsonObject("costing");
            JsonObject p = new JsonObject();
            p.addProperty("id", newId());
            p.addProperty("userId", id(u));
            p.addProperty("price", dbl(o, "price"));
            p.addProperty("created", iso(Instant.now()));
            p.addProperty("pointsUsed", num(costing, "pointsToUse", 0));
            p.addProperty("pointDiscount", dbl(costing, "pointDiscount"));
            p.addProperty("promocodeDiscount", dbl(costing, "promocodeDiscount"));
            if (o.has("promocodeId")) {
                p.add("promocodeId", o.get("promocodeId"));
                p.add("promocode", promocodes.get(o.get("promocodeId").getAsLong()).deepCopy());
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", newId());
            order.addProperty("orderId", str(o, "orderId"));
            String cur = str(u, "selectedCurrency") == null ? "EUR" : str(u, "selectedCurrency");
            order.addProperty("currencyType", cur);
            order.addProperty("currencyPrice", dbl(o, "price"));
            order.addProperty("price", round(dbl(o, "price") / rate(cur)));
            p.add("userOrder", order);
            p.add("userOrderId", order.get("id"));
            return p;
        }

        void spendDiscounts(JsonObject u, JsonObject o, JsonObject costing) {
            int pts = num(costing, "pointsToUse", 0);
            if (pts > 0) arr(u, "_points").add(point(id(u), -pts, null, iso(Instant.now())));
            if (o.has("promocodeId")) {
                JsonObject p = promocodes.get(o.get("promocodeId").getAsLong());
                if (p.has("consumerUserId")) p.addProperty("usageDate", iso(Instant.now()));
            }
            if ("SUBSCRIBE".equals(str(o, "kind")) && dbl(o, "price") > 0) {
                JsonObject m = memberships.get(o.get("membershipId").getAsLong());
                arr(u, "_points").add(point(id(u), (int) Math.round(dbl(o, "price") * 5 / 100 / pointValue() / 100), 2L, iso(Instant.now())));
                if (m == null) throw status(404);
            }
        }

        void receipt(JsonObject u, JsonObject payment, JsonObject ticket) {
            JsonObject a = u.has("address") ? u.getAsJsonObject("address") : new JsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("id", newId());
            r.addProperty("created", iso(Instant.now()));
            r.add("paymentId", payment.get("id"));
            r.addProperty("state", "PAID");
            r.addProperty("type", str(a, "billingType") == null ? "INDIVIDUAL" : str(a, "billingType"));
            r.add("address", a.get("billingAddress"));
            r.add("addressAlternative", a.get("billingAddressAlternative"));
            r.add("cityName", a.get("billingCityName"));
            if (a.has("billingCountryId") && countries.containsKey(a.get("billingCountryId").getAsLong())) {
                r.add("country", countries.get(a.get("billingCountryId").getAsLong()).deepCopy());
            }
            r.add("taxNumber", a.get("billingTaxNumber"));
            r.add("taxOffice", a.get("billingTaxOffice"));
            r.add("companyName", a.get("billingCompanyName"));
            JsonObject p = payment.deepCopy();
            if (ticket != null) p.add("userTicket", ticketView(ticket));
            r.add("payment", p);
            arr(u, "_receipts").add(r);
        }

        JsonArray receipts(JsonObject u) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(u, "_receipts")) l.add(e.getAsJsonObject());
            l.sort((a, b) -> str(a, "created").compareTo(str(b, "created"))); // oldest first: the app reverses it
            JsonArray out = new JsonArray();
            for (JsonObject r : l) out.add(r.deepCopy());
            return out;
        }

        Object subscribe(JsonObject u, long membershipId, JsonObject b) {
            JsonObject m = memberships.get(membershipId);
            if (m == null) throw status(404);
            if (!profileComplete(u)) throw status(417);
            JsonObject rec = activeMembershipRecord(u);
            if (rec != null && rec.get("membershipId").getAsLong() == membershipId) throw status(406);
            JsonObject promo = promocode(str(b, "promocodeToUse"), null, membershipId, 1);
            JsonObject costing = new JsonObject();
            Long points = b.has("pointsToUse") && !b.get("pointsToUse").isJsonNull() ? b.get("pointsToUse").getAsLong() : null;
            discounts(u, costing, inUserCurrency(u, dbl(m, "price")), promo, points);
            costing.add("insertionCosts", new JsonArray());
            double price = dbl(costing, "priceToPay");
            JsonObject order = order(u, "SUBSCRIBE", price, costing, b, promo);
            order.addProperty("membershipId", membershipId);
            JsonObject pr = b.has("paymentRequest") && b.get("paymentRequest").isJsonObject() ? b.getAsJsonObject("paymentRequest") : null;
            if (price <= 0 && pr == null) {
                orders.put(str(order, "orderId"), order);
                completeOrder(order);
                JsonObject out = new JsonObject();
                out.add("orderId", order.get("orderId"));
                return out;
            }
            if (pr == null) throw status(402);
            return startPayment(u, order, pr, false);
        }

        Object cancelTicket(JsonObject u, long ticketId, JsonObject b) {
            JsonObject t = ownTicket(u, ticketId);
            if (!"ACTIVE".equals(str(t, "state"))) throw status(406);
            String reason = null;
            for (String k : new String[]{"cancellationReason", "reason", "ticketCancellationReason"}) if (reason == null) reason = str(b, k);
            if (reason == null) for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getValue().isJsonPrimitive()) reason = e.getValue().getAsString();
            t.addProperty("state", "CANCELLED");
            t.addProperty("cancellationType", "CANCELLED_BY_USER");
            t.addProperty("cancellationDate", iso(Instant.now()));
            t.addProperty("cancellationReason", reason == null ? "NONE" : reason);
            t.addProperty("_freeUsages", 0);
            return null;
        }

        Object rate(JsonObject u, long ticketId, JsonObject b) {
            JsonObject t = ownTicket(u, ticketId);
            if (!"USED".equals(str(t, "state")) || bool(t, "rated")) throw status(406);
            int rate = num(b, "rate", 0);
            if (rate < 0 || rate > 5 || (blank(str(b, "title")) && blank(str(b, "comment")))) throw status(400);
            t.addProperty("rated", true);
            JsonObject rating = new JsonObject();
            rating.addProperty("rate", rate);
            rating.add("title", b.get("title"));
            rating.add("comment", b.get("comment"));
            t.add("_rating", rating);
            arr(u, "_points").add(point(id(u), 10, 3L, iso(Instant.now())));
            return null;
        }

        Object share(JsonObject u, JsonObject b) {
            if (!b.has("guestEntranceId")) throw status(400);
            long gid = b.get("guestEntranceId").getAsLong();
            String email = str(b, "email"), phone = str(b, "phone");
            if (blank(email) && blank(phone)) throw status(400);
            if (!blank(email) && !email.matches(".+@.+\\..+")) throw status(400);
            for (JsonObject t : tickets.values()) {
                if (t.get("userId").getAsLong() != id(u)) continue;
                for (JsonElement g : arr(t, "guestEntrances")) {
                    if (id(g.getAsJsonObject()) == gid) {
                        String code = str(g.getAsJsonObject(), "pnr");
                        mail(blank(email) ? "sms:" + phone : email, "Your lounge entrance code", code);
                        return null;
                    }
                }
            }
            throw status(404);
        }

        // ------------------------------------------------------------ notifications, points, rewards

        JsonArray notifications(JsonObject u) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(u, "_notifications")) l.add(e.getAsJsonObject());
            l.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
            JsonArray out = new JsonArray();
            for (JsonObject n : l) out.add(n.deepCopy());
            return out;
        }

        Object readNotifications(JsonObject u, Long id) {
            boolean found = id == null;
            for (JsonElement e : arr(u, "_notifications")) {
                if (id == null || id(e.getAsJsonObject()) == id) {
                    e.getAsJsonObject().addProperty("interacted", true);
                    found = true;
                }
            }
            if (!found) throw status(404);
            return null;
        }

        Object insertNotification(JsonObject u, JsonObject b) {
            JsonObject n = new JsonObject();
            n.addProperty("id", newId());
            n.addProperty("userId", id(u));
            String title = str(b, "titleEn") != null ? str(b, "titleEn") : str(b, "titleTr");
            String content = str(b, "messageEn") != null ? str(b, "messageEn") : str(b, "messageTr");
            if (blank(title) && blank(content)) throw status(400);
            n.addProperty("title", title);
            n.addProperty("content", content);
            n.addProperty("created", iso(Instant.now()));
            n.addProperty("interacted", false);
            if (b.has("loungeId")) n.add("loungeId", b.get("loungeId"));
            if (b.has("ticketId")) n.add("ticketId", b.get("ticketId"));
            arr(u, "_notifications").add(n);
            return null;
        }

        Object points(JsonObject u) {
            JsonObject o = new JsonObject();
            o.addProperty("usablePoints", usablePoints(u));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : arr(u, "_points")) l.add(e.getAsJsonObject());
            l.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
            JsonArray a = new JsonArray();
            for (JsonObject p : l) a.add(p.deepCopy());
            o.add("userPoints", a);
            return o;
        }

        JsonArray rewards(JsonObject u, boolean activeOnly) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(u, "_rewards")) {
                if (!activeOnly || "ACTIVE".equals(str(e.getAsJsonObject(), "state"))) out.add(e.getAsJsonObject().deepCopy());
            }
            return out;
        }

        /** The gift game: one reward per user, drawn by the reward weights. */
        Object createReward(JsonObject u) {
            if (bool(u, "rewardHanded")) throw status(406);
            int total = 0;
            for (JsonObject k : rewardKinds.values()) total += num(k, "weight", 1);
            int pick = random.nextInt(total);
            JsonObject kind = null;
            for (JsonObject k : rewardKinds.values()) {
                pick -= num(k, "weight", 1);
                if (pick < 0 && kind == null) kind = k;
            }
            JsonObject r = grantReward(u, kind);
            u.addProperty("rewardHanded", true);
            return r;
        }

        JsonObject grantReward(JsonObject u, JsonObject kind) {
            JsonObject r = new JsonObject();
            r.addProperty("id", newId());
            r.addProperty("userId", id(u));
            r.addProperty("created", iso(Instant.now()));
            r.addProperty("state", "ACTIVE");
            JsonObject reward = kind.deepCopy();
            reward.remove("weight");
            r.add("reward", reward);
            r.add("rewardId", kind.get("id"));
            String type = str(kind, "type");
            if ("POINT".equals(type)) {
                JsonObject p = point(id(u), num(kind, "point", 0), 4L, iso(Instant.now()));
                arr(u, "_points").add(p);
                r.add("userPoint", p.deepCopy());
                r.addProperty("state", "USED");
            } else if ("PROMOCODE".equals(type)) {
                JsonObject p = promocodes.get(kind.get("promocodeId").getAsLong()).deepCopy();
                p.addProperty("id", newId());
                p.addProperty("code", "GIFT" + id(r));
                p.addProperty("consumerUserId", id(u));
                p.addProperty("created", iso(Instant.now()));
                p.addProperty("deadline", iso(Instant.now().plus(Duration.ofDays(90))));
                promocodes.put(id(p), p);
                r.add("promocode", p.deepCopy());
                r.add("promocodeId", p.get("id"));
                reward.add("code", p.get("code"));
                reward.add("deadline", p.get("deadline"));
            } else {
                reward.addProperty("code", "LMX" + id(r));
                reward.addProperty("deadline", iso(Instant.now().plus(Duration.ofDays(90))));
            }
            arr(u, "_rewards").add(r);
            return r;
        }

        Object buyReward(JsonObject u, long rewardId) {
            JsonObject kind = rewardKinds.get(rewardId);
            if (kind == null) throw status(404);
            int cost = num(kind, "pointCost", 500);
            JsonObject out = new JsonObject();
            if (usablePoints(u) < cost) {
                out.addProperty("type", "NOT_ENOUGH_POINTS");
                return out;
            }
            arr(u, "_points").add(point(id(u), -cost, null, iso(Instant.now())));
            out.addProperty("type", "SUCCEED");
            out.add("userReward", grantReward(u, kind));
            return out;
        }
    }
}
