/*
 * Mouse adapter with every handler empty, which JPanelLayer registers while a layer is shown.
 */
package app.layout2;

import java.awt.event.MouseAdapter;

final class BlockingMouseListener extends MouseAdapter { }
