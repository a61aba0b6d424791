/*
 * Shows a tag icon for the seat's current player when the config assigns one, choosing the image
 * by the index the config returns. It starts listening to config note events when constructed and
 * sets the icon at once. Updates and note events both run through updateIcon, and dispose stops
 * the listening.
 */
package app.view.decorators;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import app.notes.task.Config;
import app.notes.task.NoteEvent;
import app.notes.task.NoteEventType;
import app.notes.task.NoteListener;
import app.session2.Disposable;
import app.view2.PlayerState;
import app.view2.StateProvider;

public class CardIconDecorator extends BaseDecorator implements Disposable, NoteListener {
	private final Config config;
	private final StateProvider provider;
	private final List icons;
	private final JLabel label;
	
	public CardIconDecorator(final List icons, final Config config, final StateProvider provider, final JLabel label) {
		this.icons = icons;
		this.config = config;
		this.provider = provider;
		this.label = label;
		
		this.config.addListener(this);
		
		this.updateIcon(provider.getCurrentState());
	}

	@Override
	public void update(final PlayerState state) {
		this.updateIcon(state);
	}
	
	@Override
	public void onNoteEvent(final NoteEvent event) {
		final NoteEventType type = event.getType();
		
		// This event hides the label without looking at the current player.
		if (NoteEventType.PLAYER_NOTES_UNAVAILABLE.equals(type)) {
			hideLabel();
		} else {
			final PlayerState state = this.provider.getCurrentState();
			this.updateIcon(state);
		}
	}

	private void hideLabel() {
		this.label.setVisible(false);
	}
	
	private void updateIcon(final PlayerState state) {
		if (state != null) {
			if (this.config.hasIcon(state.getNickName())) {
			    // The index must fall inside the icon list. The factory supplies six icons, so it
			    // must be 0 to 5; for example, index 2 picks the tag2Sprite image.
			    final int index = this.config.getIcon(state.getNickName()).getIndex();
			    final Icon icon = (Icon)this.icons.get(index);
			    this.label.setIcon(icon);
				this.label.setVisible(true);
			} else {
				this.label.setVisible(false);
			}
		}
	}

	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{this.label});
	}
	
	@Override
	public void dispose() {
		this.config.removeListener(this);
	}
}
