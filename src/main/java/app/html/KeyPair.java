/*
 * Pairs an image key (first) with its link key (second) for one cell.
 */
package app.html;

public class KeyPair
{
    public ImageLinkKey first;
    public ImageLinkKey second;

    public KeyPair(ImageLinkKey first, ImageLinkKey second)
    {
        this.first = first;
        this.second = second;
    }
}
