/*
 * Builds the compiled selection tree for pinotSectionEdgeById. The field looks up one
 * PinotSectionEdge by an id argument bound to the sectionEdgeId variable. It reads the edge's
 * fields through PinotSectionEdgeFieldSelections inside a PinotSectionEdge fragment, keyed by the
 * __typename selected beside it.
 */
package app.graphql2;

import java.util.List;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import graphql.selections.SingleFieldSelections;
import graphql.selections.PinotSectionEdgeFieldSelections;
import app.graphql.types.PinotSectionEdge;
import app.graphql.types.StringType;

public abstract class PinotSectionEdgeSelections {
  public static final List selections;

  static {
    List pinotSectionEdgeIdSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("PinotSectionEdge", CollectionsKt.listOf("PinotSectionEdge"))).selections(PinotSectionEdgeFieldSelections.selections).build()});
    // The field type is nullable, so a null edge is a valid response. The id argument takes its
    // value from sectionEdgeId rather than a variable named id, and the false flag keeps it out of
    // the cache key.
    selections = SingleFieldSelections.of(new CompiledArgument("id", new CompiledVariable("sectionEdgeId"), false), (new CompiledField.Builder("pinotSectionEdgeById", PinotSectionEdge.Companion.getType())), pinotSectionEdgeIdSelections);
  }
}
