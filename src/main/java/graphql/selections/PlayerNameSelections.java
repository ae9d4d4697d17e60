/*
 * Compiled selection set for a player's id and public handle: a non-null id and a nullable
 * publicIdentity object. Inside publicIdentity, __typename and a handle field are selected, and
 * through SingleFieldSelections.of that handle selects a further handle field of UpiHandleType
 * with its own __typename and nullable fullHandle. So the handle text sits three objects below the
 * player, and each of those objects also selects __typename next to its data.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;

import kotlin.collections.CollectionsKt;

import app.graphql.types.ID;
import app.graphql.types.PublicIdentity;
import app.graphql.types.StringType;
import app.graphql.types.UpiHandleType;

public abstract class PlayerNameSelections {
    /** id and the public handle (publicIdentity.handle.handle.fullHandle), as PlayerAdapter and HandleRefAdapter read them. */
    public static final List selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(ID.type)).build(), new CompiledField.Builder("publicIdentity", PublicIdentity.type).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("handle", PublicIdentity.type).selections(SingleFieldSelections.of(new CompiledField.Builder("handle", UpiHandleType.type), CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("fullHandle", StringType.Companion.getType()).build()}))).build()})).build()});
}
