/*
 * Holds one immutable id string, fixed when the object is made.
 */
package com.syvonix.lib.applet.db.entity

class FinAppletExtInfo(val id: String)
