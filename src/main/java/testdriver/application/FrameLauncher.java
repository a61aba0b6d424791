/*
 * Holds everything needed to build the poker frame, so the construction can run later as a
 * Runnable. PokerFrame.startUi queues it on the Swing event thread. run builds the frame, which
 * starts a poker session, then hides the splash screen and requests host info with the fixed key
 * JPC5.
 */
package testdriver.application;

import bjava.api.HostServices;

import interceptor.InterceptorFactory;

import app.browser2.BrowserSession;

import app.client.settings.DisplaySettings;

import app.client2.ClientSettings;

final class FrameLauncher implements Runnable
{
	final String brand;
	final BrowserSession browser;
	final ClientSettings settings;
	final DisplaySettings session;
	final InterceptorFactory clientFactory;
	final HostServices hostServices;

	FrameLauncher(String brand, BrowserSession browser, ClientSettings settings, DisplaySettings
		session, InterceptorFactory clientFactory, HostServices hostServices)
	{
		this.brand = brand;
		this.browser = browser;
		this.settings = settings;
		this.session = session;
		this.clientFactory = clientFactory;
		this.hostServices = hostServices;
	}

	@Override
	public void run()
	{
		// The frame object is not kept, because its constructor does the work by starting the
		// session.
		new PokerFrame(brand, browser, settings, session, clientFactory);
		hostServices.hideSplashScreen();
		hostServices.getHostInfo("JPC5");
	}
}
