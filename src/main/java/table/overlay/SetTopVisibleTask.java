/*
 * Runnable that applies its stored flag to the owner's handInfoPanel.setTopVisible when run.
 */
package table.overlay;

class SetTopVisibleTask implements Runnable
{
	final boolean visible;
	final TableOverlayPanel owner;


	SetTopVisibleTask(TableOverlayPanel owner, boolean visible)
	{
		this.owner = owner;
		this.visible = visible;
	}


	public void run()
	{
		owner.handInfoPanel.setTopVisible(visible);
	}
}
