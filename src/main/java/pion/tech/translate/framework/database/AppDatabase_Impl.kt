/*
 * Implements AppDatabase on top of Room's RoomOpenHelper. createOpenHelper gives SQLite a callback
 * whose delegate creates, drops, validates and opens the three tables, and the helper factory from
 * the configuration builds the actual connection around it. On open, the delegate stores the
 * database and starts the invalidation tracker before handing the event to registered callbacks,
 * so change notifications for ChatRoom, Message and Translate work from the first query. DAOs are
 * built lazily around this instance and then reused. clearAllTables empties all three tables in
 * one transaction, then checkpoints and compacts the file.
 */
package pion.tech.translate.framework.database

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO_Impl
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO_Impl
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.database.daointerface.TranslateDAO_Impl

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION"))
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is created on first access and then reused; Kotlin's default lazy is synchronized, so
   * concurrent first calls still yield a single instance.
   */
  private val _chatRoomDAO: Lazy<ChatRoomDAO> = lazy {
    ChatRoomDAO_Impl(this)
  }

  private val _messageDAO: Lazy<MessageDAO> = lazy {
    MessageDAO_Impl(this)
  }

  private val _translateDAO: Lazy<TranslateDAO> = lazy {
    TranslateDAO_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 given to the delegate must equal the @Database version; the first hash string passed
    // after the delegate is compared with the one stored in room_master_table to detect a schema
    // change made without a version bump.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      // Runs only when the file is new; IF NOT EXISTS keeps each statement harmless if the table
      // is already there.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `isSavedByUser` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatRoomId` INTEGER NOT NULL, `contentRaw` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `contentTranslate` TEXT NOT NULL, `typePerson` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, `textStatusChangeLanguage` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentRaw` TEXT NOT NULL, `contentTranslate` TEXT NOT NULL, `inputLanguageCode` TEXT NOT NULL, `outputLanguageCode` TEXT NOT NULL, `createAt` INTEGER NOT NULL)")
        // Row 42 stores the same hash string that is handed to RoomOpenHelper below, so later
        // opens can check the file against this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fa17c8b49aab033b08072b2265bb767')")
      }

      // Used when Room rebuilds instead of migrating: all rows in the three tables are lost, and
      // callbacks learn of it through onDestructiveMigration only after the drops.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ChatRoom`")
        db.execSQL("DROP TABLE IF EXISTS `Message`")
        db.execSQL("DROP TABLE IF EXISTS `Translate`")
        // Read into a local so the null check and the loop see the same list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // both can already work through this database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration step; what dropFtsSyncTriggers does to the database is defined outside this
        // class.
        dropFtsSyncTriggers(db)
      }

      // Left empty: no extra step follows a migration for these tables.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      override
          // Compares each table's expected shape with what TableInfo.read finds in the file and
          // returns at the first mismatch with Expected and Found text; Room treats a false result
          // as an error, so a migration that leaves a wrong column type, nullability or key is
          // caught when the database opens rather than at query time.
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsChatRoom: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        // Arguments are name, SQL type, not-null, primary-key position (1 for id, 0 for the rest)
        // and default value; ChatRoom has 5 columns, hence the map's initial capacity of 5.
        _columnsChatRoom.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("createAt", TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("updateAt", TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("isSavedByUser", TableInfo.Column("isSavedByUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the table must carry no foreign keys or indices for the comparison to
        // pass.
        val _foreignKeysChatRoom: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChatRoom: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChatRoom: TableInfo = TableInfo("ChatRoom", _columnsChatRoom, _foreignKeysChatRoom,
            _indicesChatRoom)
        val _existingChatRoom: TableInfo = TableInfo.read(db, "ChatRoom")
        if (!_infoChatRoom.equals(_existingChatRoom)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ChatRoom(pion.tech.translate.framework.database.entities.ChatRoom).
              | Expected:
              |""".trimMargin() + _infoChatRoom + """
              |
              | Found:
              |""".trimMargin() + _existingChatRoom)
        }
        // chatRoomId is a plain INTEGER with no foreign key, so deleting a ChatRoom row does not
        // remove its messages at the database level.
        val _columnsMessage: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("chatRoomId", TableInfo.Column("chatRoomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("contentRaw", TableInfo.Column("contentRaw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("inputLanguageCode", TableInfo.Column("inputLanguageCode", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("outputLanguageCode", TableInfo.Column("outputLanguageCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("contentTranslate", TableInfo.Column("contentTranslate", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("typePerson", TableInfo.Column("typePerson", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("createAt", TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("textStatusChangeLanguage",
            TableInfo.Column("textStatusChangeLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessage: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        val _existingMessage: TableInfo = TableInfo.read(db, "Message")
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Message(pion.tech.translate.framework.database.entities.Message).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        // Translate has six NOT NULL columns and no link to the other two tables.
        val _columnsTranslate: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsTranslate.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslate.put("contentRaw", TableInfo.Column("contentRaw", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslate.put("contentTranslate", TableInfo.Column("contentTranslate", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslate.put("inputLanguageCode", TableInfo.Column("inputLanguageCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslate.put("outputLanguageCode", TableInfo.Column("outputLanguageCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslate.put("createAt", TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslate: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTranslate: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTranslate: TableInfo = TableInfo("Translate", _columnsTranslate,
            _foreignKeysTranslate, _indicesTranslate)
        val _existingTranslate: TableInfo = TableInfo.read(db, "Translate")
        if (!_infoTranslate.equals(_existingTranslate)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Translate(pion.tech.translate.framework.database.entities.Translate).
              | Expected:
              |""".trimMargin() + _infoTranslate + """
              |
              | Found:
              |""".trimMargin() + _existingTranslate)
        }
        // Reached only when all three tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9fa17c8b49aab033b08072b2265bb767", "1cdaaa79c655d9932fdeb2430ebf939a")
    // config.name becomes the file name (a null name gives an in-memory database), and the factory
    // from the Room configuration creates the helper that will invoke _openCallback.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empty maps mean no shadow tables and no views; observers are notified for writes to the three
   * named tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "ChatRoom", "Message",
      "Translate")

  override fun clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // builder.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The three DELETEs commit together or not at all; ids keep rising afterwards because
      // AUTOINCREMENT keeps the highest used value in sqlite_sequence, which DELETE does not
      // reset.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ChatRoom`")
      _db.execSQL("DELETE FROM `Message`")
      _db.execSQL("DELETE FROM `Translate`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint moves pending pages into the main file before VACUUM rebuilds it;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in a
      // caller's transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * them against the converters supplied to the builder.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(ChatRoomDAO::class.java, ChatRoomDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDAO::class.java, MessageDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslateDAO::class.java, TranslateDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both the spec set and the migration list are empty, so moving between versions relies on
   * migrations added to the builder or on destructive fallback.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Reading .value builds the DAO on the first call only; later calls return the same instance.
   */
  override fun chatRoomDAO(): ChatRoomDAO = _chatRoomDAO.value

  override fun messageDAO(): MessageDAO = _messageDAO.value

  override fun translateDAO(): TranslateDAO = _translateDAO.value
}
