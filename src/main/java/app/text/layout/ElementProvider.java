/*
 * Supplies a ChipSlot on request through its single provide method.
 */
package app.text.layout;

public interface ElementProvider {
	ChipSlot provide();
}
