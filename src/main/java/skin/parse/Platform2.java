/*
 * Platform part of font override keys, where any acts as the wildcard.
 */
package skin.parse;

public enum Platform2 {
    osx, win32, linux, any
}
