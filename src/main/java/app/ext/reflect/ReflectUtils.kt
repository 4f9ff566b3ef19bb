package app.ext.reflect

object ReflectUtils {

    /**
     * An instance of the named class made by its no-argument constructor; null when the class is
     * missing, can't be made or isn't a T.
     */
    inline fun <reified T> newInstance(className: String?): T? {
        if (className.isNullOrBlank()) return null
        return try {
            Class.forName(className).getDeclaredConstructor().newInstance() as? T
        } catch (e: Exception) {
            null
        }
    }
}
