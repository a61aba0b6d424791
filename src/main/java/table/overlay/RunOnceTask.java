/*
 * Adapts a Runnable to the animation Modifier interface: update2 and skipToEnd run the action and
 * mark it finished, and start does nothing.
 */
package table.overlay;

import animation.Modifier;

/**
 * 
 * @see TableOverlayPanel
 */
public class RunOnceTask implements Modifier
{
	private Runnable action;
	private boolean done;


	public RunOnceTask(Runnable action)
	{
		this.action = action;
		this.done = false;
	}
	
	
	public void start()
	{
	}
	
	
	public void update2()
	{
		action.run();
		done = true;
	}
	
	
	public void skipToEnd()
	{
		update2();
	}
	

	public boolean isFinished()
	{
		return done;
	}

}
