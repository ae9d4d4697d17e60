package app.msl.keys

/** The MSL client's callbacks: its context, transport and event sink (KeyCryptoFactory). */
interface KeyFactory
