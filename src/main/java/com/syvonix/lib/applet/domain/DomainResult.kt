/*
 * Outcome of a domain check: allowed, rejected by the blacklist, or absent from every allowed
 * list.
 */
package com.syvonix.lib.applet.domain

enum class DomainResult {
    LEGAL,
    ILLEGAL_IN_BLACKLIST,
    ILLEGAL_NOT_IN_DOMAIN_LIST
    ;

    fun isLegal(): Boolean {
        return this == LEGAL
    }

    fun isInBlacklist(): Boolean {
        return this == ILLEGAL_IN_BLACKLIST
    }

    fun isNotInDomainList(): Boolean {
        return this == ILLEGAL_NOT_IN_DOMAIN_LIST
    }
}
