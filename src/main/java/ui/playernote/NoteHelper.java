/*
 * Declares an empty package-private class with no members.
 */
package ui.playernote;

class NoteHelper {

}
