package app.design.tokens

/** The avatar's size on a player card (Big, 100 dp) or in a row (Mini, 48 dp). */
enum class PlayerSize { Big, Mini }
