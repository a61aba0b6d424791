/*
 * Loads every SoundEffect's clip once, at construction, from class-path resources and serves them
 * by effect. DEAL_CARD and BET each get a RotatingAudioClip over three clips made from the same
 * URL, so repeated plays cycle through separate clips; every other effect gets one clip. Effects
 * whose resource is not found stay out of the map, and getClip returns a new NullAudioClip for
 * them.
 */
package sound;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AudioClipCache implements ClipProvider {

   private final HashMap clips;

   public AudioClipCache() {
      clips = new HashMap();
      loadAll();
   }

   private void loadAll() {
      List sounds = new ArrayList(Arrays.asList(SoundEffect.values()));
      List protoSounds = Arrays.asList(new SoundEffect[]{SoundEffect.DEAL_CARD, SoundEffect.BET});
      // Removing the two rotated effects matters: otherwise loadSingle would store single clips
      // for them, and loadLooping's isLoaded check would then skip them.
      sounds.removeAll(protoSounds);

      Iterator iterator = sounds.iterator();

      SoundEffect sound;
      while (iterator.hasNext()) {
         sound = (SoundEffect) iterator.next();
         loadSingle(sound);
      }

      iterator = protoSounds.iterator();

      while (iterator.hasNext()) {
         sound = (SoundEffect) iterator.next();
         loadLooping(sound);
      }

   }

   @Override
   public AudioClip getClip(SoundEffect sound) {
      return !isLoaded(sound) ? new NullAudioClip() : (AudioClip) clips.get(sound);
   }

   private boolean isLoaded(SoundEffect sound) {
      return clips.get(sound) != null;
   }

   private void loadSingle(SoundEffect sound) {
      if (!isLoaded(sound)) {
         URL clip = findResource(sound.getPath());
         if (clip != null) {
            store(sound, Applet.newAudioClip(clip));
         }
      }

   }

   private void loadLooping(SoundEffect sound) {
      if (!isLoaded(sound)) {
         URL clip = findResource(sound.getPath());
         if (clip != null) {
            List clips = new ArrayList();

            for (int i = 0; i < 3; ++i) {
               clips.add(Applet.newAudioClip(clip));
            }

            store(sound, new RotatingAudioClip(clips));
         }
      }

   }

   private void store(SoundEffect type, AudioClip clip) {
      clips.put(type, clip);
   }

   private URL findResource(String resourcePath) {
      // Each SoundEffect path starts with a slash, so getResource resolves it from the class-path
      // root, not this package.
      return AudioClipCache.class.getResource(resourcePath);
   }
}
