/*
 * Holds a fixed Apollo compiled-selection tree that lists the attachment fields a query reads.
 * These are an id, a creation timestamp, and a nested download object that carries the payload as
 * a base64 string.
 */
package graphql.selections;

import java.util.List;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType; import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.DateTime;
import app.graphql.types.DirectDownload;
import app.graphql.types.ID;
import app.graphql.types.StringType;
import kotlin.collections.CollectionsKt;

public abstract class AttachmentSelections {
    /**
     * Every field is wrapped in CompiledNotNullType, including base64Data inside directDownload.
     * directDownload is the only field that has child selections of its own.
     */
    public static final List selections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(ID.Companion.type())).build(), new CompiledField.Builder("createTimestamp", new CompiledNotNullType(DateTime.Companion.type())).build(), new CompiledField.Builder("directDownload", new CompiledNotNullType(DirectDownload.companion.type())).selections(CollectionsKt.listOf(new CompiledField.Builder("base64Data", new CompiledNotNullType(StringType.Companion.type())).build())).build()});
}
