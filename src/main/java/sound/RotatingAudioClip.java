package sound;

import java.applet.AudioClip;
import java.util.List;

/**
 * The {@link RotatingAudioClip} keeps a pool of {@link AudioClip}s and rotates between
 * the clips to play them.
 */
public final class RotatingAudioClip implements AudioClip {
    /** The list of {@link AudioClip}s to rotate between. */
    List clips;
    /** The current index in the list of {@link AudioClip}s to play. */
    private int index;

    /**
     * Constructs a {@link RotatingAudioClip} from the given list of {@link AudioClip}s.
     *
     * @param clips                     The list of {@link AudioClip}s to keep in the
     *                                  pool for sound rotation. The list cannot be empty.
     */
    public RotatingAudioClip(List clips) {
        // The size check runs only with assertions enabled; without it, an empty list fails in
        // nextClip with an ArithmeticException from the modulo.
        assert clips.size() > 0;
        this.clips = clips;
    }

    /** @see AudioClip#play() */
    @Override
    public void play() {
        // Each play uses the next pool entry, so back-to-back plays need not restart a single
        // clip.
        nextClip().play();
    }

    /** @see AudioClip#loop() */
    @Override
    public void loop() {}

    /** @see AudioClip#stop() */
    @Override
    public void stop() {}

    /**
     * Gets the next {@link AudioClip} from the pool to play.  If the next
     * {@link AudioClip} that is returned is null, then
     * a null {@link AudioClip} will be returned.
     *
     * @return The next {@link AudioClip} from the list to play.
     */
    public AudioClip nextClip() {
        // Round robin: with three clips, calls use 0, 1, 2, 0, 1, and so on.
        int clipIndex = index++ % clips.size();

        return clips.get(clipIndex) != null ? (AudioClip)clips.get(clipIndex) : new NullAudioClip();
    }
}
