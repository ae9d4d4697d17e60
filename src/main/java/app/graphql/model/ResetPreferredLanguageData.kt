package app.graphql.model

data class ResetPreferredLanguageData(val resetPreferredLanguage: ResetPreferredLanguageResult?)
