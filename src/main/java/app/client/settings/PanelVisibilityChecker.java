/*
 * Decides whether a panel is shown by combining display and client settings, both read at call
 * time.
 */
package app.client.settings;

import app.client2.ClientSettings;

public class PanelVisibilityChecker {
  private ClientSettings settings;
  private DisplaySettings state;

  public PanelVisibilityChecker(
    ClientSettings settings, DisplaySettings state
  ) {
    this.settings = settings;
    this.state = state;
  }

  public boolean isVisible() {
    // True only when animation is on and either additional-content CRM or global lobby chat is
    // enabled.
    return state.getAnimated() && hasOverride();
  }

  private boolean hasOverride() {
    return state.getAdditionalContentCrmEnabled() || settings.getGlobalLobbyChatEnabled();
  }
}
