/*
 * Runnable that applies its stored flag to the owner's handInfoPanel.setBottomVisible when the
 * overlay queue runs it.
 */
package table.overlay;

class SetBottomVisibleTask implements Runnable
{
	final boolean visible;
	final TableOverlayPanel owner;


	SetBottomVisibleTask(TableOverlayPanel owner, boolean visible)
	{
		this.owner = owner;
		this.visible = visible;
	}


	public void run()
	{
		owner.handInfoPanel.setBottomVisible(visible);
	}
}
