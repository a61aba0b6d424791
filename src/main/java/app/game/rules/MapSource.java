/*
 * Declares one operation that exposes an implementer's contents as a Map.
 */
package app.game.rules;

import java.util.Map;

public interface MapSource
{
  Map toMap();
}
