/*
 * Wraps VideoView's listener setters so playback is always muted and a failure ends like a
 * finished video. The prepared listener is wrapped to zero the volume first. The completion
 * listener is kept so the error handler, installed at construction, can reuse it.
 */
package com.meltemex.loungeme.ui.splash;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that plays without sound. A video that cannot be played counts as played to the end,
 * so the completion listener is told either way.
 */
public class MutedVideoView extends VideoView {

    /**
     * Stored because the error handler must call it too; stays null until setOnCompletionListener
     * is called.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public MutedVideoView(Context context) {
        super(context);
        init();
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MutedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        super.setOnErrorListener((mp, what, extra) -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
            return true;
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            // Both channels are set to zero before the caller's listener runs, which may start
            // playback.
            mp.setVolume(0f, 0f);
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
        super.setOnCompletionListener(listener);
    }
}
