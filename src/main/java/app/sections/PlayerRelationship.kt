package app.sections

/** The kind of players a list section holds: the same type as the list sections' [sections.SectionType]. */
typealias PlayerRelationship = sections.SectionType
