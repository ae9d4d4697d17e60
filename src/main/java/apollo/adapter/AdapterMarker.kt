package apollo.adapter

/** Marks an adapter class that bridges another adapter API onto Apollo's. */
@Target(AnnotationTarget.CLASS)
annotation class AdapterMarker
