/*
 * An empty class: it declares no members or behavior.
 */
package lib.sdk.applet.core.security.cert

class DomainCrtChecker
