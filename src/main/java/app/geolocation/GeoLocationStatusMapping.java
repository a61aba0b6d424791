/*
 * An empty package-private class in the geolocation package, with no members.
 */
package app.geolocation;

class GeoLocationStatusMapping {
}
