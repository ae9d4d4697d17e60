package app.graphql.adapters2

import com.apollographql.apollo3.api.Optional

/** Input types that only the throwing stub adapters name; no value of them is ever built. */
class ComponentStubA
class ComponentStubB
class ComponentStubC
class ComponentStubD
class ComponentStubE
class ComponentStubF
class KidsFavoritesStub

/** A Present section-treatment flag handed to the field adapter that HomeScreenAdapter names for it. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Optional<*>.presentOf(): Optional.Present<T> = this as Optional.Present<T>
