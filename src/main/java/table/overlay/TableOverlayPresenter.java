package table.overlay;

import app.chips.ChipsListener;
import app.client.settings.FullscreenAware;
import app.messages.LocalizationKey;
import app.table.Player;
import app.ui.WindowManager;
import app.view.PanelLayer;
import app.view.StringListener;
import credits.Credits;
import deeplink.LinkSender;
import table.TableContext;
import tablemodel.ViewSeatIndex;

import java.util.List;

/**
 * View for {@link TableInfoView}, backed by a {@link TableOverlayPanel}.
 */
public class TableOverlayPresenter extends PanelLayer implements StringListener, ChipsListener, TableInfoView
{
	// infrastructure
	private TableContext table;
	private WindowManager tileAction;
	private final FullscreenAware betConfig;
	private LinkSender statsSource;
	private Runnable openSimilarGameAction;


	/**
	 * Creates and wires up presenter, view and component.
	 * 
	 * @param presenter
	 *            Presenter for both view and component.
	 * @param component
	 *            The overlay panel shown by this view.
	 * @param statsSource
	 *            Link sender.
	 * @param table
	 *            Table context.
	 * @param tileAction
	 *            Action run when the tile button is pressed.
	 * @param betConfig
	 *            Configuration to query for fullscreen mode.
	 * @param openSimilarGameAction
	 *            Action run when the similar game button is pressed.
	 */
	public TableOverlayPresenter(TableInfoPresenter presenter, TableOverlayPanel component, LinkSender statsSource, TableContext table, WindowManager tileAction,
			FullscreenAware betConfig, Runnable openSimilarGameAction)
	{
		super(false, PanelLayer.ZORDER_10, table.getMessageFormatter());
		// Checked only when assertions are enabled; refresh calls betConfig on every chip event.
		assert (betConfig != null) : "yourBetConfiguration is null";

		// The controller is set before the presenter gets this view, so the presenter's later
		// updates go to this layer.
		setController(presenter);
		presenter.setView(this);

		setLayer(component);
		component.setButtonListener(this);

		this.statsSource = statsSource;
		this.table = table;
		this.tileAction = tileAction;
		this.betConfig = betConfig;
		this.openSimilarGameAction = openSimilarGameAction;
	}


	/**
	 * Shows or hides the tile button.
	 */
	public void setTileButtonVisible(boolean visible)
	{
		((TableOverlayPanel) getLayer()).setTileButtonVisible(visible);
	}


	public void accept(String actionPerformed)
	{
		// These strings must match those sent by TableOverlayPanel.actionPerformed; any other
		// string is ignored.
		if (actionPerformed.equals("TILE_BUTTON"))
		{
			tileAction.refreshWindowStates();
		}
		else if (actionPerformed.equals("OPEN_SIMILAR_GAME_BUTTON"))
		{
			openSimilarGameAction.run();
		}
	}


	/**
	 * @see TableInfoView#setRake(String, boolean)
	 */
	public void setRake(String rake, boolean visible)
	{
		// The rake text is the localized prefix followed by the formatted rake, with no separator
		// added.
		String text = getMessages().format(LocalizationKey.RAKE) + rake;
		((TableOverlayPanel) getLayer()).setRakeText(text);
		((TableOverlayPanel) getLayer()).setRakeVisible(visible);
	}


	/**
	 * @see TableInfoView#setPot(String, boolean)
	 */
	public void setPot(String pot, boolean visible)
	{
		((TableOverlayPanel) getLayer()).setLowHandText(pot);
		((TableOverlayPanel) getLayer()).setLowHandVisible(visible);
	}


	/**
	 * @see TableInfoView#setHighHand(String, boolean)
	 */
	public void setHighHand(String text, boolean visible)
	{
		// The HI label is used only when a low hand is shown too; otherwise the generic ranking
		// label is used.
		String label = getMessages().format(LocalizationKey.HAND_RANKING_LABEL);

		if (visible)
		{
			label = getMessages().format(LocalizationKey.HAND_RANKING_HI_LABEL);
		}

		// An empty text clears the top row at once, while a non-empty text is queued and applied
		// when the runner reaches it.
		if (text.length() == 0)
		{
			((TableOverlayPanel) getLayer()).clearTop();
		}
		else
		{
			((TableOverlayPanel) getLayer()).setTopTexts(label, text);
			((TableOverlayPanel) getLayer()).setTopVisible(true);
		}
	}


	/**
	 * @see TableInfoView#setLowHand(String)
	 */
	public void setLowHand(String text)
	{
		// Clearing is immediate here as well; setting the low label and text goes through the
		// panel's queue.
		if (text.length() == 0)
		{
			((TableOverlayPanel) getLayer()).clearBottom();
		}
		else
		{
			String label = getMessages().format(LocalizationKey.HAND_RANKING_LO_LABEL);
			((TableOverlayPanel) getLayer()).setBottomTexts(label, text);
			((TableOverlayPanel) getLayer()).setBottomVisible(true);
		}
	}


	/**
	 * Only the controller's listeners are removed; nothing on the panel is released.
	 */
	public void dispose()
	{
		((TableInfoPresenter) getController()).unregisterListeners();
	}


	/**
	 * @see ChipsListener#chipsMoved(List, int)
	 */
	public void chipsMoved(List moveMessages, int level)
	{
		// Chip moves, stack changes and chip updates all refresh the call amount; the other
		// callbacks do nothing.
		refresh();
	}


	/**
	 * @see ChipsListener#stackChanged(ViewSeatIndex, Credits)
	 */
	public void stackChanged(ViewSeatIndex seat, Credits balance)
	{
		refresh();
	}


	/**
	 * @see ChipsListener#betMoved(ViewSeatIndex, Credits, int, Credits)
	 */
	public void betMoved(ViewSeatIndex seat, Credits bet, int slot, Credits forward)
	{
		// ignore
	}


	/**
	 * @see ChipsListener#chipsUpdated()
	 */
	public void chipsUpdated()
	{
		refresh();
	}


	/**
	 * @see ChipsListener#chipsCleared()
	 */
	public void chipsCleared()
	{
		// ignore
	}


	/**
	 * @see ChipsListener#separatorsChanged(List)
	 */
	public void separatorsChanged(List separators)
	{
		// ignore
	}


	/**
	 * @see ChipsListener#playerRaised(Player, Credits)
	 */
	public void playerRaised(Player player, Credits raise)
	{
		// ignore
	}


	/**
	 * Shows the call amount when the bet configuration is in fullscreen mode.
	 */
	private void refresh()
	{
		// Outside fullscreen nothing changes, and this method never hides the call amount.
		if (betConfig.isFullscreen())
		{
			((TableOverlayPanel) getLayer()).setPotAmount(table.getTable().getCallAmount());
			((TableOverlayPanel) getLayer()).setPotVisible(true);
		}
	}

}
