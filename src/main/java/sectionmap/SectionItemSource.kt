package sectionmap

/** A section whose items page; endCursor is null when no further page is left. */
interface SectionItemSource {
    val endCursor: String?
}
