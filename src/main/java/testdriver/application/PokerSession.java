/*
 * Adapts the shared client bootstrap for this launcher. The lobby is enabled, and the game setup
 * and after-start hooks do nothing. The provider factory is a MenuBuilder that receives the brand,
 * this session, and the display settings kept from construction.
 */
package testdriver.application;

import interceptor.InterceptorFactory;

import app.bootstrap.EnvironmentFactory;
import app.bootstrap.MenuBuilder;
import app.bootstrap.ProviderFactory;

import app.browser2.BrowserSession;

import app.client.settings.DisplaySettings;

import app.client2.ClientSettings;

import app.components.GameComponent;

import app.layout2.WindowContent;

import app.lobby4.LobbyView;

import app.lobby7.LobbyController;

import app.wiring.PokerClientBootstrap;

class PokerSession extends PokerClientBootstrap
{
	/**
	 * Kept here because createProviderFactory needs it, and the same object is also passed to the
	 * superclass.
	 */
	private final DisplaySettings session;
	private final String brand;

	public PokerSession(ClientSettings clientSettings, DisplaySettings session, BrowserSession browser, String brand,
			EnvironmentFactory environmentFactory,
			InterceptorFactory clientFactory)
	{
		super(clientSettings, session, browser, environmentFactory, clientFactory);
		this.session = session;
		this.brand = brand;
	}

	@Override
	protected boolean isLobbyEnabled()
	{
		return true;
	}

	/**
	 * No game-specific setup is done for the parent component.
	 */
	@Override
	protected void initGame(GameComponent parent)
	{
	}

	/**
	 * The menu builder gets the brand (the window title) and this session, plus the component's parent and
	 * session manager.
	 */
	@Override
	protected ProviderFactory createProviderFactory(GameComponent parent, LobbyView lobby, WindowContent windowContent, LobbyController lobbyController)
	{
		// this is passed as a session argument, and the client settings and session manager come
		// from the parent component, not from the constructor.
		return new MenuBuilder(brand, this, parent.getClientSettings(), lobbyController, session, lobby, parent.getSessionManager());
	}

	@Override
	protected void afterStart()
	{
	}
}
