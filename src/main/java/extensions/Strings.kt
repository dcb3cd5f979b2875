package extensions

/** A missing string read as empty. */
fun String?.toNotNull(): String = this ?: ""
