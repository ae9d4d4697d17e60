package models

data class SdkMenuPageData(val pinotGamesSdkMenuPage: DefaultGamesPage?)
