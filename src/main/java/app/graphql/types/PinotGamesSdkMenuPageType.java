/*
 * Describes GraphQL union PinotGamesSdkMenuPage, which has one member: the type from
 * PinotDefaultGamesSdkPageType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotGamesSdkMenuPageType {
    public static final PinotGamesSdkMenuPageTypeCompanion Companion = new PinotGamesSdkMenuPageTypeCompanion(null);
    public static final UnionType type = new UnionType("PinotGamesSdkMenuPage", PinotDefaultGamesSdkPageType.Companion.getSchemaType());
}
