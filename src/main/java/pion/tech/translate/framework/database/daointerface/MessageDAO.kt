/*
 * Declares Message insert returning ids, update, delete, and a plain List read.
 */
package pion.tech.translate.framework.database.daointerface

import pion.tech.translate.framework.database.entities.Message

interface MessageDAO {

    fun insert(vararg message: Message): List<Long>

    fun update(vararg message: Message)

    fun delete(message: Message)

    fun getAllDummies(): List<Message>
}
