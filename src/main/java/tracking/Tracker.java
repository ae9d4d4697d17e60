package tracking;

/** Tracks the CL queue's sends for its owner. */
public class Tracker {
}
