package achievements2

import app.achievement.logging.AchievementCallback
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementRepositoryImpl(val achievementCl: AchievementCallback) : AchievementNetwork {

  /**
   * Null until the platform hands in its GraphQL client.
   */
  var repository: GraphQLRepository? = null
}
