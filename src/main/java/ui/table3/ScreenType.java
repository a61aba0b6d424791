/*
 * Screens that can appear in a ScreenPathBuilder key, each with its lowercase path segment.
 */
package ui.table3;

public enum ScreenType {

  TOURNAMENT("tour"), TABLE("table"), CASH_GAME("cash_game"),
  LOBBY("lobby");

  private final String name;

  private ScreenType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
