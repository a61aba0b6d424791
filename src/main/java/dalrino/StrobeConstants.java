/*
 * Package-private class that declares no members.
 */
package dalrino;

class StrobeConstants {

}
