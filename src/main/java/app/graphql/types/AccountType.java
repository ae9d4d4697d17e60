/*
 * Holds the Apollo schema descriptor for the GraphQL object type Account, declared as implementing
 * the Node interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class AccountType {
    public static final AccountCompanion Companion = new AccountCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("Account").interfaces(CollectionsKt.listOf(Node.Companion.getType())).build();
}
