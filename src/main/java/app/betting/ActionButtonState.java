/*
 * Holds one action button's view, label, hint and enabled flag.
 */
package app.betting;

import app.swing.ImageButton;

class ActionButtonState {
    ImageButton view;
    String label;
    String hint;
    boolean enabled;
}
