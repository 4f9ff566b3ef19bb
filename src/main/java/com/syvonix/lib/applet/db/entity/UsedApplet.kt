/*
 * Immutable usage record with an id, last-use time, use count and an optional user id.
 */
package com.syvonix.lib.applet.db.entity

class UsedApplet(val id: String, val timeLastUsed: Long, val numberUsed: Int, val userId: String?)
