/*
 * Immutable event record with an id, a type, a text payload and a numeric timestamp, all required.
 */
package com.syvonix.lib.applet.db.entity

class ReportEvent(val id: String, val eventType: String, val payload: String, val timestamp: Long)
