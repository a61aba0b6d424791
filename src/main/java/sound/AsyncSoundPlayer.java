/*
 * Plays sound effects off the calling thread: playNow fetches a clip from the ClipProvider and
 * hands a PlayClipTask to the executor, which plays it and reports failures through this player's
 * logger and errorReporter. It listens to Preferences so its enabled flag follows the sound
 * setting; the flag gates only onViewModeChanged, while playNow always plays.
 */
package sound;

import app.bugreport.ProblemReporter;
import app.bugreport.ThrottledProblemReporter;
import app.logging.Log;
import app.prefs3.Preferences;
import app.prefs3.PreferencesAdapter;

import java.applet.AudioClip;
import java.util.concurrent.Executor;

public class AsyncSoundPlayer extends PreferencesAdapter implements SoundSink {

    private boolean enabled;
    final Log logger = Log.getInstance();

    private final ClipProvider clipProvider;
    private final Executor executor;

    final ProblemReporter errorReporter;

    public AsyncSoundPlayer(ClipProvider clipProvider, Preferences preferences,
                            ProblemReporter problemReporter, Executor executor) {
        this.clipProvider = clipProvider;
        this.executor = executor;
        this.errorReporter = new ThrottledProblemReporter(problemReporter, 1);
        // Reads the current preference before registering, so the flag is correct before any
        // change event arrives.
        this.enabled = preferences.isSoundEnabled();
        preferences.addListener(this);
    }

    @Override
    public void onSoundEnabledChanged(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onViewModeChanged(SoundEffect sound) {
        if (this.enabled) {
            playNow(sound);
        }
    }

    @Override
    public void playNow(SoundEffect soundEffect) {
        AudioClip clip = loadClip(soundEffect);
        executor.execute(new PlayClipTask(this, clip));
    }

    private AudioClip loadClip(SoundEffect soundEffect) {
        return clipProvider.getClip(soundEffect);
    }
}
