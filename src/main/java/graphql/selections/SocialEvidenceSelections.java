/*
 * Describes a socialEvidence field with one subfield, type, passed as an unbuilt builder to
 * SingleFieldSelections.of.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.types.NgpSocialEvidenceType;
import app.graphql.types.SocialEvidenceTypeEnum;

public abstract class SocialEvidenceSelections {
    /**
     * Both the list and its items are non-null, so an empty list is valid but a null list or a
     * null entry is not. Each entry's type is also non-null.
     */
    public static final List selections = SingleFieldSelections.of(new CompiledField.Builder("socialEvidence", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NgpSocialEvidenceType.Companion.type())))), CollectionsKt.listOf(new CompiledField.Builder("type", new CompiledNotNullType(SocialEvidenceTypeEnum.Companion.type())).build()));
}
