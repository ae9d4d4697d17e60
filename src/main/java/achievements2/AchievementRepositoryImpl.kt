package achievements2

import client.AchievementCallback
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementRepositoryImpl(val achievementCl: AchievementCallback) : AchievementNetwork {

  /**
   * Reading this before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var repository: GraphQLRepository
}
