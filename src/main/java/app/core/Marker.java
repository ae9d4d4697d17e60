package app.core;

/** A marker type. */
public interface Marker {
}
