/*
 * Forwards sounds to another sink but drops onViewModeChanged calls while the Gate is closed;
 * playNow always passes through. The gate is checked on each call.
 */
package sound;

import app.focus.Gate;

public class ConditionalSoundPlayer implements SoundSink {

   private final SoundSink delegate;
   private final Gate condition;

   public ConditionalSoundPlayer(SoundSink delegate, Gate condition) {
      this.delegate = delegate;
      this.condition = condition;
   }

   @Override
   public void onViewModeChanged(SoundEffect soundEffect) {
      if (condition.isOpen()) {
         delegate.onViewModeChanged(soundEffect);
      }
   }

   @Override
   public void playNow(SoundEffect soundEffect) {
      delegate.playNow(soundEffect);
   }
}
