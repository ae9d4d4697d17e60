/*
 * Holds the Apollo object type NGPPublicUser, declared to implement only the Node interface
 * fetched from Node's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class PublicUserType {
  public static final AbsentValueProviderPublicUser Companion = new AbsentValueProviderPublicUser(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPublicUser").interfaces(CollectionsKt.listOf(Node.Companion.type())).build();
}
