/*
 * Reports a size on demand; implementations measure a component or its text.
 */
package app.swing;

import java.awt.Dimension;

public interface PreferredSizeProvider
{
  Dimension preferredSize();
}
