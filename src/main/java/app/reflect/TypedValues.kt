/*
 * Reads a source value as a caller-chosen type.
 */
package app.reflect

private inline fun <reified T: Any> unwrap(source: TypedSource) : T {
    // Reified T supplies its Java class at runtime.
    return source.read(T::class.java)
}
