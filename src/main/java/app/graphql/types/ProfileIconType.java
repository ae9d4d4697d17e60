/*
 * Holds the Apollo object type ProfileIcon, which implements only the Node interface obtained from
 * Node's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class ProfileIconType {
  public static final ProfileIconTypeCompanion Companion = new ProfileIconTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("ProfileIcon").interfaces(CollectionsKt.listOf(Node.Companion.type())).build();
}
