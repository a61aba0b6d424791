/*
 * Row source for a levels tab: its controller, active flag and table rows.
 */
package app.lobby.levels;

import app.view.PanelController;

public interface TableDataSource
{
   PanelController getPanel();
   void setActive(boolean active);
   String[][] getRows();
}
