/*
 * Ties a table's game events to sound. It builds a ConditionalSoundPlayer from the context's sound
 * sink and the gate, registers a TableEventListener on the context's table, and removes that same
 * listener on dispose.
 */
package app.poker.table;

import app.focus.Gate;

import app.tournament.TournamentActionListener;

import sound.ConditionalSoundPlayer;

import sound.SoundSink;

import table.TableContext;

public class GameSession {
	final SoundSink table;
	private final TableContext context;
	private final TournamentActionListener listener;
    ConditionalSoundPlayer actionSender;

	public GameSession(Gate gate, TableContext context) {
		table = context.getSoundSink();
		actionSender = new ConditionalSoundPlayer(table, gate);
		this.context = context;
		// The listener is created after table and actionSender are set, since it reads both.
		this.listener = new TableEventListener(this);
		registerListener();
	}

	public void dispose() {
		unregisterListener();
	}

	private void registerListener() {
		context.getTable().addGameListener(listener);
	}

	private void unregisterListener() {
		context.getTable().removeGameListener(listener);
	}
}
