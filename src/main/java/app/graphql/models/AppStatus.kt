/*
 * Presence status holding an optional status value, an untyped activeAt and an optional AppInfo.
 */
package app.graphql.models

import app.graphql.types.AppStatusValue
import models.AppInfo

data class AppStatus(val status: AppStatusValue?, val activeAt: Any?, val app: AppInfo?)
