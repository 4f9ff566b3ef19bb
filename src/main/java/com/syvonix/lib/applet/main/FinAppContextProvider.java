/*
 * Gives access to the running applet's FinAppContext.
 */
package com.syvonix.lib.applet.main;

public interface FinAppContextProvider {

    FinAppContext getAppContext();
}
