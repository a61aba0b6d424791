/*
 * Supplies the AudioClip to play for a given sound effect.
 */
package sound;

import java.applet.AudioClip;

public interface ClipProvider {
    AudioClip getClip(SoundEffect sound);
}
