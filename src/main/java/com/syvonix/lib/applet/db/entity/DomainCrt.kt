/*
 * Holds one immutable domain string, fixed when the object is made.
 */
package com.syvonix.lib.applet.db.entity

class DomainCrt(val domain: String)
