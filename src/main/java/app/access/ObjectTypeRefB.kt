package app.access

/** A foreground listener that runs the given block. */
class ObjectTypeRefB(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
