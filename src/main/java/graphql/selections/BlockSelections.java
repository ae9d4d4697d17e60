/*
 * Describes, as Apollo compiled selections, one non-null block field and the two subfields read
 * from it, assembled through SingleFieldSelections.of.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.types.DateTime;
import app.graphql.types.DeviceFormFactorEnum;
import app.graphql.types.NgpPlayerPrivacyBlockType;

public abstract class BlockSelections {
    /**
     * The block builder is passed unbuilt together with its child list. status is non-null, but
     * createdAt is left nullable, so a block with no timestamp still fits this shape.
     */
    public static final List selections = SingleFieldSelections.of(new CompiledField.Builder("block", new CompiledNotNullType(NgpPlayerPrivacyBlockType.Companion.type())), CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("status", new CompiledNotNullType(DeviceFormFactorEnum.Companion.type())).build(), new CompiledField.Builder("createdAt", DateTime.Companion.type()).build()}));
}
