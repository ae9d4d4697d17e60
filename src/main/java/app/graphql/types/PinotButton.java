/*
 * Defines the GraphQL union "PinotButton" over seven member object types; each member descriptor
 * comes from that type's companion, so those classes initialize before this union is built.
 */
package app.graphql.types;

public abstract class PinotButton {
    public static final PinotButtonCompanion companion = new PinotButtonCompanion(null);
    public static final com.apollographql.apollo3.api.UnionType type = new com.apollographql.apollo3.api.UnionType("PinotButton", PinotPlaybackButton.Companion.getType(), PinotAddToListButton.Companion.getType(), PinotPrePostPlayDefaultButtonType.Companion.getType(), PinotPrePostPlayCountdownButton.companion.getType(), PinotPrePostPlayCountdownWithProgressBarButton.Companion.getType(), PinotTextWithChevronButton.Companion.getType(), PinotHawkinsButtonType.Companion.getType());
}
