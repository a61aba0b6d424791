/*
 * Action wrapper that plays the click sound through the owning ComponentFactory's sound player and
 * then runs the wrapped action. Every other Action method, covering values, enabled state and
 * property listeners, passes straight to the wrapped action.
 */
package app.ui.actions;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import sound.SoundEffect;

class TrackingAction implements Action {

    final ComponentFactory owner;
    private Action delegate;

    TrackingAction(ComponentFactory owner, Action a) {
        this.owner = owner;
        delegate = a;
    }

    @Override
    public Object getValue(String key) {
        return delegate.getValue(key);
    }

    @Override
    public void putValue(String key, Object value) {
        delegate.putValue(key, value);
    }

    @Override
    public void setEnabled(boolean b) {
        // No state is kept here: enabling or disabling changes the wrapped action itself, which
        // anything else using it also sees.
        delegate.setEnabled(b);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        delegate.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        delegate.removePropertyChangeListener(listener);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The sound starts before the delegate runs, so it plays even if the delegate throws.
        owner.soundPlayer.playNow(SoundEffect.CLICK);
        delegate.actionPerformed(e);
    }

}
