package com.lanvebex.jorme_takhrib;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The click that the screens and lists play when the sound setting is on.
 */
public class ClickSound {

    // Each click gets its own player, which is released once it has played.
    public static void play(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.click);
        // The release runs only on completion, so each player lives until its click has played
        // through.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        // Starts after the listener is attached, so the completion cannot be missed.
        player.start();
    }
}
