/*
 * A composite StateListener that forwards dismiss, setActive and setVisible2 to each added
 * listener in the order they were added.
 */
package ui.selection;

import app.view.StateListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class StateListenerList implements StateListener
{
 private final List   listeners;

 StateListenerList()
 {
  // Copy-on-write lets listeners be added during a broadcast. Each loop walks a snapshot, so a
  // newly added listener is first called on the next broadcast.
  listeners = new CopyOnWriteArrayList();
 }

 // StateListener
 public void dismiss()
 {
  for (Iterator i = listeners.iterator(); i.hasNext();)
  {
   StateListener l = (StateListener)i.next();
   l.dismiss();
  }
 }

 public void setActive(boolean c)
 {
  for (Iterator i = listeners.iterator(); i.hasNext();)
  {
   StateListener l = (StateListener)i.next();
   l.setActive(c);
  }
 }

 public void setVisible2(boolean b)
 {
  for (Iterator i = listeners.iterator(); i.hasNext();)
  {
   StateListener l = (StateListener)i.next();
   l.setVisible2(b);
  }
 }

 public void addListener(StateListener window)
 {
  listeners.add(window);
 }
}
