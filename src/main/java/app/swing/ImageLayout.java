package app.swing;

/**
 * How an ImagePanel fills its bounds with its image.
 */
public enum ImageLayout
{
  /** Stretched to the panel's width and height */
  SCALE,
  /** Repeated from the top left corner across the panel */
  TILE,
  /** Stretched to the panel's width at the image's own height */
  SCALE_HORIZONTALLY
}
