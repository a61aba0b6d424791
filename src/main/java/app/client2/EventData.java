/*
 * Marker type for event payloads passed to EventListener2.onEvent; it declares no members.
 */
package app.client2;

public interface EventData {}
