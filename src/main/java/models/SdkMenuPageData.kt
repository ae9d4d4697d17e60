/*
 * Wraps the nullable games menu page as Apollo query data.
 */
package models

import com.apollographql.apollo3.api.Query

data class SdkMenuPageData(val pinotGamesSdkMenuPage: DefaultGamesPage?) : Query.Data
