/*
 * Holds the Apollo descriptor for the GraphQL union PinotGamesSdkHomePage, which has one member,
 * taken from PinotDefaultGamesSdkHomePageType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotGamesSdkHomePageType {
    public static final PinotGamesSdkHomePageCompanion Companion = new PinotGamesSdkHomePageCompanion(null);
    public static final UnionType schemaType = new UnionType("PinotGamesSdkHomePage", PinotDefaultGamesSdkHomePageType.Companion.getType());
}
