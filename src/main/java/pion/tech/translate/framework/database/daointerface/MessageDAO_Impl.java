/*
 * Stores and reads Message rows through Room. The constructor builds three reusable statement
 * adapters tied to the given database, and each write method runs one adapter inside its own
 * transaction. Insert, update and delete follow the same order: check that no suspending
 * transaction is active, begin a transaction, run the adapter, mark success, and end the
 * transaction in finally. A thrown error therefore leaves the transaction unmarked, and it is
 * rolled back. getAllDummies queries the whole table without a transaction and copies every row
 * into a new Message. Fields map to columns in the order id, chatRoomId, contentRaw,
 * inputLanguageCode, outputLanguageCode, contentTranslate, typePerson, createAt,
 * textStatusChangeLanguage.
 */
package pion.tech.translate.framework.database.daointerface;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pion.tech.translate.framework.database.entities.Message;

public final class MessageDAO_Impl implements MessageDAO {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;
    private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;
    private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

    public MessageDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Binds the nine fields to the nine placeholders of the INSERT in column order; moving a
        // bind index without changing the column list would store values in the wrong columns.
        this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Message message) {
                statement.bindLong(1, message.getId());
                statement.bindLong(2, message.getChatRoomId());
                statement.bindString(3, message.getContentRaw());
                statement.bindString(4, message.getInputLanguageCode());
                statement.bindString(5, message.getOutputLanguageCode());
                statement.bindString(6, message.getContentTranslate());
                statement.bindLong(7, message.getTypePerson());
                statement.bindLong(8, message.getCreateAt());
                statement.bindString(9, message.getTextStatusChangeLanguage());
            }

            @NonNull
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a Message built with id 0 is not
                // stored with 0 as its id, while an id of 7 is stored as 7; OR ABORT makes a
                // constraint conflict end the statement with an error.
                return "INSERT OR ABORT INTO `Message` (`id`,`chatRoomId`,`contentRaw`,`inputLanguageCode`,`outputLanguageCode`,`contentTranslate`,`typePerson`,`createAt`,`textStatusChangeLanguage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes match on id alone, so only getId of the passed Message matters.
        this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Message message) {
                statement.bindLong(1, message.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `Message` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Message message) {
                statement.bindLong(1, message.getId());
                statement.bindLong(2, message.getChatRoomId());
                statement.bindString(3, message.getContentRaw());
                statement.bindString(4, message.getInputLanguageCode());
                statement.bindString(5, message.getOutputLanguageCode());
                statement.bindString(6, message.getContentTranslate());
                statement.bindLong(7, message.getTypePerson());
                statement.bindLong(8, message.getCreateAt());
                statement.bindString(9, message.getTextStatusChangeLanguage());
                // The id is bound twice, once as the new value of id and once in the WHERE clause,
                // and both come from the same getter, so an update never moves a row to another
                // id; a Message with id 5 rewrites every column of the row whose id is 5.
                statement.bindLong(10, message.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Message` SET `id` = ?,`chatRoomId` = ?,`contentRaw` = ?,`inputLanguageCode` = ?,`outputLanguageCode` = ?,`contentTranslate` = ?,`typePerson` = ?,`createAt` = ?,`textStatusChangeLanguage` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Reports that no type converters are needed, since every bound value is a plain long or
     * string.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts all messages in one transaction, so either all rows are added or, when any insert
     * throws, none are; the returned list holds one row id per message, in argument order.
     */
    @Override
    public List<Long> insert(final Message... array) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> insertAndReturnIdsList = this.__insertionAdapterOfMessage.insertAndReturnIdsList(array);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Each message is updated inside the one transaction, so a failure part way undoes the earlier
     * updates too; a message whose id matches no row changes nothing.
     */
    @Override
    public void update(final Message... array) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfMessage.handleMultiple(array);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final Message message) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfMessage.handle(message);
            // setTransactionSuccessful has to run before endTransaction in finally, or the delete
            // is rolled back.
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Message> getAllDummies() {
        final String sql = "SELECT * FROM Message";
        // The query has zero bound arguments; the pooled statement is given back in the finally
        // below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, statement, false);
        int idIndex;
        int chatRoomIdIndex;
        int contentRawIndex;
        int inputLanguageCodeIndex;
        int outputLanguageCodeIndex;
        int contentTranslateIndex;
        int typePersonIndex;
        int createAtIndex;
        int textStatusChangeLanguageIndex;
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong field.
            idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            chatRoomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatRoomId");
            contentRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRaw");
            inputLanguageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLanguageCode");
            outputLanguageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLanguageCode");
            contentTranslateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentTranslate");
            typePersonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typePerson");
            createAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
            textStatusChangeLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textStatusChangeLanguage");
            // getCount pre-sizes the list; an empty table yields an empty list, not null.
            final ArrayList<Message> list = new ArrayList<Message>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, chatRoomId and typePerson are read as int and createAt as long, in the
                // argument order of the Message constructor.
                final Message message = new Message(cursor.getInt(idIndex), cursor.getInt(chatRoomIdIndex), cursor.getString(contentRawIndex), cursor.getString(inputLanguageCodeIndex), cursor.getString(outputLanguageCodeIndex), cursor.getString(contentTranslateIndex), cursor.getInt(typePersonIndex), cursor.getLong(createAtIndex), cursor.getString(textStatusChangeLanguageIndex));
                list.add(message);
            }
            return list;
        }
        finally {
            cursor.close();
            statement.release();
        }
    }
}
