/*
 * A sound target; wrappers here may drop onViewModeChanged, never playNow.
 */
package sound;

public interface SoundSink {

   void onViewModeChanged(SoundEffect sound);

   void playNow(SoundEffect sound);
}
