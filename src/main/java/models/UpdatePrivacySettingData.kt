package models

data class UpdatePrivacySettingData(val ngpPlayerPrivacyUpdatePrivacySetting: UpdatePrivacySetting) : com.apollographql.apollo3.api.Mutation.Data
