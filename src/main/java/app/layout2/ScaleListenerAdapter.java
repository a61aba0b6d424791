/*
 * Forwards each fraction change to DisplaySettings.setScale, and FrameResizer.create registers one
 * per resizer.
 */
package app.layout2;

import app.client.settings.DisplaySettings;

class ScaleListenerAdapter implements FractionListener {
    
    private final DisplaySettings controller;

    public ScaleListenerAdapter(DisplaySettings controller) {
        this.controller = controller;
    }

    @Override
    public void onFractionChanged(double fraction) {
        controller.setScale(fraction);
    }
}
