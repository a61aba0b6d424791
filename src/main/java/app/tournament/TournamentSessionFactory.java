/*
 * Supplies the table components of a tournament table by reusing the general component factory,
 * with one change: the player view is built by createPlayerPanel with its flag set to false. All
 * constructor arguments are forwarded unchanged and in the same order to the base class.
 */
package app.tournament;

import com.bwin.cashgamescontroller.api.CashGamesControllerApi;

import animation.AnimationFactory;
import animation.TimerFactory;

import app.avatar2.AvatarManager;
import app.client.settings.DisplaySettings;
import app.components.GameComponent;
import app.focus.Gate;
import app.notes.NoteMenuPresenter;
import app.poker.view.DeckImageCache;
import app.evrerio.EvreRioTracker;
import app.seatview.HandRevealListener;
import app.table.LobbyManager;
import app.table5.TableComponentFactory;
import app.view.DelegatingListener;
import app.view.ForwardingListener;

import chat.ChatConnection;
import clock.OffsetClock;
import deeplink.LinkSender;
import poker.game.GameTableListener;
import table.TableContext;

public class TournamentSessionFactory extends TableComponentFactory {

	public TournamentSessionFactory(TableContext context, GameComponent gameComponent, DelegatingListener sidePanel, ForwardingListener modalLayer, AnimationFactory animationFactory, GameTableListener gameTableListener, Gate gate, DisplaySettings displaySettings, LinkSender linkSender, CashGamesControllerApi controllerApi, LobbyManager lobbyManager, ChatConnection chat, TimerFactory timerFactory, DeckImageCache deckImages, OffsetClock clock, EvreRioTracker rotationTracker, AvatarManager avatarManager) {
		super(context, gameComponent, sidePanel, modalLayer, animationFactory, gameTableListener, gate, displaySettings, linkSender, controllerApi, lobbyManager, chat, timerFactory, deckImages, clock, rotationTracker, avatarManager);
	}

	@Override
	public NoteMenuPresenter createPlayerView(HandRevealListener listener) {
		// Each call builds a new player panel for the given hand reveal listener, with the flag
		// fixed at false.
		return createPlayerPanel(listener, false);
	}
}
