package unnamed

object Errors {
    @JvmStatic
    fun fail(message: Any): Nothing = throw IllegalStateException(message.toString())
}
