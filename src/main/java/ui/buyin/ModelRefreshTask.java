/*
 * Refresh callback for a tournament event sink; each run calls the model's dismiss().
 */
package ui.buyin;

class ModelRefreshTask implements Runnable
{
	final BuyInModel model;
	
	ModelRefreshTask(BuyInModel model)
	{
		this.model = model;
	}

	@Override
	public void run()
	{
		model.dismiss();
	}
}
