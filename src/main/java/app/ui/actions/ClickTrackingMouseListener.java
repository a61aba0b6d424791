/*
 * Mouse listener that plays the click sound through the owning ComponentFactory's sound player as
 * soon as a mouse button is pressed, before its release.
 */
package app.ui.actions;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import sound.SoundEffect;

class ClickTrackingMouseListener extends MouseAdapter {

    final ComponentFactory owner;

    ClickTrackingMouseListener(ComponentFactory owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        owner.soundPlayer.playNow(SoundEffect.CLICK);
    }

}
