package artwork

/** The artwork settings type the request builders hold (ArtworkConfiguration). */
interface ArtworkSource
