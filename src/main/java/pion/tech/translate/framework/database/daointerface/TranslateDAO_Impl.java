/*
 * Stores and reads Translate rows through Room. The constructor prepares reusable statements for
 * insert, update, entity delete and delete by raw id. Each write method wraps its statement in a
 * transaction that is marked successful only after the statement returns, so an exception rolls
 * the transaction back. getAllTranslate runs no query when called. It returns a Flow whose
 * Callable reads the whole table into Translate objects each time the Flow runs it. Fields map to
 * columns in the order id, contentRaw, contentTranslate, inputLanguageCode, outputLanguageCode,
 * createAt.
 */
package pion.tech.translate.framework.database.daointerface;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pion.tech.translate.framework.database.entities.Translate;

public final class TranslateDAO_Impl implements TranslateDAO {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Translate> __deletionAdapterOfTranslate;
    private final EntityInsertionAdapter<Translate> __insertionAdapterOfTranslate;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final EntityDeletionOrUpdateAdapter<Translate> __updateAdapterOfTranslate;

    public TranslateDAO_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Binds the six fields to the six INSERT placeholders in column order; the bind indexes
        // and the column list have to change together.
        this.__insertionAdapterOfTranslate = new EntityInsertionAdapter<Translate>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Translate translate) {
                statement.bindLong(1, translate.getId());
                statement.bindString(2, translate.getContentRaw());
                statement.bindString(3, translate.getContentTranslate());
                statement.bindString(4, translate.getInputLanguageCode());
                statement.bindString(5, translate.getOutputLanguageCode());
                statement.bindLong(6, translate.getCreateAt());
            }

            @NonNull
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a Translate built with id 0 is not
                // stored with 0 as its id, while an id of 12 is stored as 12; a constraint
                // conflict aborts the statement with an error.
                return "INSERT OR ABORT INTO `Translate` (`id`,`contentRaw`,`contentTranslate`,`inputLanguageCode`,`outputLanguageCode`,`createAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Matches on id only, so the other fields of the passed Translate are ignored.
        this.__deletionAdapterOfTranslate = new EntityDeletionOrUpdateAdapter<Translate>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Translate translate) {
                statement.bindLong(1, translate.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `Translate` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfTranslate = new EntityDeletionOrUpdateAdapter<Translate>(__db) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Translate translate) {
                statement.bindLong(1, translate.getId());
                statement.bindString(2, translate.getContentRaw());
                statement.bindString(3, translate.getContentTranslate());
                statement.bindString(4, translate.getInputLanguageCode());
                statement.bindString(5, translate.getOutputLanguageCode());
                statement.bindLong(6, translate.getCreateAt());
                // The id fills both the SET list and the WHERE clause from the same getter, so an
                // update rewrites the row in place and never changes its id.
                statement.bindLong(7, translate.getId());
            }

            @NonNull
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Translate` SET `id` = ?,`contentRaw` = ?,`contentTranslate` = ?,`inputLanguageCode` = ?,`outputLanguageCode` = ?,`createAt` = ? WHERE `id` = ?";
            }
        };
        // Unlike the entity adapters, this statement takes its id straight from deleteById, so the
        // caller needs no Translate object.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM Translate WHERE id = ?";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insert(final Translate... array) {
        // All given rows go in within one transaction, all or none; the returned list holds one
        // row id per argument, in order.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> insertAndReturnIdsList = this.__insertionAdapterOfTranslate.insertAndReturnIdsList(array);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final Translate... array) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each row is updated inside the same transaction, so one failure undoes the earlier
            // updates as well.
            this.__updateAdapterOfTranslate.handleMultiple(array);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final Translate translate) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The delete only sticks when setTransactionSuccessful is reached before
            // endTransaction runs in finally.
            this.__deletionAdapterOfTranslate.handle(translate);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(final int id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts, and the outer
        // finally releases it even when beginTransaction or the delete throws, handing it back to
        // the shared statement for the next call.
        final SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.acquire();
        acquire.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                // The affected-row count is ignored, so deleting an absent id, for example
                // deleteById(42) on an empty table, commits an empty transaction without error.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            }
            finally {
                this.__db.endTransaction();
            }
        }
        finally {
            this.__preparedStmtOfDeleteById.release(acquire);
        }
    }

    @Override
    public Flow<List<Translate>> getAllTranslate() {
        // The statement is built once and reused by every run of the Callable below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Translate", 0);
        final Callable<List<Translate>> query = new Callable<List<Translate>>() {
            @Nullable
            @Override
            public List<Translate> call() {
                // Each run opens a new cursor, so each list it returns reflects the table at the
                // time of that run.
                final Cursor cursor = DBUtil.query(TranslateDAO_Impl.this.__db, statement, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int contentRawIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentRaw");
                    final int contentTranslateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentTranslate");
                    final int inputLanguageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inputLanguageCode");
                    final int outputLanguageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outputLanguageCode");
                    final int createAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
                    // getCount pre-sizes the list; an empty table gives an empty list.
                    final ArrayList<Translate> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read as int and createAt as long, in the argument order of the
                        // Translate constructor.
                        final Translate translate = new Translate(cursor.getInt(idIndex), cursor.getString(contentRawIndex), cursor.getString(contentTranslateIndex), cursor.getString(inputLanguageCodeIndex), cursor.getString(outputLanguageCodeIndex), cursor.getLong(createAtIndex));
                        list.add(translate);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }

            // Because the statement outlives each call, it is released when this Callable is
            // finalized rather than in the finally of call.
            @Override
            public void finalize() {
                statement.release();
            }
        };
        // Re-runs the query whenever the "Translate" table changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "Translate" }, query);
    }
}
