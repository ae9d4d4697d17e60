package social.manager

/** Why a suggested player is suggested; a player's socialEvidences hold these. */
enum class SocialEvidence { SAME_ACCOUNT }
