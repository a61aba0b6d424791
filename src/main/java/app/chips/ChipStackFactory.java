package app.chips;

import app.text.layout.ImageElement;
import credits.Credits;

/**
 * Lays out the chip images that show an amount, each placed where it sits in the stack.
 */
public interface ChipStackFactory {

  ImageElement[] create(Credits amount);
}
