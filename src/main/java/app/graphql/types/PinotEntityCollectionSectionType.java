/*
 * Describes GraphQL interface PinotEntityCollectionSection, implemented by the carousel, gallery
 * and popular-searches-list section object types.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotEntityCollectionSectionType {
    public static final PinotEntityCollectionSectionTypeCompanion Companion = new PinotEntityCollectionSectionTypeCompanion(null);
    public static final InterfaceType type = new InterfaceType.Builder("PinotEntityCollectionSection").build();
}
