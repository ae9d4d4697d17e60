/*
 * Holds the static Apollo descriptor for the GraphQL interface type "LocalizedString", with no
 * super-interfaces, plus a companion.
 */
package app.graphql.types;

public abstract class LocalizedString {
    public static final LocalizedStringCompanion companion = new LocalizedStringCompanion(null);
    public static final com.apollographql.apollo3.api.InterfaceType type = new com.apollographql.apollo3.api.InterfaceType.Builder("LocalizedString").build();
}
