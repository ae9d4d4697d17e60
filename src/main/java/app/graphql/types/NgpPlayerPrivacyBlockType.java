/*
 * Describes GraphQL object type NGPPlayerPrivacy_Block with no interfaces; Companion is
 * DateTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacyBlockType {
    public static final DateTypeProvider2 Companion = DateTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPPlayerPrivacy_Block").build();
}
