package app.graphql.types

/** An input object whose fields no caller sets yet. */
class PinotSectionBaseInput
