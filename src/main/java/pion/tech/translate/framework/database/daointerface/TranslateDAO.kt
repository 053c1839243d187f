/*
 * Declares Translate storage: batch insert returning row ids, update, delete by entity or id, and
 * a Flow of all rows.
 */
package pion.tech.translate.framework.database.daointerface

import kotlinx.coroutines.flow.Flow
import pion.tech.translate.framework.database.entities.Translate

interface TranslateDAO {

    fun insert(vararg translate: Translate): List<Long>

    fun update(vararg translate: Translate)

    fun delete(translate: Translate)

    fun getAllTranslate(): Flow<List<Translate>>

    fun deleteById(id: Int)
}
