package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;

import kotlin.collections.CollectionsKt;

import app.graphql.types.DateTime;
import app.graphql.types.DeviceFormFactorEnum;
import app.graphql.types.NgpPlayerPrivacyBlockType;

public abstract class BlockSelections {
    /**
     * block and its status are non-null and fail the parse when null. createdAt is nullable, so
     * readers must handle a missing timestamp.
     */
    public static final List selections = AccessCoordinator.of(new CompiledField.Builder("block", CompiledGraphQL.notNull(NgpPlayerPrivacyBlockType.Companion.type())), CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("status", CompiledGraphQL.notNull(DeviceFormFactorEnum.Companion.type())).build(), new CompiledField.Builder("createdAt", DateTime.Companion.type()).build()}));
}
