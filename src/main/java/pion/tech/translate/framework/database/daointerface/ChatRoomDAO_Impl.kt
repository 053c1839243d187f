/*
 * Implements ChatRoomDAO on a Room database. Writes go through per-entity adapters or one shared
 * prepared statement, each inside its own transaction that rolls back on any exception. Reads
 * return Flows from CoroutinesRoom.createFlow, which re-run a Callable whenever a listed table
 * changes. The room-with-messages reads make two passes over the room cursor: they first collect
 * room ids into a LongSparseArray of empty lists, then fill those lists with one chunked IN query
 * on Message, then pair each room with its list. Each read statement is acquired when its Flow is
 * built and is released only in the Callable's finalize.
 */
package pion.tech.translate.framework.database.daointerface

import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.util.query
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.collection.LongSparseArray
import pion.tech.translate.framework.database.entities.ChatRoom
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.database.entities.Message
import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class ChatRoomDAO_Impl(
  __db: RoomDatabase,
) : ChatRoomDAO {
  /**
   * Every adapter and statement below is bound to this database, and every transaction begins and
   * ends on it.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR ABORT with nullif(?, 0), so an id of 0 is bound as NULL and the table picks the
   * key. A conflicting non-zero id throws, and insert's transaction then rolls back the whole
   * batch.
   */
  private val __insertionAdapterOfChatRoom: EntityInsertionAdapter<ChatRoom>

  private val __deletionAdapterOfChatRoom: EntityDeletionOrUpdateAdapter<ChatRoom>

  private val __updateAdapterOfChatRoom: EntityDeletionOrUpdateAdapter<ChatRoom>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfChatRoom = object : EntityInsertionAdapter<ChatRoom>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `ChatRoom` (`id`,`title`,`createAt`,`updateAt`,`isSavedByUser`) VALUES (nullif(?, 0),?,?,?,?)"

      // Bind indexes must follow the column order in createQuery.
      public override fun bind(statement: SupportSQLiteStatement, entity: ChatRoom) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.title)
        statement.bindLong(3, entity.createAt)
        statement.bindLong(4, entity.updateAt)
        // Booleans are stored as 1 or 0, and the readers map any non-zero value back to true.
        val _tmp: Int = if (entity.isSavedByUser) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    // Matches on id alone, so every other field of the passed room is ignored.
    this.__deletionAdapterOfChatRoom = object : EntityDeletionOrUpdateAdapter<ChatRoom>(__db) {
      public override fun createQuery(): String =
          "DELETE FROM `ChatRoom` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ChatRoom) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Both SET and WHERE use the entity's id, so the id itself never changes. A room whose id has
    // no row updates nothing and raises no error.
    this.__updateAdapterOfChatRoom = object : EntityDeletionOrUpdateAdapter<ChatRoom>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `ChatRoom` SET `id` = ?,`title` = ?,`createAt` = ?,`updateAt` = ?,`isSavedByUser` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: ChatRoom) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.title)
        statement.bindLong(3, entity.createAt)
        statement.bindLong(4, entity.updateAt)
        val _tmp: Int = if (entity.isSavedByUser) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.id.toLong())
      }
    }
    // The SQL is compiled once and reused; callers must pair acquire with release.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ChatRoom WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Fails fast if called inside a suspending Room transaction, then writes all rooms in one
   * blocking transaction.
   */
  public override fun insert(vararg chatRoom: ChatRoom): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns one row id per argument, in argument order. An empty vararg gives an empty list.
      val _result: List<Long> = __insertionAdapterOfChatRoom.insertAndReturnIdsList(chatRoom)
      // Marking success before endTransaction is what commits the batch. An exception skips this
      // line, and the finally block rolls the batch back.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun update(vararg chatRoom: ChatRoom) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the UPDATE once per room. The affected-row count is discarded.
      __updateAdapterOfChatRoom.handleMultiple(chatRoom)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(chatRoom: ChatRoom) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Deleting a room that has no row changes nothing.
      __deletionAdapterOfChatRoom.handle(chatRoom)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The id is bound before the transaction opens. The outer finally returns the shared statement
   * even if the delete or the commit throws.
   */
  public override fun deleteById(id: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    _stmt.bindLong(1, id.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }

  /**
   * The Flow emits on collection and again each time the ChatRoom table is invalidated. Each run
   * re-executes the same acquired query.
   */
  public override fun getAllChatRoom(): Flow<List<ChatRoom>> {
    val _sql: String = "SELECT * FROM ChatRoom"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Only ChatRoom is observed, so changes to messages do not re-emit this list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ChatRoom"), object : Callable<List<ChatRoom>> {
      // The Callable can run many times, so the statement is freed only when the Callable is
      // garbage collected rather than after each call.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<ChatRoom> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCreateAt: Int = getColumnIndexOrThrow(_cursor, "createAt")
          val _cursorIndexOfUpdateAt: Int = getColumnIndexOrThrow(_cursor, "updateAt")
          val _cursorIndexOfIsSavedByUser: Int = getColumnIndexOrThrow(_cursor, "isSavedByUser")
          // The list is presized to the cursor's row count.
          val _result: java.util.ArrayList<ChatRoom> = java.util.ArrayList<ChatRoom>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChatRoom
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpCreateAt: Long
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt)
            val _tmpUpdateAt: Long
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt)
            val _tmpIsSavedByUser: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSavedByUser)
            _tmpIsSavedByUser = _tmp != 0
            _item = ChatRoom(_tmpId,_tmpTitle,_tmpCreateAt,_tmpUpdateAt,_tmpIsSavedByUser)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Observes both Message and ChatRoom, so adding a message re-emits every room. Unlike
   * getChatRoomWithMessageById, the room query and the message query here run outside a
   * transaction.
   */
  public override fun getAllChatRoomWithMessage(): Flow<List<ChatRoomWithMessage>> {
    val _sql: String = "SELECT * FROM ChatRoom"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Message","ChatRoom"), object :
        Callable<List<ChatRoomWithMessage>> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<ChatRoomWithMessage> {
        val _cursor: Cursor = query(__db, _statement, true)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfCreateAt: Int = getColumnIndexOrThrow(_cursor, "createAt")
          val _cursorIndexOfUpdateAt: Int = getColumnIndexOrThrow(_cursor, "updateAt")
          val _cursorIndexOfIsSavedByUser: Int = getColumnIndexOrThrow(_cursor, "isSavedByUser")
          // Maps each room id to the list that the fetch helper fills in place.
          val _collectionMessage: LongSparseArray<ArrayList<Message>> = LongSparseArray<ArrayList<Message>>()
          while (_cursor.moveToNext()) {
            val _tmpKey: Long
            _tmpKey = _cursor.getLong(_cursorIndexOfId)
            // skip rooms that already have a message list
            if (_collectionMessage.containsKey(_tmpKey)) continue
            _collectionMessage.put(_tmpKey, ArrayList<Message>())
          }
          // Rewinds the cursor so the second pass sees the first row again.
          _cursor.moveToPosition(-1)
          // Runs only after every room id is in the map, so all rooms are served by one query, or
          // by 999-key chunks.
          __fetchRelationshipMessageAspionTechTranslateFrameworkDatabaseEntitiesMessage(_collectionMessage)
          val _result: java.util.ArrayList<ChatRoomWithMessage> =
              java.util.ArrayList<ChatRoomWithMessage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChatRoomWithMessage
            val _tmpChatRoom: ChatRoom
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpCreateAt: Long
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt)
            val _tmpUpdateAt: Long
            _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt)
            val _tmpIsSavedByUser: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSavedByUser)
            _tmpIsSavedByUser = _tmp != 0
            _tmpChatRoom = ChatRoom(_tmpId,_tmpTitle,_tmpCreateAt,_tmpUpdateAt,_tmpIsSavedByUser)
            val _tmpMessageCollection: ArrayList<Message>
            val _tmpKey_1: Long
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
            // The first pass stored a list for every room id, so this lookup finds one. A room
            // with no messages gets an empty list.
            _tmpMessageCollection = _collectionMessage.get(_tmpKey_1)!!
            _item = ChatRoomWithMessage(_tmpChatRoom,_tmpMessageCollection)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * The id is bound once, so every re-emission reads the same room. Passing true to createFlow
   * marks the Callable as running its own transaction.
   */
  public override fun getChatRoomWithMessageById(id: Int): Flow<ChatRoomWithMessage?> {
    val _sql: String = "SELECT * FROM ChatRoom WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    return CoroutinesRoom.createFlow(__db, true, arrayOf("Message","ChatRoom"), object :
        Callable<ChatRoomWithMessage?> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): ChatRoomWithMessage? {
        var _result: ChatRoomWithMessage?
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfCreateAt: Int = getColumnIndexOrThrow(_cursor, "createAt")
            val _cursorIndexOfUpdateAt: Int = getColumnIndexOrThrow(_cursor, "updateAt")
            val _cursorIndexOfIsSavedByUser: Int = getColumnIndexOrThrow(_cursor, "isSavedByUser")
            val _collectionMessage: LongSparseArray<ArrayList<Message>> = LongSparseArray<ArrayList<Message>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfId)
              // skip rooms that already have a message list
              if (_collectionMessage.containsKey(_tmpKey)) continue
              _collectionMessage.put(_tmpKey, ArrayList<Message>())
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipMessageAspionTechTranslateFrameworkDatabaseEntitiesMessage(_collectionMessage)
            // Only the first row is used. If no room has this id, the Flow emits null; for
            // example, id 42 with no row emits null.
            if (_cursor.moveToFirst()) {
              val _tmpChatRoom: ChatRoom
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpTitle: String
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              val _tmpCreateAt: Long
              _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt)
              val _tmpUpdateAt: Long
              _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt)
              val _tmpIsSavedByUser: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfIsSavedByUser)
              _tmpIsSavedByUser = _tmp != 0
              _tmpChatRoom = ChatRoom(_tmpId,_tmpTitle,_tmpCreateAt,_tmpUpdateAt,_tmpIsSavedByUser)
              val _tmpMessageCollection: ArrayList<Message>
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
              _tmpMessageCollection = _collectionMessage.get(_tmpKey_1)!!
              _result = ChatRoomWithMessage(_tmpChatRoom,_tmpMessageCollection)
            } else {
              _result = null
            }
            // A read-only transaction is still marked successful so that it ends normally.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Appends each Message row to the list stored under its chatRoomId and returns nothing. An empty
   * map returns without querying.
   */
  private fun __fetchRelationshipMessageAspionTechTranslateFrameworkDatabaseEntitiesMessage(_map: LongSparseArray<ArrayList<Message>>) {
    if (_map.size() == 0) {
      return
    }
    // a map that is too big for one query is fetched in chunks of 999 keys
    if (_map.size() > 999) {
      // The inner map holds the same list objects as _map, so messages added in recursive calls
      // land in the caller's lists. For example, 2,100 rooms run three queries of 999, 999 and 102
      // keys.
      val _tmpInnerMap: LongSparseArray<ArrayList<Message>> = LongSparseArray<ArrayList<Message>>(999)
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      var _tmpIndex: Int = 0
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipMessageAspionTechTranslateFrameworkDatabaseEntitiesMessage(_tmpInnerMap)
          // Clearing drops only the inner map's entries; the lists stay referenced by _map.
          _tmpInnerMap.clear()
          _tmpIndex = 0
        }
      }
      // Flushes the last partial chunk, 102 keys in the example above.
      if (_tmpIndex > 0) {
        __fetchRelationshipMessageAspionTechTranslateFrameworkDatabaseEntitiesMessage(_tmpInnerMap)
      }
      return
    }
    // The columns are named explicitly, and their order fixes the hard-coded indexes 0 to 8 below.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`chatRoomId`,`contentRaw`,`inputLanguageCode`,`outputLanguageCode`,`contentTranslate`,`typePerson`,`createAt`,`textStatusChangeLanguage` FROM `Message` WHERE `chatRoomId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder per key; for example, 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Binds the keys in the map's key order, starting at parameter 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      // If the chatRoomId column is missing, the method returns and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "chatRoomId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfChatRoomId: Int = 1
      val _cursorIndexOfContentRaw: Int = 2
      val _cursorIndexOfInputLanguageCode: Int = 3
      val _cursorIndexOfOutputLanguageCode: Int = 4
      val _cursorIndexOfContentTranslate: Int = 5
      val _cursorIndexOfTypePerson: Int = 6
      val _cursorIndexOfCreateAt: Int = 7
      val _cursorIndexOfTextStatusChangeLanguage: Int = 8
      // The query has no ORDER BY, so each room's list follows the cursor's row order, which the
      // SQL does not fix.
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // A row whose chatRoomId is not in the map is skipped.
        val _tmpRelation: ArrayList<Message>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: Message
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpChatRoomId: Int
          _tmpChatRoomId = _cursor.getInt(_cursorIndexOfChatRoomId)
          val _tmpContentRaw: String
          _tmpContentRaw = _cursor.getString(_cursorIndexOfContentRaw)
          val _tmpInputLanguageCode: String
          _tmpInputLanguageCode = _cursor.getString(_cursorIndexOfInputLanguageCode)
          val _tmpOutputLanguageCode: String
          _tmpOutputLanguageCode = _cursor.getString(_cursorIndexOfOutputLanguageCode)
          val _tmpContentTranslate: String
          _tmpContentTranslate = _cursor.getString(_cursorIndexOfContentTranslate)
          val _tmpTypePerson: Int
          _tmpTypePerson = _cursor.getInt(_cursorIndexOfTypePerson)
          val _tmpCreateAt: Long
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt)
          val _tmpTextStatusChangeLanguage: String
          _tmpTextStatusChangeLanguage = _cursor.getString(_cursorIndexOfTextStatusChangeLanguage)
          _item_1 = Message(_tmpId,_tmpChatRoomId,_tmpContentRaw,_tmpInputLanguageCode,_tmpOutputLanguageCode,_tmpContentTranslate,_tmpTypePerson,_tmpCreateAt,_tmpTextStatusChangeLanguage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns an empty list, because every mapped field is an Int, Long, String or Boolean that the
   * adapters bind and read directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
