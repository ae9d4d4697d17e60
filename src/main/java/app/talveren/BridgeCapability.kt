package app.talveren

/** What the SDK lets the social web page do. */
enum class BridgeCapability { CAN_OPEN_URLS }
