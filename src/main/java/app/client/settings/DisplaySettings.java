/*
 * Holds the client's display options and feature switches as a mutable bean: each setter stores
 * its value without checks and each getter returns it, starting from the defaults set at
 * declaration or in the constructor. Other code reaches parts of it through small interfaces:
 * FullscreenAware reads the fullscreen flag, and IntValueSource's getValue yields the last-chance
 * timeout. Two values are derived rather than stored, getBounds from the width and hasOverlay from
 * two flags. Only the currency sign is transformed on the way in.
 */
package app.client.settings;

import app.client2.EventData;
import app.client2.IntValueSource;
import app.login2.CrmType;

import java.awt.Rectangle;

public class DisplaySettings implements IntValueSource, EventData, FullscreenAware {

  /**
   * Stored and returned only; getBounds does not scale by it.
   */
  private double scale = 1.0D;
  /**
   * Default 250; getBounds reads it through getWidth as the rectangle's width.
   */
  private int width = 250;
  /**
   * The CRM and HTML switches for the start pane and additional content are four independent
   * flags, all off by default; setting one leaves the others as they are.
   */
  private boolean startPaneCrmEnabled = false;
  private boolean additionalContentCrmEnabled = false;
  private boolean startPaneHtmlEnabled = false;
  private boolean additionalContentHtmlEnabled = false;
  private boolean showLogo = true;
  private boolean tableHtmlEnabled = false;
  /**
   * Left unset here; the constructor assigns STATIC_IMAGE, so it is null only after
   * setCrmMode(null).
   */
  private CrmType crmMode;
  private boolean animated = true;
  private boolean includeRakeInPots = false;
  private boolean fullscreen = false;
  /**
   * In milliseconds by name, default 4000; it has no getter of its own and is read through
   * getValue.
   */
  private int lastChanceTimeoutMs = 4000;
  private boolean showLoggedInTime = false;
  private boolean useServerTimeZone = false;
  /**
   * Kept as a primitive long, so getIdleNotificationTimeout's boxed Long is never null.
   */
  private long idleNotificationTimeout = 43200000L;
  private boolean playTimeEnabled = false;
  private boolean rewardsViewEnabled = false;
  private boolean sessionTerminatedMessageEnabled = false;
  private boolean showTooltips = true;
  private boolean gamblingProblemMessageEnabled = false;
  private boolean showLastLogin = false;
  private boolean cellularTriangulation;
  private boolean casinoInClient;
  private String currencySign;
  private boolean playMoneyBalanceEnabled;

  public DisplaySettings() {
    // crmMode and playMoneyBalanceEnabled get their defaults here rather than at declaration; cellularTriangulation,
    // casinoInClient and currencySign start false or null.
    this.crmMode = CrmType.STATIC_IMAGE;
    this.playMoneyBalanceEnabled = true;
  }

  public void setStartPaneHtmlEnabled(boolean startPaneHtmlEnabled) {
    this.startPaneHtmlEnabled = startPaneHtmlEnabled;
  }

  public boolean getStartPaneHtmlEnabled() {
    return startPaneHtmlEnabled;
  }

  public void setAdditionalContentHtmlEnabled(boolean additionalContentHtmlEnabled) {
    this.additionalContentHtmlEnabled = additionalContentHtmlEnabled;
  }

  public boolean getAdditionalContentHtmlEnabled() {
    return additionalContentHtmlEnabled;
  }

  public void setAdditionalContentCrmEnabled(boolean additionalContentCrmEnabled) {
    this.additionalContentCrmEnabled = additionalContentCrmEnabled;
  }

  public boolean getAdditionalContentCrmEnabled() {
    return additionalContentCrmEnabled;
  }

  public void setStartPaneCrmEnabled(boolean startPaneCrmEnabled) {
    this.startPaneCrmEnabled = startPaneCrmEnabled;
  }

  public boolean getStartPaneCrmEnabled() {
    return startPaneCrmEnabled;
  }

  /**
   * No range check; getBounds reads the width on each call, so rectangles made after this use the
   * new value.
   */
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
   * Only the width varies: x 768, y 0 and height 564 are fixed, and scale and fullscreen are
   * ignored. With the default width, this returns Rectangle(768, 0, 250, 564). Each call builds a
   * new Rectangle, so callers may change it without affecting these settings.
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

  public boolean getIncludeRakeInPots() {
    return includeRakeInPots;
  }

  public void setIncludeRakeInPots(boolean includeRakeInPots) {
    this.includeRakeInPots = includeRakeInPots;
  }

