/*
 * Runnable that passes its two stored strings to the owner's handInfoPanel.setTopTexts when the
 * overlay queue runs it.
 */
package table.overlay;

class SetTopTextsTask implements Runnable
{
	final String texts1;
	final String texts2;
	final TableOverlayPanel owner;


	SetTopTextsTask(TableOverlayPanel owner, String texts1, String texts2)
	{
		this.owner = owner;
		this.texts1 = texts1;
		this.texts2 = texts2;
	}


	public void run()
	{
		owner.handInfoPanel.setTopTexts(texts1, texts2);
	}
}
