package settings

/** The settings (client configuration) agent as other agents find it. */
interface SettingsAgent
