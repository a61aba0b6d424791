package app.client.settings;

import app.client2.EventData;
import app.client2.IntValueSource;
import app.login2.CrmType;

import java.awt.Rectangle;

/**
 * Mutable holder of client display options; the defaults below apply until a setter overrides
 * them. Each field is set independently, so no combination is checked or rejected.
 */
public class DisplaySettings implements IntValueSource, EventData, FullscreenAware {

  private double scale = 1.0D;
  private int width = 250;
  private boolean showBanner = false;
  private boolean showTimer = false;
  private boolean showHeader = false;
  private boolean showTitle = false;
  private boolean showLogo = true;
  private boolean showLastLogin = false;
  private CrmType imageMode;
  private boolean animated = true;
  private boolean compact = false;
  private boolean fullscreen = false;
  private int idleTimeout = 4000;
  private boolean showStatusBar = false;
  private boolean showMenu = false;
  /**
   * 43200000 ms is 12 hours (12 × 60 × 60 × 1000).
   */
  private long sessionDuration = 43200000L;
  private boolean enableNotifications = false;
  private boolean showChips = false;
  private boolean showFooter = false;
  private boolean showTooltips = true;
  private boolean showScores = false;
  private boolean showHints = false;
  private boolean showBubble;
  private boolean showBalance;
  private String title;
  private boolean soundsEnabled;

  public DisplaySettings() {
    // imageMode and soundsEnabled get their defaults here rather than at declaration; showBubble,
    // showBalance and title start false or null.
    this.imageMode = CrmType.STATIC_IMAGE;
    this.soundsEnabled = true;
  }

  public void setShowHeader(boolean showHeader) {
    this.showHeader = showHeader;
  }

  public boolean getShowHeader() {
    return showHeader;
  }

  public void setShowTitle(boolean showTitle) {
    this.showTitle = showTitle;
  }

  public boolean getShowTitle() {
    return showTitle;
  }

  public void setShowTimer(boolean showTimer) {
    this.showTimer = showTimer;
  }

  public boolean getShowTimer() {
    return showTimer;
  }

  public void setShowBanner(boolean showBanner) {
    this.showBanner = showBanner;
  }

  public boolean getShowBanner() {
    return showBanner;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getWidth() {
    return width;
  }

  public boolean getAnimated() {
    return animated;
  }

  public void setAnimated(boolean animated) {
    this.animated = animated;
  }

  /**
   * Origin (768, 0) and height 564 are fixed; only the width follows the setting, which is 250 by
   * default.
   */
  public Rectangle getBounds() {
    return new Rectangle(768, 0, this.getWidth(), 564);
  }

  public void setShowLogo(boolean showLogo) {
    this.showLogo = showLogo;
  }

  public boolean getShowLogo() {
    return showLogo;
  }

  public boolean getCompact() {
    return compact;
  }

  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  @Override
  public boolean isFullscreen() {
    return fullscreen;
  }

  public void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  /**
   * The IntValueSource value is the idle timeout, 4000 unless set.
   */
  @Override
  public int getValue() {
    return idleTimeout;
  }

  public void setIdleTimeout(int idleTimeout) {
    this.idleTimeout = idleTimeout;
  }

  public void setShowLastLogin(boolean showLastLogin) {
    this.showLastLogin = showLastLogin;
  }

  public boolean getShowLastLogin() {
    return showLastLogin;
  }

  public void setShowStatusBar(boolean showStatusBar) {
    this.showStatusBar = showStatusBar;
  }

  public boolean getShowStatusBar() {
    return showStatusBar;
  }

  public void setShowMenu(boolean showMenu) {
    this.showMenu = showMenu;
  }

  public boolean getShowMenu() {
    return showMenu;
  }

  /**
   * Any value is accepted unchecked; the default is 1.0.
   */
  public void setScale(double scale) {
    this.scale = scale;
  }

  public double getScale() {
    return scale;
  }

  public CrmType getImageMode() {
    return imageMode;
  }

  public void setImageMode(CrmType imageMode) {
    this.imageMode = imageMode;
  }

  /**
   * Boxes the primitive field, so the result is never null.
   */
  public Long getSessionDuration() {
    return sessionDuration;
  }

  public void setSessionDuration(long sessionDuration) {
    this.sessionDuration = sessionDuration;
  }

  public void setEnableNotifications(boolean enableNotifications) {
    this.enableNotifications = enableNotifications;
  }

  public boolean getEnableNotifications() {
    return this.enableNotifications;
  }

  public void setShowFooter(boolean showFooter) {
    this.showFooter = showFooter;
  }

  public void setShowTooltips(boolean showTooltips) {
    this.showTooltips = showTooltips;
  }

  public boolean getShowFooter() {
    return showFooter;
  }

  public boolean getShowTooltips() {
    return showTooltips;
  }

  public void setShowScores(boolean showScores) {
    this.showScores = showScores;
  }

  public boolean getShowScores() {
    return showScores;
  }

  public void setShowChips(boolean showChips) {
    this.showChips = showChips;
  }

  public boolean getShowChips() {
    return showChips;
  }

  /**
   * True when either hints or the bubble is shown.
   */
  public boolean hasOverlay() {
    return getShowHints() || getShowBubble();
  }

  public void setShowHints(boolean showHints) {
    this.showHints = showHints;
  }

  public boolean getShowHints() {
    return showHints;
  }

  public void setShowBubble(boolean showBubble) {
    this.showBubble = showBubble;
  }

  public boolean getShowBubble() {
    return showBubble;
  }

  public void setShowBalance(boolean showBalance) {
    this.showBalance = showBalance;
  }

  public boolean getShowBalance() {
    return showBalance;
  }

  /**
   * The title is stored after conversion, so getTitle may differ from the string passed in.
   */
  public void setTitle(String title) {
    this.title = app.text.StringConverter.convert(title);
  }

  public String getTitle() {
    return title;
  }

  public boolean getSoundsEnabled() {
    return soundsEnabled;
  }

  public void setSoundsEnabled(boolean enabled) {
    soundsEnabled = enabled;
  }
}
