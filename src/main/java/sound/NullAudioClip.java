package sound;

import app.logging.Log;

import java.applet.AudioClip;

/**
 * The {@link NullAudioClip} represents a no-op {@link AudioClip}.  A
 * {@link NullAudioClip} is used as a placeholder for when errors occur
 * or a client does not have a playable {@link AudioClip} for the
 * {@link SoundEffect} being requested.
 */
class NullAudioClip implements AudioClip {
    /** @see AudioClip#loop() */
    @Override
    public void loop() {
        // Plays nothing; each method only passes a message naming the call to the logger.
        Log.getInstance().isError("Using the null AudioClip: Loop");
    }

    /** @see AudioClip#play() */
    @Override
    public void play() {
        Log.getInstance().isError("Using the null AudioClip: Play");
    }

    /** @see AudioClip#stop() */
    @Override
    public void stop() {
        Log.getInstance().isError("Using the null AudioClip: Stop");
    }
}
