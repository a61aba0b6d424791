/*
 * Addon state with every AddonState default: not offered and not active.
 */
package app.rebuy.addon;

public class AddonIdleState extends AddonState {
	
}
