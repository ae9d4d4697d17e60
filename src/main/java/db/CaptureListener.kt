package db

/** Listens to the performance captures. */
interface CaptureListener
