/*
 * Builds dotted keys of the form "adcp." followed by each added screen name and a dot, then a
 * value. Screens keep insertion order, and a screen added twice keeps its first place.
 */
package ui.table3;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScreenPathBuilder {

  private Set<ScreenType> path = new LinkedHashSet<>();

  public void addScreen(ScreenType type) {
    path.add(type);
  }

  /**
   * With TABLE then LOBBY added, buildPath("x") returns "adcp.table.lobby.x".
   */
  public String buildPath(String value) {

    return getBasePath() + value;
  }

  public Set<String> getAllPaths() {
    Set<String> allPossiblePaths = new HashSet<>();

    // Appends every ScreenType name to the current prefix, including screens already in the path.
    for (ScreenType pathType : ScreenType.values()) {
      allPossiblePaths.add(getBasePath() + pathType.getName());
    }

    return allPossiblePaths;
  }

  private String getBasePath() {
    return "adcp." + getPathPrefix();
  }

  private String getPathPrefix() {
    String pathPrefix = "";

    for (ScreenType screenType : path) {
      pathPrefix += screenType.getName() + ".";
    }

    return pathPrefix;
  }
}
