/*
 * Compiled selection set for a player's presence: one nullable presence field, built by
 * SingleFieldSelections.of, selecting status, the activeAt DateTime and an app object with its
 * type and title strings. No field here is wrapped in CompiledNotNullType, so every value may come
 * back null, and no level selects __typename.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;

import kotlin.collections.CollectionsKt;

import app.graphql.types.AppStatusValue;
import app.graphql.types.DateTime;
import app.graphql.types.NGPPresenceAppType;
import app.graphql.types.NgpPresencePlayerPresence;
import app.graphql.types.StringType;

public abstract class PlayerStatusSelections {
    /** presence { status activeAt app { type title } }, as PresenceAdapter and AppStatusAdapter read it. */
    public static final List selections = SingleFieldSelections.of(new CompiledField.Builder("presence", NgpPresencePlayerPresence.type), CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("status", AppStatusValue.type).build(), new CompiledField.Builder("activeAt", DateTime.type).build(), new CompiledField.Builder("app", NGPPresenceAppType.TYPE).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("type", StringType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()})).build()}));
}
