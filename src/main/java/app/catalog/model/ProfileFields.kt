package app.catalog.model

/** A profile's fields (profileGuid, profileName, isPinLocked, gamerProfileId ...), as the user profile reads them. */
typealias ProfileFields = org.json.JSONObject
