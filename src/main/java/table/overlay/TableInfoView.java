package table.overlay;

import app.view.StateListener;

/**
 * TableInfoView is the View in the View-Controller Duo. 
 * It receives its updates from the TableInfoPresenter.
 * 
 * @see TableInfoPresenter
 *
 */
public interface TableInfoView extends StateListener
{
	/**
	 * Sets the formatted rake Text.
	 * 
	 * @param rake
	 *            The rake to set.
	 * @param visible
	 *            whether the rake should be shown
	 */
	void setRake(String rake, boolean visible);


	/**
	 * Sets the formatted current pot Text.
	 * 
	 * @param pot
	 *          The pot to set.
	 * @param visible
	 *           Whether the pot should be displayed.
	 */
	void setPot(String pot, boolean visible);


	/**
	 * Sets the high hand Text, adjusting the label based on whether a low hand is shown too.
	 * 
	 * @param text
	 *            The text to set.
	 * @param visible
	 *            Whether a low hand is shown as well, which selects the high hand label.
	 */
	void setHighHand(String text, boolean visible);


	/**
	 * Sets the low hand Text.
	 * 
	 * @param text
	 *            The text to set.
	 */
	void setLowHand(String text);
}
