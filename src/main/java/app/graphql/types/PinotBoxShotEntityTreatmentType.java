/*
 * Describes PinotBoxShotEntityTreatment as an Apollo object type with one interface,
 * PinotUnifiedEntityContainer, whose descriptor is read from its companion at class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBoxShotEntityTreatmentType {
    public static final PinotBoxShotEntityTreatmentTypeCompanion Companion = new PinotBoxShotEntityTreatmentTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("PinotBoxShotEntityTreatment").interfaces(CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType())).build();
    }
}
