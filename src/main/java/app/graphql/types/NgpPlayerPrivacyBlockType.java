package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacyBlockType {
    public static final NgpPlayerPrivacyBlockTypeCompanion Companion = new NgpPlayerPrivacyBlockTypeCompanion(null);
    /**
     * The schema name NGPPlayerPrivacy_Block keeps its underscore, which the class name drops.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerPrivacy_Block", null, null, 6, null);
}
