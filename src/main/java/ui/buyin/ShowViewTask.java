/*
 * Moves focus to the owner's password field when it is visible, running after the show event.
 */
package ui.buyin;

class ShowViewTask implements Runnable
{
	final ShownAdapter adapter;
	
	ShowViewTask(ShownAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void run()
	{
		((BuyInView) adapter.owner.getLayer()).focusPassword();
	}
}
