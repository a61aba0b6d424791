/*
 * Declares an empty package-private class with no fields or methods.
 */
package sound;

class SoundPlaceholder {}
