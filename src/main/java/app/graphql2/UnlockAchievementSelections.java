package app.graphql2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.types.AchievementUnlockOutcomeType;
import app.graphql.types.DateTime;
import app.graphql.types.ID;
import app.graphql.types.StringType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.FieldSelections;

/**
 * Selection set for ngpAchievement_unlock. It covers one success type and two error types, each
 * selected through its own fragment.
 */
public abstract class UnlockAchievementSelections {
    public static final List selections;

    static {
        // On success the achievement name, idempotentKey and unlockedAt are returned together, so
        // a caller can match the result to the request it sent.
        List listOf2 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName", CompiledGraphQL.b(ID.companion.getType())).build(), new CompiledField.Builder("idempotentKey", CompiledGraphQL.b(StringType.companion.getType())).build(), new CompiledField.Builder("unlockedAt", CompiledGraphQL.b(DateTime.companion.getType())).build()});
        // listOf3 and listOf4 hold the same fields but are separate lists, so changing one error
        // type leaves the other unchanged.
        List listOf3 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName", CompiledGraphQL.b(ID.companion.getType())).build(), new CompiledField.Builder("message", StringType.companion.getType()).build()});
        List listOf4 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName", CompiledGraphQL.b(ID.companion.getType())).build(), new CompiledField.Builder("message", StringType.companion.getType()).build()});
        // __typename picks which of the three fragments applies. A type outside these three gets
        // only __typename.
        List listOf5 = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", CompiledGraphQL.b(StringType.companion.getType())).build(), new CompiledFragment.Builder("NGPAchievement_UnlockSuccess", CollectionsKt.listOf("NGPAchievement_UnlockSuccess")).g(listOf2).build(), new CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", CollectionsKt.listOf("NGPAchievement_UnknownAchievementError")).g(listOf3).build(), new CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError", CollectionsKt.listOf("NGPAchievement_ArchivedAchievementError")).g(listOf4).build()});
        // The "input" argument is bound to the "input" variable, which the operation must declare.
        selections = FieldSelections.build(new CompiledArgument("input", new CompiledVariable("input"), false, 4, null), new CompiledField.Builder("ngpAchievement_unlock", CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(AchievementUnlockOutcomeType.companion.getType())))), listOf5);
    }
}
