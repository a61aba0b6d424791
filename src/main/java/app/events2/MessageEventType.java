/*
 * The only message event kind, fixed as the type of every MessageEvent.
 */
package app.events2;

public enum MessageEventType {

    NEW_MESSAGE;
    
}
