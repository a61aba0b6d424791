package animation;

import app.prefs3.PreferencesAdapter;

/**
 * Forwards notifications of animation on/off to AnimationFactory.
 */
final class ForwardingListener extends PreferencesAdapter {
	/**
	 * Set once. Every animation preference change calls owner.setAutoStart.
	 */
	final AnimationFactory owner;

	ForwardingListener(AnimationFactory owner) {this.owner = owner;}

	@Override
	public void onAnimationsChanged(boolean isOn) {
		owner.setAutoStart(isOn);
	}
}
