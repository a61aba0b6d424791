package tournament.schedule;

import app.gamecontainer.ContainerInfoCallback;
import app.gamecontainer.ContainerInfoRequester;
import app.lobby4.TournamentKind;
import app.text.TableMessage;
import messaging.MessageSink;

/**
 * Requests container info for a game and posts a scheduled tournament message when the first byte of the info is 1.
 */
public class TournamentStatusListener implements ContainerInfoCallback {
	
	private final MessageSink sink;
	private final ContainerInfoRequester listener;
	
	public TournamentStatusListener(MessageSink sink, ContainerInfoRequester listener) {
		this.sink = sink;
		this.listener = listener;
	}

	/**
	 * Registers itself for a joined container
	 * 
	 * @see ContainerInfoCallback#onContainerJoined(long)
	 */
	@Override
	public void onContainerJoined(long gameId) {
		// Registers for the same game, so its info is requested, with no limit or delay on
		// this side.
		listener.registerCallback(gameId, this);
	}

	/**
	 * If the first byte of the returned info is 1, then post a scheduled tournament message
	 * 
	 * @see ContainerInfoCallback#onInfo(long, byte[])
	 */
	@Override
	public void onInfo(long gameId, byte[] structure) {
		// An empty info array is ignored, and any first byte other than 1 posts nothing.
		if (structure.length > 0) {
			if (structure[0] == 1) {
				sink.post(new TableMessage(gameId, TournamentKind.SCHEDULED));
			}
		}
	}
}
