/*
 * Declares MenuInfo as a class with no fields or methods.
 */
package com.syvonix.lib.applet.rest.model

class MenuInfo
