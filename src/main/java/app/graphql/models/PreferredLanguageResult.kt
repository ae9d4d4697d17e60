/*
 * Preferred language outcome: a __typename with a nullable success holder and two nullable
 * description payloads, messages and quiet.
 */
package app.graphql.models

import app.graphql.data.Description5
import app.graphql.model.DescriptionValue
import yc.PreferredLanguageHolder

data class PreferredLanguageResult(val __typename: String, val success: PreferredLanguageHolder?, val messages: Description5?, val quiet: DescriptionValue?)
