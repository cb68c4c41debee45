package com.meltemex.loungeme.stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.requestmodels.BuyTicketRequest;
import com.meltemex.loungeme.data.network.model.requestmodels.LoginRequest;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;

import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The host's part of running the app under Robolectric, for the start runner and the tests: the
 * backend stand-in on a free port of 127.0.0.1 with NetworkApi pointed at it, the main looper run
 * while network answers come in, and the intro video played by the host's media player.
 */
public final class Host {

    private static BackendStub backend;

    private Host() {
    }

    /** One backend stand-in for the whole run; NetworkApi's base-URL setting points at it. */
    public static synchronized BackendStub backend() {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("app.base_url", backend.getBaseUrl());
        }
        return backend;
    }

    /**
     * A new backend stand-in with the seed's state, and the app as freshly installed, for a test that
     * must not see another's changes: the preferences the app caches in a static field are cleared,
     * and ButterKnife's click debounce, whose re-enabling runnable may have died with the last
     * test's looper, is open again. FileProvider's folders, cached from the last test's files
     * folder, are looked up again.
     */
    public static synchronized BackendStub resetBackend() {
        AppPreferencesHelper.getPreferences(context()).edit().clear().commit();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        BackendStub.setGatewayPaid(false);
        return backend();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as network answers arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 45000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and hands back its intent. */
    public static Intent nextStartedActivity() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf((android.app.Application) context()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The device plays the intro video the screen set, from preparation to its end. */
    public static void playIntroVideo(VideoView videoView) {
        ShadowVideoView video = shadowOf(videoView);
        waitFor(() -> video.getVideoURIString() != null && video.getOnCompletionListener() != null);
        MediaPlayer player = new MediaPlayer();
        if (video.getOnPreparedListener() != null) {
            video.getOnPreparedListener().onPrepared(player);
        }
        video.getOnCompletionListener().onCompletion(player);
    }

    /** Logs a seeded user in through the app's own NetworkService and keeps the token as the app does. */
    public static String logIn(String email, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword(password);
        String token = NetworkApi.getInstance(context()).login(request).execute().body().getAuthToken();
        AppPreferencesHelper.saveAuthToken(token, context());
        return token;
    }

    /** Gets a free entrance code for a lounge through the app's NetworkService; returns its ticket id. */
    public static long freeTicket(String token, long loungeId) throws Exception {
        retrofit2.Response<com.meltemex.loungeme.data.network.model.responsemodels.CreateTicketResponse> response =
                NetworkApi.getInstance(context()).buyTicket(token, new BuyTicketRequest(loungeId, 1, 0)).execute();
        if (response.body() == null) {
            throw new AssertionError("no ticket: " + response.code() + " " + response.errorBody().string());
        }
        return response.body().getUserTicket().getId();
    }
}
