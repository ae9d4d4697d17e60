package app.lazyitems

import com.apollographql.apollo3.api.Fragment

/** An ElementRenderer2 for elements whose source is a [T], held by a [U]. */
interface TypedElementRenderer<T : Fragment.Data, U : DataProvider> : ElementRenderer2
