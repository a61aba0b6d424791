/*
 * Wraps one sound effect and its sink so the effect plays immediately when the runnable runs.
 */
package app.poker.table;

import sound.SoundEffect;

import sound.SoundSink;

public class ActionTask implements Runnable {
	private SoundSink table;
	private SoundEffect action;

	public ActionTask(SoundSink table, SoundEffect action) {
		this.table = table;
		this.action = action;
	}

	@Override public void run() {
		table.playNow(action);
	}
}
