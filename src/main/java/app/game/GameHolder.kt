package app.game

/** The running game as the social web view's init config names it: its app id and its session's access token. */
class GameHolder(val appId: String?, val session: Session?) {
    class Session(val accessToken: String?)
}
