/*
 * Holds one organization's list of domain certificates, keyed by domain and stored under a path
 * that includes organId, with in-memory list caching on.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.DomainCrt

class DomainCrtCache(context: Context, private val organId: String) : ListCache<DomainCrt>(context) {

    override fun keyOf(entity: DomainCrt): String = entity.domain

    override fun parse(content: String): DomainCrt? = gson().fromJson(content, DomainCrt::class.java)

    override fun path(): String = "/domaincrt/$organId"

}
