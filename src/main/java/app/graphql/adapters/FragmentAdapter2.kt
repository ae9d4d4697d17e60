package app.graphql.adapters

import app.catalog.model.FragmentFieldsAdapter

/** The fragment of TypenameFragmentAdapter; no file names its fields. */
object FragmentAdapter2 : FragmentFieldsAdapter()
