/*
 * Holds the compiled selection set for the ngpAchievement_unlock field, built once in a static
 * initializer with its input argument taken from the input variable. The field returns a non-null
 * list of non-null outcomes. Each outcome is resolved through __typename into one of three
 * fragments. Success selects achievementName, idempotentKey and unlockedAt; the unknown and
 * archived error fragments each select achievementName and an optional message.
 */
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
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import graphql.selections.SingleFieldSelections;

public abstract class UnlockAchievementSelections {
    public static final List<CompiledSelection> selections;

    static {
        // All three success fields are declared non-null: the ID achievementName, the string
        // idempotentKey and the DateTime unlockedAt.
        List listOf2 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName", new CompiledNotNullType(ID.Companion.getType())).build(), new CompiledField.Builder("idempotentKey", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("unlockedAt", new CompiledNotNullType(DateTime.Companion.getType())).build()});
        // Both error branches select the same shape, a required achievementName and a nullable
        // message, built as separate lists for each fragment.
        List listOf3 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName", new CompiledNotNullType(ID.Companion.getType())).build(), new CompiledField.Builder("message", StringType.Companion.getType()).build()});
        List listOf4 = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName", new CompiledNotNullType(ID.Companion.getType())).build(), new CompiledField.Builder("message", StringType.Companion.getType()).build()});
        List listOf5 = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NGPAchievement_UnlockSuccess", CollectionsKt.listOf("NGPAchievement_UnlockSuccess")).selections(listOf2).build(), new CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", CollectionsKt.listOf("NGPAchievement_UnknownAchievementError")).selections(listOf3).build(), new CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError", CollectionsKt.listOf("NGPAchievement_ArchivedAchievementError")).selections(listOf4).build()});
        // The type nesting reads from the outside in: a non-null list of non-null
        // AchievementUnlockOutcomeType, so neither the list nor any element may be null.
        selections = SingleFieldSelections.of(new CompiledArgument("input", new CompiledVariable("input"), false), new CompiledField.Builder("ngpAchievement_unlock", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(AchievementUnlockOutcomeType.Companion.getType())))), listOf5);
    }
}
