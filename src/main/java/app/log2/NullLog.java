/*
 * Log implementation whose write discards every message it receives.
 */
package app.log2;

final class NullLog extends Log {
	NullLog(){}
	public void write(Object message){
	}
}
