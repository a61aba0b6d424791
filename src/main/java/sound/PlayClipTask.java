/*
 * Runnable that the executor runs to play one clip; a NoClassDefFoundError goes to the owner's
 * throttled reporter, and any other Throwable is logged as a warning, so nothing propagates out of
 * run.
 */
package sound;

import java.applet.AudioClip;

class PlayClipTask implements Runnable {
    final AudioClip clip;
    final AsyncSoundPlayer owner;

    PlayClipTask(AsyncSoundPlayer owner, AudioClip clip) {
        this.owner = owner;
        this.clip = clip;
    }

    @Override
    public void run() {
        try {
            this.clip.play();
        } catch (NoClassDefFoundError exception) {
            owner.errorReporter.report("Linux IcedTea plugin sound play error", "Could not play sound clip: " + exception.getMessage());
        } catch (Throwable exception) {
            owner.logger.warn(this, "Could not play sound clip: " + exception.getMessage());
        }
    }
}
