/*
 * Profile switch failure holding a non-null ErrorType2 reason and an optional localized string.
 */
package app.graphql.models

import app.graphql.model.LocalizedString2
import app.graphql.types.ErrorType2

data class ProfileSwitchFailure(val reason: ErrorType2, val localizedString: LocalizedString2?)
