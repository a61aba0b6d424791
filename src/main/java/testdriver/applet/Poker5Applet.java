/*
 * Runs each inherited lifecycle method on the Swing event dispatch thread through invokeAndWait,
 * so the caller blocks until that step has finished. Any failure, including an exception thrown by
 * the step itself, comes back wrapped in a RuntimeException.
 */
package testdriver.applet;

import java.applet.Applet;

import javax.swing.SwingUtilities;

public class Poker5Applet extends LauncherBaseApplet {

	/**
	 * Forwards to setParentApplet, so it must be called before start to take effect.
	 */
	public void obfuscationReflectionSetLauncherApplet(Applet applet) {
		super.setParentApplet(applet);
	}

	/**
	 * Must not be called on the event dispatch thread itself, where invokeAndWait throws an Error.
	 */
	@Override
	public void init() {
		try {
			SwingUtilities.invokeAndWait(
				new Runnable() {
					@Override
					public void run() {
						Poker5Applet.super.init();
					}
				}
			);	
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void start() {
		try {
			SwingUtilities.invokeAndWait(
				new Runnable() {
					@Override
					public void run() {
						Poker5Applet.super.start();
					}
				}
			);		
		} catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	@Override
	public void stop() {
		try { 
			SwingUtilities.invokeAndWait(
				new Runnable() {
					@Override
					public void run() {
						Poker5Applet.super.stop();
					}
				}
			);	
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void destroy() {
		try {
			SwingUtilities.invokeAndWait(
				new Runnable(){
					@Override
					public void run() {
						Poker5Applet.super.destroy();
					}
				}
			);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
