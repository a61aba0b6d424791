/*
 * Checks AspectSizer's frame sizes for a 400x300 base with 100 px reserved beside the content and
 * 10 px insets on each side, under a generous maximum and under tight maximum heights or widths.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Insets;

import org.junit.Test;

/** Frame resizing keeps the base aspect ratio within the scale and screen limits. */
public class AspectSizerTest {

    /**
     * Ten pixels on each side add 20 to both the width and the height.
     */
    private static final Insets INSETS = new Insets(10, 10, 10, 10);

    private static AspectSizer sizer(Dimension max) {
        // Base 400x300 with 100 px reserved beside the content.
        return new AspectSizer(new Dimension(400, 300), 100, 0, max, INSETS);
    }

    @Test
    public void dragsTheCornerToTheWidthAndRefitsToTheHeightWhenTooTall() {
        AspectSizer sizer = sizer(new Dimension(5000, 5000));
        // 620 wide leaves 620 - 20 - 100 = 500 for content, scale 1.25, height 300 × 1.25 + 20 =
        // 395.
        assertEquals(new Dimension(620, 395), sizer.fit(620, 1000));
        // 395 is too tall for 300, so the height is used: 280 / 300 scales the width to 373 + 120
        // = 493.
        assertEquals(new Dimension(493, 300), sizer.fit(620, 300));
    }

    @Test
    public void holdsTheScaleBetweenTwoThirdsAndTwoAndAHalf() {
        AspectSizer sizer = sizer(new Dimension(5000, 5000));
        // 300 wide would scale by 0.45; the scale is raised to 0.65, giving 260 + 120 = 380 by 195
        // + 20 = 215.
        assertEquals(new Dimension(380, 215), sizer.forWidth(300));
        // The scale is capped at 2.5: content 750 high and 1000 wide, plus insets and reserve.
        assertEquals(new Dimension(1120, 770), sizer.forHeight(2000));
    }

    @Test
    public void shrinksToTheMaximumHeightFirstThenToTheMaximumWidth() {
        // A 500 maximum height leaves 480 for content, scale 1.6, width 640 + 120 = 760.
        assertEquals(new Dimension(760, 500), sizer(new Dimension(5000, 500)).forHeight(1000));
        assertEquals(new Dimension(800, 530), sizer(new Dimension(700, 5000)).forWidth(1000));
    }
}
