/*
 * Extends FinAppContext with an optional DomainChecker page container, a required AppRuntimeConfig
 * navigator and optional menu info.
 */
package app.context

import com.syvonix.lib.applet.domain.DomainChecker
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.rest.model.MenuInfo

 interface AppEnvContext : FinAppContext {

    val pageContainer: DomainChecker?

    val navigator: AppRuntimeConfig

    val menuInfo: MenuInfo?
}
