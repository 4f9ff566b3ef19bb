/*
 * Stores report events for one API URL through ListDao while tracking how many are stored.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.store.base.ListDao

class ReportEventCache(context: Context, private val apiUrl: String) : ListDao<ReportEvent>(context) {

    /**
     * This stays null until saveAll or query sets it. addEvent increments it only once it is
     * known, for example from 3 to 4. remove resets it to null, since it cannot tell how many
     * entries went.
     */
    private var count: Int? = null

    override fun keyOf(entity: ReportEvent): String = entity.id

    override fun parse(content: String): ReportEvent? = gson().fromJson(content, ReportEvent::class.java)

    override fun path(): String = "/reportevent/$apiUrl"

    override fun remove(id: String) {
        count = null
        super.remove(id)
    }

    override fun saveAll(entity: List<ReportEvent>) {
        count = entity.size
        super.saveAll(entity)
    }

    override fun query(id: String): List<ReportEvent>? {
        return super.query(id).also {
            count = it?.size
        }
    }

    fun addEvent(entity: ReportEvent) {
        count = count?.plus(1)
        add(entity)
    }

}
