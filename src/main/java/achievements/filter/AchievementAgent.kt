package achievements.filter

/** The achievements feature's agent (AchievementUiAgentImpl): its sync of pending unlocks and read receipts. */
interface AchievementAgent
