/*
 * Describes the Game object type as implementing four interfaces, whose descriptors come from the
 * companions of Node, PlayableGameType, PromotableVideoType and UnifiedEntity. Those descriptors
 * are read while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class Game {
    public static final GameProvider Companion = new GameProvider(null);
    public static final ObjectType type = new ObjectType.Builder("Game").interfaces(CollectionsKt.listOf(new InterfaceType[]{Node.Companion.getType(), PlayableGameType.Companion.getType(), PromotableVideoType.Companion.getType(), UnifiedEntity.Companion.getType()})).build();
}
