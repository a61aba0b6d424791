/*
 * Timer callback for AnimatedImageComponent: steps to the next frame and wraps past the last one,
 * so with three frames the index runs 0, 1, 2, 0.
 */
package app.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameAdvanceListener implements ActionListener
{
  final AnimatedImageComponent listener;

  FrameAdvanceListener(AnimatedImageComponent target)
  {
    listener = target;
  }

  public void actionPerformed(ActionEvent e)
  {
    listener.frameIndex++;

    if (listener.frameIndex >= listener.frames.size())
    {
      listener.frameIndex = 0;
    }

    listener.repaint();
  }
}
