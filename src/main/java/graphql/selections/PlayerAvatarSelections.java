/*
 * Describes, as an Apollo compiled selection set, what is read for a player's avatar: one nullable
 * profileIcon field whose concrete type is told apart by its non-null __typename. An inline
 * fragment on NGPPlayer_ProfileIcon reads the non-null url, and one on
 * NGPPlayer_ProfileIconUnavailableError reads the nullable message. SingleFieldSelections.of
 * attaches these sub-selections to the field and returns it as a one-element list.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import kotlin.collections.CollectionsKt;

import app.graphql.types.NGPPlayer_ProfileIconOutcome;
import app.graphql.types.StringType;

public abstract class PlayerAvatarSelections {
    /** profileIcon: the icon's url, or the message of an unavailable icon (ProfileIconAdapter). */
    public static final List selections = SingleFieldSelections.of(new CompiledField.Builder("profileIcon", NGPPlayer_ProfileIconOutcome.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NGPPlayer_ProfileIcon", CollectionsKt.listOf("NGPPlayer_ProfileIcon")).selections(CollectionsKt.listOf(new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build())).build(), new CompiledFragment.Builder("NGPPlayer_ProfileIconUnavailableError", CollectionsKt.listOf("NGPPlayer_ProfileIconUnavailableError")).selections(CollectionsKt.listOf(new CompiledField.Builder("message", StringType.Companion.getType()).build())).build()}));
}
