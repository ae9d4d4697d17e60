package app.social

import agent.state.Agent2
import com.netflix.mediaclient.service.user.UserAgent

/** The social services that SocialServicesProvider hands out: the game's features, the configuration agent and the user agent. */
class SocialServices(val features: Any?, val gamesAgent: Agent2, val userAgent: UserAgent)
