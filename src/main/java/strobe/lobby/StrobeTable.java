/*
 * Strobe lobby panel: it gives its parent a StrobeTableFactory and the key strobe_RM_TH, draws the
 * skin's strobe background, logo and information text, and starts with filters for strobe games of
 * any money, game and limit.
 */
package strobe.lobby;

import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import app.client2.ClientSettings;
import app.model.convert.ModelConverter;
import velvetix.VelveTix;
import java.awt.Rectangle;
import lobby.view.RaldaTroPanel;
import app.game.rules.GameOption;
import app.table.TableRegistry;

public class StrobeTable extends RaldaTroPanel {

	public StrobeTable(TableRegistry lobby, ComponentFactory tableFactory, ClientSettings clientSettings, AvatarSource panel) {
		super(tableFactory, clientSettings, new StrobeTableFactory(tableFactory.getContext(), lobby, panel, tableFactory), "strobe_RM_TH");
	}

	@Override
	public void createCellRenderer(AvatarSource panel) {
		// The parent's renderer setup runs before the strobe images and labels are added.
		super.createCellRenderer(panel);
		VelveTix skinPane = panel.screens.lobby.strobePane.strobePane;
		setImage(skinPane.background.image);
		add(getComponentFactory().createPictureLabel(skinPane.logoImage));
		add(getComponentFactory().createTextLabel(skinPane.informationText));
	}

	@Override
	protected Rectangle computeBounds(AvatarSource panel) {
		// Width and height come from the background image box.
		Rectangle bounds = ModelConverter.imageBoxToRectangle(panel.screens.lobby.strobePane.strobePane.background);
		// The box's own position is replaced by the strobe pane's coordinates.
		bounds.setLocation(panel.screens.lobby.strobePane.getX(), panel.screens.lobby.strobePane.getY());
		return bounds;
	}

	@Override
	public GameOption[] defaultFilterStates() {
		return new GameOption[] { GameOption.STROBE, GameOption.ANY_MONEY, GameOption.ANY_GAME, GameOption.ANY_LIMIT };
	}
}
