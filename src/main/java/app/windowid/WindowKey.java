/*
 * Marker type with no members, implemented by WindowIdKey.
 */
package app.windowid;

interface WindowKey {
}
