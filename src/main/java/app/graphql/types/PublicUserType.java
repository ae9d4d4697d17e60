package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PublicUserType {
  public static final PublicUserTypeCompanion Companion = new PublicUserTypeCompanion(null);

  /**
   * Public user object implementing only Node; mask 2.
   */
  public static final ObjectType type = new ObjectType("NGPPublicUser", null, CollectionsKt.listOf(Node.Companion.type()), 2, null);
}
