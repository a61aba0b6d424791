/*
 * Key adapter with every handler left empty, which JPanelLayer registers while a layer is shown.
 */
package app.layout2;

import java.awt.event.KeyAdapter;

final class BlockingKeyListener extends KeyAdapter { }
