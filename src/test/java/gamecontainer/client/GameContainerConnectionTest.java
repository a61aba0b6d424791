package gamecontainer.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.client2.ClientSettings;
import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.job.SessionId;
import app.listener.ConnectionListener;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerCallback;
import app.model.ServerInfo;
import app.net.messages2.MessageParser;
import app.protocol.codec.MessageDecoder;
import app.session.ApplicationFactory;
import app.session.MessageSerializer;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClient;
import events.DirectMessageDispatcher;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import logging.nop.NopLoggerFactory;
import message2.AmountFlagMessage;
import messaging.Message2;
import model2.TableInfo;
import net.soltetix.PartitionStarted;
import net.soltetix.PlayerFinishedIndication;
import net.soltetix.RebuyOfferIndication;
import net.soltetix.StateCompleteIndication;
import net.soltetix.StaticStateIndication;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import poker.messages.BettingActionBroadcast;
import poker.messages.DealIndication;
import poker.messages.GameStateIndication;
import poker.messages.HandCompleteBroadcast;
import poker.messages.MuckDecisionIndication;
import poker.messages.PlayerTurnIndication;
import poker.messages.ReserveSeatResponse;
import poker.messages.ResultBroadcast;
import poker.messages.SeatReservedIndication;
import poker.messages.SitDownResponse;
import poker.messages2.BettingAction;
import poker.messages2.Credits;
import poker.messages2.InitialSittingState;
import poker.messages2.ParticipantInfo;
import poker.messages2.PotWinnerData;
import poker.request.BettingRequest;
import poker.request.GameStateRequest;
import poker.request.MuckDecisionRequest;
import poker.request.ReserveSeatRequest;
import poker.request.SitDownRequest;
import protocol.BinaryRecord;
import registration.TournamentRegistrationService;
import request.DeclineRebuyOfferRequest;
import request.StateRequest;
import standin.server.StandinLogin;
import standin.server.StandinServer;
import waitinglist.WaitingListId;

/**
 * Game containers joined through the client's lobby connection against the stand-in game server:
 * a cash table's state, a seat, the buy-in and a dealt hand, a tournament's state snapshot, and a
 * sit & go played from the registration to the player's place, in the client's own table and
 * tournament messages.
 */
public class GameContainerConnectionTest {
	/**
	 * Table data is always decoded under this session id, whatever container number was joined.
	 */
	private static final SessionId TABLE = SessionId.forTable(101L);
	private static StandinServer server;
	private GfpClient client;
	private ServerCallback lobby;
	private ByteMessageListener game;
	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty queue. The
	 * blocking queue lets next() wait with a timeout for data from the connection.
	 */
	private final BlockingQueue received = new LinkedBlockingQueue();

