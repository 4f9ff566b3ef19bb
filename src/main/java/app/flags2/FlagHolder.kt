/*
 * Holds one read-only Boolean that is fixed at construction.
 */
package app.flags2

class FlagHolder(val flag: Boolean)
