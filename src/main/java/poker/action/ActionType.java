package poker.action;

/**
 * Defines small set of player actions available during the game of poker.
 * 
 */
public enum ActionType {

  /**
   * The flag says whether chips move to the pot; INVALID, FOLD, CHECK, DISCARD and STAND move
   * none.
   */
  INVALID(false),
  FOLD(false),
  CHECK(false),
  CALL(true),
  LIMIT_BET(true),
  NO_LIMIT_BET(true),
  LIMIT_RAISE(true),
  NO_LIMIT_RAISE(true),
  DISCARD(false),
  STAND(false),
  SMALL_BRINGIN(true),
  BIG_BRINGIN(true);

  private boolean costly;

  private ActionType(boolean costly) {
    this.costly = costly;
  }

  /**
   * @return true if action involves transfer of Chips from player to pot
   */
  public boolean isCostly() {
    return costly;
  }

  public boolean isFold() {
    return matches(FOLD);
  }

  /**
   * @return true if the passed ActionType is this ActionType; false if it is another one or null.
   */
  public boolean matches(ActionType actionType){
    // Identity comparison is enough because enum constants are singletons.
    return this == actionType;
  }

}