	@BeforeClass
	public static void startServer() throws Exception {
		// Set before the server starts so that the setting is in place for it.
		System.setProperty("gc.use.plain.socket", "true");
		server = StandinServer.start(0, false);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Before
	public void logIn() throws Exception {
		// A new client for each test, logged in as "player2" once the lobby callback has been
		// created over it.
		client = StandinLogin.createClient(server);
		lobby = ApplicationFactory.createApplication(client, new SilentListener(), new NopLoggerFactory());
		StandinLogin.logIn(client, "player2", null);
	}

	private void join(long container, final boolean tournament) throws Exception {
		// Tournament containers are decoded under a partition id built from the container number;
		// all other containers use TABLE.
		final SessionId session = tournament ? SessionId.forPartition(container) : TABLE;
		// Released when onConnectionEstablished stores the container's listener, which the await
		// below depends on.
		final CountDownLatch joined = new CountDownLatch(1);
		lobby.onLobbyInfo(container, new GameListener() {
			public void onConnectionEstablished(ByteMessageListener serverListener) {
				// Each join replaces game, so a test that joins twice must keep the earlier
				// listener itself.
				game = serverListener;
				joined.countDown();
			}

			public void onData(byte[] data) {
				// Tournament data goes through MessageParser and table data through
				// MessageDecoder. Both results land in the same queue.
				received.add(tournament ? new MessageParser().parse(session, data) : new MessageDecoder().decode(session, data));
			}

			public void onError(ClientErrorCode errorCode) {
			}

			public void onPlayerRemoved() {
			}

			public void onMessage(ConnectionMessage message) {
			}

			public void onShutdown(ShutdownReason reason) {
			}

			public void onDisconnected() {
			}

			public void onDisposed() {
			}
		});
		// Gives up after 10 seconds if the container never connects.
		assertTrue("container not joined", joined.await(10, TimeUnit.SECONDS));
	}

	@After
	public void leave() {
		// game stays null when no container connected.
		if (game != null) {
			game.close();
		}
		client.disconnect(DisconnectReason.LOGOUT);
	}

	@Test
	public void aSeatedPlayerIsDealtAHandAndFoldingEndsIt() throws Exception {
		join(101L, false);
		send(new GameStateRequest());
		// next() drops any messages that arrive before the state indication.
		GameStateIndication state = (GameStateIndication) next(GameStateIndication.class);
		assertEquals("Stand-in-Holdem", state.getGameState().getProperties().name);
		ParticipantInfo house = (ParticipantInfo) state.getGameState().getParticipantInfoList().get(0);
		assertEquals("House", house.nickname);

		ReserveSeatRequest reserve = new ReserveSeatRequest();
		reserve.seatNo = Byte.valueOf((byte) 4);
		send(reserve);
		// A result of 0 for the free seat 4. The taken seat 2 in the next test gets 8 instead.
		assertEquals(0, ((ReserveSeatResponse) next(ReserveSeatResponse.class)).result.getResult());
		SeatReservedIndication reserved = (SeatReservedIndication) next(SeatReservedIndication.class);
		// The reserved seat offers a minimum buy-in of 200, so the 500 stack sent below is above
		// it.
		assertEquals(200L, reserved.reserveChipsOptions.getMinBuyIn().getAmount().longValue());

		SitDownRequest sitDown = new SitDownRequest();
		sitDown.initialStack = new Credits(Long.valueOf(500));
		sitDown.initialState = new InitialSittingState(0);
		send(sitDown);
		assertEquals(0, ((SitDownResponse) next(SitDownResponse.class)).result.getResult());

		DealIndication dealt = (DealIndication) next(DealIndication.class);
		assertEquals(2, dealt.pocketCards.size());
		PlayerTurnIndication turn = (PlayerTurnIndication) next(PlayerTurnIndication.class);
		assertNotNull(turn.callAmount);

		BettingRequest fold = new BettingRequest();
		// The action sent with code 2 comes back in the broadcast with the same value.
		fold.action = new BettingAction(2);
		send(fold);
		BettingActionBroadcast folded = (BettingActionBroadcast) next(BettingActionBroadcast.class);
		assertEquals(2, folded.option.getValue());
		ResultBroadcast result = (ResultBroadcast) next(ResultBroadcast.class);
		PotWinnerData winner = (PotWinnerData) result.results.get(0);
		// The pot goes to participant index 2, and the hand-complete broadcast then closes the
		// hand.
		assertEquals(2, winner.participantIndex.intValue());
		next(HandCompleteBroadcast.class);
	}

	@Test
	public void aTakenSeatCannotBeReserved() throws Exception {
		join(101L, false);
		ReserveSeatRequest reserve = new ReserveSeatRequest();
		reserve.seatNo = Byte.valueOf((byte) 2);
		send(reserve);
		assertEquals(8, ((ReserveSeatResponse) next(ReserveSeatResponse.class)).result.getResult());
		// poll returns null after 500 ms if nothing arrives, and null is never a
		// SeatReservedIndication, so the check passes on silence too.
		assertFalse(received.poll(500, TimeUnit.MILLISECONDS) instanceof SeatReservedIndication);
	}

	@Test
	public void aTournamentContainerAnswersTheStateRequestWithItsSnapshot() throws Exception {
		join(202L, true);
		// The tournament container answers with its static state and then the completion marker.
		send(new StateRequest());
		StaticStateIndication settings = (StaticStateIndication) next(StaticStateIndication.class);
		assertEquals("Stand-in-Daily", settings.staticState.name);
		next(StateCompleteIndication.class);
	}

	@Test
	public void aRegisteredPlayerIsSeatedWhenTheSitAndGoStartsAndFinishesWithAPlace() throws Exception {
		// The registration service runs on the same client and is given its login callback before
		// any register request is sent.
		TournamentRegistrationService registration = new TournamentRegistrationService(client,
				new DirectMessageDispatcher(), null, new ClientSettings());
		registration.onLoginSuccess(null, 0, null, 0L, null);
		join(201L, true);
		// Kept here because the table join below replaces game, and the rebuy decline must still
		// reach the tournament container.
		ByteMessageListener tournament = game;
		registration.handleIxdeBexRegisterRequest(new AmountFlagMessage(new WaitingListId(201L), false, ""));

		PartitionStarted started = (PartitionStarted) next(PartitionStarted.class);
		// The first table's game container is joined as a table, so its data is decoded under
		// TABLE.
		join(((TableInfo) started.tableInfos.get(0)).tableKey.gameContainerId.longValue(), false);
		GameStateIndication state = (GameStateIndication) next(GameStateIndication.class);
		List seats = state.getGameState().getParticipantInfoList();
		ParticipantInfo own = null;
		for (int i = 0; i < seats.size(); i++) {
			// The entry whose user id is 1002 is taken as the player's own seat; if several match,
			// the last one wins.
			if (((ParticipantInfo) seats.get(i)).userId.getId().longValue() == 1002L) {
				own = (ParticipantInfo) seats.get(i);
			}
		}
		assertNotNull("not seated", own);
		// The player sits with the 1500 starting stack.
		assertEquals(1500L, own.stack.getAmount().longValue());

		// all in at every turn, declining a rebuy and mucking a beaten hand, until the player's place comes
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			Message2 message = next(Message2.class);
			if (message instanceof PlayerTurnIndication) {
				BettingRequest allIn = new BettingRequest();
				allIn.action = new BettingAction(4);
				// Action code 4 with a bet of 1,000,000, far above the 1500 stack.
				allIn.bet = new Credits(Long.valueOf(1000000));
				send(allIn);
			} else if (message instanceof MuckDecisionIndication) {
				MuckDecisionRequest muck = new MuckDecisionRequest();
				// Mucks this hand and leaves auto-muck off.
				muck.setMuck(Boolean.TRUE);
				muck.setAutoMuck(Boolean.FALSE);
				send(muck);
			} else if (message instanceof RebuyOfferIndication) {
				// Sent on the tournament container through the saved listener, not the table's
				// game listener.
				tournament.send(MessageSerializer.serialize(new DeclineRebuyOfferRequest()));
			} else if (message instanceof PlayerFinishedIndication) {
				int place = ((PlayerFinishedIndication) message).rank.intValue();
				// Any finishing place from 1 to 6 passes.
				assertTrue("place " + place, place >= 1 && place <= 6);
				return;
			}
		}
		throw new AssertionError("the player did not finish");
	}

	private void send(BinaryRecord request) throws Exception {
		// Always goes to the container joined last.
		game.send(MessageSerializer.serialize(request));
	}

	/** The next message of the type, skipping the others. */
	private Message2 next(Class type) throws Exception {
		while (true) {
			// Waits up to 10 seconds for each message; a null fails with the name of the type that
			// was expected.
			Message2 message = (Message2) received.poll(10, TimeUnit.SECONDS);
			assertNotNull("no " + type.getSimpleName(), message);
			if (type.isInstance(message)) {
				return message;
			}
		}
	}

	/**
	 * Ignores every lobby connection event; the tests only use the game listener.
	 */
	private static final class SilentListener implements ConnectionListener {
		public void onServerList(List serverInfos) {
		}

		public void onServerInfo(ServerInfo serverInfo) {
		}

		public void onError(Exception e) {
		}

		public void onData(Endpoint endpoint, byte[] payload) {
		}

		public void onFailure(Endpoint endpoint, LobbyError lobbyError) {
		}

		public void onMessage(long l, byte[] bytes) {
		}

		public void onContainerError(long gameId, ContainerError error) {
		}

		public void onStatus(ConnectionMessage s) {
		}
	}
}
