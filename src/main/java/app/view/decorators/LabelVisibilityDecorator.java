/*
 * Toggles a label by comparing the string from PlayerInfo.getLabel with the current player's
 * nickname. The decorator listens to PlayerInfo from construction until dispose. It re-checks on
 * every client event as well as on each state update.
 */
package app.view.decorators;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.session2.Disposable;
import app.table.PlayerInfo;
import app.view2.PlayerState;
import app.view2.StateProvider;

/*
 * Shows the label only while the seat's player is the one named by PlayerInfo.
 */
public class LabelVisibilityDecorator extends BaseDecorator implements Disposable, ClientEventListener {
	private final JLabel label;
	private final PlayerInfo playerInfo;
	private final StateProvider provider;
	
	public LabelVisibilityDecorator(final StateProvider provider, final JLabel label, final PlayerInfo playerInfo) {
		this.provider = provider;
		this.label = label;
		this.playerInfo = playerInfo;
		this.playerInfo.addListener(this);
		
		final PlayerState state = this.provider.getCurrentState();
		this.updateVisibility(state);
	}
	
	@Override
	public void update(final PlayerState state) {
		this.updateVisibility(state);
	}
	
	@Override
	public void onClientEvent(final ClientEvent2 event) {
		// The event's content is not used; any client event triggers a fresh comparison against
		// the current state.
		final PlayerState state = this.provider.getCurrentState();
		this.updateVisibility(state);
	}

	private void updateVisibility(final PlayerState state) {
		// With a null state the label keeps its visibility. getLabel must not return null, since
		// equals is called on its result.
		if (state != null) {
			if (this.playerInfo.getLabel().equals(state.getNickName())) {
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
		this.playerInfo.removeListener(this);
	}
}
