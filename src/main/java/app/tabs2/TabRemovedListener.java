/*
 * Declares one callback that receives the header of a removed tab.
 */
package app.tabs2;

public interface TabRemovedListener {

  public void onTabRemoved(TabHeader renderer);
  
}