  /**
   * The fullscreen flag, default false, set only by setFullscreen.
   */
  @Override
  public boolean isFullscreen() {
    return fullscreen;
  }

  public void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  /**
   * IntValueSource's single value is the last-chance timeout; with defaults it returns 4000.
   */
  @Override
  public int getValue() {
    return lastChanceTimeoutMs;
  }

  public void setLastChanceTimeoutMs(int lastChanceTimeoutMs) {
    this.lastChanceTimeoutMs = lastChanceTimeoutMs;
  }

  public void setTableHtmlEnabled(boolean tableHtmlEnabled) {
    this.tableHtmlEnabled = tableHtmlEnabled;
  }

  public boolean getTableHtmlEnabled() {
    return tableHtmlEnabled;
  }

  public void setShowLoggedInTime(boolean showLoggedInTime) {
    this.showLoggedInTime = showLoggedInTime;
  }

  public boolean getShowLoggedInTime() {
    return showLoggedInTime;
  }

  public void setUseServerTimeZone(boolean useServerTimeZone) {
    this.useServerTimeZone = useServerTimeZone;
  }

  public boolean getUseServerTimeZone() {
    return useServerTimeZone;
  }

  public void setScale(double scale) {
    this.scale = scale;
  }

  public double getScale() {
    return scale;
  }

  public CrmType getCrmMode() {
    return crmMode;
  }

  public void setCrmMode(CrmType crmMode) {
    this.crmMode = crmMode;
  }

  public Long getIdleNotificationTimeout() {
    return idleNotificationTimeout;
  }

  public void setIdleNotificationTimeout(long idleNotificationTimeout) {
    this.idleNotificationTimeout = idleNotificationTimeout;
  }

  public void setPlayTimeEnabled(boolean playTimeEnabled) {
    this.playTimeEnabled = playTimeEnabled;
  }

  public boolean getPlayTimeEnabled() {
    return this.playTimeEnabled;
  }

  public void setSessionTerminatedMessageEnabled(boolean sessionTerminatedMessageEnabled) {
    this.sessionTerminatedMessageEnabled = sessionTerminatedMessageEnabled;
  }

  public void setShowTooltips(boolean showTooltips) {
    this.showTooltips = showTooltips;
  }

  public boolean getSessionTerminatedMessageEnabled() {
    return sessionTerminatedMessageEnabled;
  }

  public boolean getShowTooltips() {
    return showTooltips;
  }

  public void setGamblingProblemMessageEnabled(boolean gamblingProblemMessageEnabled) {
    this.gamblingProblemMessageEnabled = gamblingProblemMessageEnabled;
  }

  public boolean getGamblingProblemMessageEnabled() {
    return gamblingProblemMessageEnabled;
  }

  public void setRewardsViewEnabled(boolean rewardsViewEnabled) {
    this.rewardsViewEnabled = rewardsViewEnabled;
  }

  public boolean getRewardsViewEnabled() {
    return rewardsViewEnabled;
  }

  /**
   * True when either the last login or cellular triangulation is enabled.
   */
  public boolean hasOverlay() {
    // With both flags at their false defaults this returns false; it reads through the getters,
    // not the fields.
    return getShowLastLogin() || getCellularTriangulation();
  }

  public void setShowLastLogin(boolean showLastLogin) {
    this.showLastLogin = showLastLogin;
  }

  public boolean getShowLastLogin() {
    return showLastLogin;
  }

  public void setCellularTriangulation(boolean cellularTriangulation) {
    this.cellularTriangulation = cellularTriangulation;
  }

  public boolean getCellularTriangulation() {
    return cellularTriangulation;
  }

  public void setCasinoInClient(boolean casinoInClient) {
    this.casinoInClient = casinoInClient;
  }

  public boolean getCasinoInClient() {
    return casinoInClient;
  }

  /**
   * The currencySign is stored after conversion, so getCurrencySign may differ from the string passed in.
   */
  public void setCurrencySign(String currencySign) {
    // Conversion happens once here; getCurrencySign returns the stored result without converting
    // again.
    this.currencySign = app.text.StringConverter.convert(currencySign);
  }

  public String getCurrencySign() {
    return currencySign;
  }

  public boolean getPlayMoneyBalanceEnabled() {
    return playMoneyBalanceEnabled;
  }

  public void setPlayMoneyBalanceEnabled(boolean enabled) {
    playMoneyBalanceEnabled = enabled;
  }
}
