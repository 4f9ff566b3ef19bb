package j.g.a.a.utils.loader

import com.syvonix.lib.applet.sdk.api.ILocalInterfaceAppletHandler

/**
 * Creates the host's local-interface applet handler from the class named in the config.
 */
object LocalInterfaceRegistry {

    private val handlers = HashMap<String, ILocalInterfaceAppletHandler>()

    @Synchronized
    fun loadHandler(className: String?): ILocalInterfaceAppletHandler? {
        if (className.isNullOrBlank()) return null
        return handlers[className] ?: try {
            (Class.forName(className).getDeclaredConstructor().newInstance() as ILocalInterfaceAppletHandler)
                .also { handlers[className] = it }
        } catch (e: Exception) {
            null
        }
    }
}
