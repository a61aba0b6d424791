/*
 * Shows a component while the repository reports having the current player's nickname. The check
 * runs at construction, on each state update, and on PLAYER_ADDED table events that name that
 * player. The repository listener added in the constructor is removed in dispose.
 */
package app.view.decorators;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import app.events2.TableEvent;
import app.events2.TableEventListener;
import app.events2.TableEventType;
import app.session2.Disposable;
import app.table.TalmeTorRepository;
import app.view2.PlayerState;
import app.view2.StateProvider;

public class PlayerAddedVisibilityDecorator extends BaseDecorator implements Disposable, TableEventListener {
	private final JComponent component;
	private final TalmeTorRepository repository;
	private final StateProvider provider;

	public PlayerAddedVisibilityDecorator(final JComponent component, final TalmeTorRepository repository, final StateProvider provider) {
		this.repository = repository;
		this.component = component;
		this.provider = provider;
		this.repository.addListener(this);
		
		this.updateVisibility(this.provider.getCurrentState());
	}
	
	private void updateVisibility(final PlayerState state) {
		if (state != null) {
			// Visibility follows hasPlayer directly, so this call can also turn the component off.
			this.component.setVisible(this.repository.hasPlayer(state.getNickName()));
		}
	}
	
	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{this.component});
	}

	@Override
	public void update(final PlayerState state) {
		this.updateVisibility(state);
	}
	
	@Override
	public void onTableEvent(final TableEvent event) {
		final PlayerState state = this.provider.getCurrentState();
		if (state == null) {
			return;
		} else {
			final TableEventType type = event.getType();
			// Other event types, and PLAYER_ADDED events for a different nickname, are ignored.
			// The message must be non-null, since equals is called on it.
			if (TableEventType.PLAYER_ADDED.equals(type)) {
				if (event.getMessage().equals(state.getNickName())) {
					this.updateVisibility(state);
				}
			}
		}
	}
	
	@Override
	public void dispose() {
		this.repository.removeListener(this);
	}
}
