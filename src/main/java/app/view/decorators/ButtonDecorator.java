/*
 * Keeps a picture button's visibility in step with whether the config holds notes for the seat's
 * current player, and opens a URL for that player when the button is clicked. The constructor
 * hooks up the button and the config, then sets the initial state. State pushes arrive through
 * update and config changes through onNoteEvent, and both end in updateButton. dispose detaches
 * from the config.
 */
package app.view.decorators;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

import app.notes.task.Config;
import app.notes.task.NoteEvent;
import app.notes.task.NoteEventType;
import app.notes.task.NoteListener;
import app.session2.Disposable;
import app.view2.PlayerState;
import app.view2.StateProvider;
import app.promo2.UrlHandler;

public class ButtonDecorator extends BaseDecorator implements Disposable, NoteListener, ActionListener {
	private final Config config;
	private final UrlHandler urlHandler;
	private final StateProvider provider;
	private final JButton button;
	
	public ButtonDecorator(final JButton button, final Config config, final StateProvider provider, final UrlHandler urlHandler) {
		this.button = button;
		this.config = config;
		this.provider = provider;
		this.urlHandler = urlHandler;
		
		this.button.addActionListener(this);
		
		this.config.addListener(this);
		
		this.updateButton(this.provider.getCurrentState());
	}

	@Override
	public void update(final PlayerState state) {
		this.updateButton(state);
	}
	
	@Override
	public void actionPerformed(final ActionEvent event) {
		final PlayerState state = provider.getCurrentState();
		if (state != null) {
			// The nickname is what the URL handler receives; with no current state a click does
			// nothing.
			urlHandler.openUrl(state.getNickName());
		}
	}
	
	@Override
	public void onNoteEvent(final NoteEvent event) {
		final NoteEventType type = event.getType();
		
		// An unavailable-notes event hides the button whatever the player; every other event type
		// re-checks the current player's notes.
		if (NoteEventType.PLAYER_NOTES_UNAVAILABLE.equals(type)) {
			hideButton();
		} else {
			final PlayerState state = this.provider.getCurrentState();
			this.updateButton(state);
		}
	}

	private void hideButton() {
		this.button.setVisible(false);
	}
	
	private void updateButton(final PlayerState state) {
		// A null state leaves the button as it was.
		if (state != null) {
			if (this.config.hasNotes(state.getNickName())) {
				this.button.setVisible(true);
			} else {
				this.button.setVisible(false);
			}
		}
	}

	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{ this.button });
	}
	
	@Override
	public void dispose() {
		this.config.removeListener(this);
	}

}
