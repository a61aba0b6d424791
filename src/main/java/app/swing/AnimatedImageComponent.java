/*
 * Paints a looping frame animation. Frames go into a list, and a repeating Swing Timer calls
 * FrameAdvanceListener, which advances the shared protected frameIndex and repaints.
 * paintComponent then draws the current frame at the origin.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.Timer;

public class AnimatedImageComponent extends JComponent
{
  protected List frames;
  /**
   * -1 means there is no frame to draw; adding the first frame sets it to 0.
   */
  protected int frameIndex = -1;

  protected Timer timer;

  public AnimatedImageComponent(int interval)
  {
    frames = new ArrayList();
    FrameAdvanceListener animate = new FrameAdvanceListener(this);
    timer = new Timer(interval, animate);
    timer.setRepeats(true);

   }

  public AnimatedImageComponent(int interval, Image... images)
  {
    this(interval);
    for(Image image : images)
    {
      addFrame(image);
    }
  }

  public void addFrame(Image image)
  {
    frames.add(image);
    if (frames.size() == 1)
    {
      frameIndex = 0;
    }
  }

  public void startAnimation()
  {
    timer.start();
  }

  public void stopAnimation()
  {
    timer.stop();
    // Stopping rewinds to the first frame, or to -1 when the list is empty.
    frameIndex = frames.isEmpty() ? -1 : 0;
  }

  protected void paintComponent(Graphics target)
  {
    if (frameIndex > -1)
    {
      Image image = (Image)frames.get(frameIndex);
      if (image != null)
      {
        target.drawImage(image, 0, 0, null);
      }
    }
  }

  /**
   * Reports the widest frame instead of the laid-out width. An image whose width is still unknown
   * returns -1 and never beats the starting 0, so an empty or unloaded list gives 0.
   */
  public int getWidth()
  {
    int width = 0;
    for (Iterator it = frames.iterator(); it.hasNext(); )
    {
      Image image = (Image)it.next();
      if (width < image.getWidth(null))
      {
        width = image.getWidth(null);
      }
    }
    return width;
  }

  public int getHeight()
  {
    int height = 0;
    for (Iterator it = frames.iterator(); it.hasNext(); )
    {
      Image image = (Image)it.next();
      if (height < image.getHeight(null))
      {
        height = image.getHeight(null);
      }
    }
    return height;
  }

}
