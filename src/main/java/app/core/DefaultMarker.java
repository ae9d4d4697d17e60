/*
 * Provides a final Marker implementation that declares no fields or methods of its own.
 */
package app.core;

public final class DefaultMarker implements Marker {

}
