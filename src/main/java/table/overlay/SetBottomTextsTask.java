/*
 * Runnable that passes its two stored strings to the owner's handInfoPanel.setBottomTexts when the
 * overlay queue runs it.
 */
package table.overlay;

class SetBottomTextsTask implements Runnable
{
	final String texts1;
	final String texts2;
	final TableOverlayPanel owner;


	SetBottomTextsTask(TableOverlayPanel owner, String texts1, String texts2)
	{
		this.owner = owner;
		this.texts1 = texts1;
		this.texts2 = texts2;
	}


	public void run()
	{
		owner.handInfoPanel.setBottomTexts(texts1, texts2);
	}
}
