package com.meltemex.loungeme.stub;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for Facebook's sign-in page and Graph API, which can't be reached here. Sign-in: the
 * SDK's FacebookActivity shows its web login dialog; when the user approves, the stand-in issues an
 * access token and sends the dialog to the redirect Facebook's page would (fbconnect://success with
 * access_token, expires_in, the granted and denied scopes and a signed_request naming the user), so
 * the SDK's own activity forms its result. Graph: a server on 127.0.0.1 answers "me" for an issued
 * token with the asked fields the user granted (e-mail only with the email scope); other requests
 * get a Graph error. The SDK builds its Graph URLs as https://graph.DOMAIN, which its domain setting
 * can't turn into a plain local port, so under Robolectric GraphRequest opens its connections here
 * (ShadowGraphRequest, listed in robolectric.properties).
 */
public final class FacebookStub {

    private static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    private static HttpServer server;

    private FacebookStub() {
    }

    /**
     * The user approves the app on the login dialog that the started FacebookActivity shows: public
     * profile is granted, and of the scopes the dialog asks, e-mail only when the user shares one.
     */
    public static void approve(FragmentActivity facebookActivity, String userId, String email) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) facebookActivity.getSupportFragmentManager().findFragmentByTag("FacebookDialogFragment");
        WebView page = findWebView(dialog.getDialog().getWindow().getDecorView());
        String scope = Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("scope");
        Set<String> granted = new TreeSet<>(Collections.singleton("public_profile"));
        Set<String> denied = new TreeSet<>();
        for (String asked : scope == null ? new String[0] : scope.split(",")) {
            (asked.equals("email") && email == null ? denied : granted).add(asked);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("name", "Facebook user " + userId);
        if (granted.contains("email")) user.addProperty("email", email);
        String token = "fb-" + UUID.randomUUID();
        USERS.put(token, user);
        String signed = "sig." + Base64.getEncoder().encodeToString(("{\"user_id\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=" + token
                + "&expires_in=5184000&granted_scopes=" + String.join(",", granted) + "&denied_scopes=" + String.join(",", denied)
                + "&signed_request=" + URLEncoder.encode(signed, StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The Graph server, started on a free port of 127.0.0.1 on first use. */
    static synchronized int port() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", FacebookStub::graph);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "facebook-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        return server.getAddress().getPort();
    }

    private static void graph(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String token = null;
        String fields = "id";
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("access_token")) token = value;
            if (kv[0].equals("fields")) fields = value;
        }
        JsonObject user = token == null ? null : USERS.get(token);
        JsonObject body = new JsonObject();
        int status = 200;
        if (user != null && ex.getRequestURI().getPath().endsWith("/me")) {
            for (String field : fields.split(",")) {
                if (user.has(field)) body.add(field, user.get(field));
            }
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("message", user == null ? "Invalid OAuth access token." : "Unsupported request.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", user == null ? 190 : 100);
            body.add("error", error);
            status = 400;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GraphRequest opens each connection on the Graph stand-in, with the same path and query and the
     * SDK's User-Agent and Accept-Language headers. The SDK's own connection also asks for chunked
     * streaming, which the JDK's client (unlike Android's) refuses on a GET, so that is left out.
     */
    @Implements(className = "com.facebook.GraphRequest", isInAndroidSdk = false)
    public static class ShadowGraphRequest {

        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL("http", "127.0.0.1", port(), url.getFile()).openConnection();
            connection.setRequestProperty("User-Agent", "FBAndroidSDK." + FacebookSdk.getSdkVersion());
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }
    }
}
