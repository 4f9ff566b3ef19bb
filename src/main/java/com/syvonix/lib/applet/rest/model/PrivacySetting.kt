/*
 * Holds only the appId a privacy setting belongs to.
 */
package com.syvonix.lib.applet.rest.model

class PrivacySetting(val appId: String)
