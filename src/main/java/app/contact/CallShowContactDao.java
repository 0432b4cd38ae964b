/*
 * Persists CallShowContact rows in the call_show_contact table through Room and reads one back by
 * phone number. The insert adapter flattens each contact's nested CallShowBean into three columns
 * (callShowName, callShowPath, soundType), and getContact rebuilds the bean from those same
 * columns. Writes go through setContacts in a single transaction. Reads go through getContact,
 * which borrows a pooled query and releases it when done.
 */
package app.contact;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvaza.app.bean.CallShowBean;
import com.alvaza.app.bean.CallShowContact;

import java.util.List;

public final class CallShowContactDao implements ContactRepository {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<CallShowContact> contactInsertAdapter;

    public CallShowContactDao(final RoomDatabase database) {
        this.database = database;
        // Binds the seven placeholders of createQuery in column order. Any null string is bound as
        // SQL NULL instead of a string.
        this.contactInsertAdapter = new EntityInsertionAdapter<CallShowContact>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement,
                             CallShowContact value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getPhoneNum() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPhoneNum());
                }
                if (value.getLetter() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLetter());
                }
                final CallShowBean callShowBean = value.getCallShowBean();
                // A missing bean is stored as three NULL columns. getContact relies on this to
                // return a null bean when all three are NULL.
                if (callShowBean != null) {
                    if (callShowBean.getCallShowName() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, callShowBean.getCallShowName());
                    }
                    if (callShowBean.getCallShowPath() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, callShowBean.getCallShowPath());
                    }
                    statement.bindLong(7, callShowBean.getSoundType());
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a key overwrite the stored one. nullif
                // turns an id of 0 into NULL, so 0 is written as "no id" rather than a literal 0.
                return "INSERT OR REPLACE INTO `call_show_contact` (`id`,`contact_name`,`phone_num`,`letter`,`callShowName`,`callShowPath`,`soundType`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void setContacts(final List<CallShowContact> list) {
        // Room's guard against running this blocking write inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so none of the list is kept.
            this.contactInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public CallShowContact getContact(final String phoneNum) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM call_show_contact WHERE phone_num = ?", 1);
        // A null phone number binds NULL, and "phone_num = NULL" matches no row in SQL, so null
        // input always returns null.
        if (phoneNum == null) query.bindNull(1);
        else query.bindString(1, phoneNum);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indices are looked up by name and throw if a column is missing from the
            // result.
            final int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            final int phoneNumIdx = CursorUtil.getColumnIndexOrThrow(cursor, "phone_num");
            final int letterIdx = CursorUtil.getColumnIndexOrThrow(cursor, "letter");
            final int callShowNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "callShowName");
            final int callShowPathIdx = CursorUtil.getColumnIndexOrThrow(cursor, "callShowPath");
            final int soundTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "soundType");
            CallShowContact result;
            // Only the first matching row is used. An empty result returns null.
            if (cursor.moveToFirst()) {
                final String name = cursor.getString(nameIdx);
                final String phone = cursor.getString(phoneNumIdx);
                CallShowBean callShowBean = null;
                // The bean is rebuilt if at least one of its three columns is non-null, mirroring
                // the three NULLs written for a null bean.
                if (!cursor.isNull(callShowNameIdx) || !cursor.isNull(callShowPathIdx) || !cursor.isNull(soundTypeIdx)) {
                    final String callShowName = cursor.getString(callShowNameIdx);
                    final String callShowPath = cursor.getString(callShowPathIdx);
                    final int soundType = cursor.getInt(soundTypeIdx);
                    callShowBean = new CallShowBean(callShowName, callShowPath, soundType);
                }
                result = new CallShowContact(name, phone);
                result.setId(cursor.getInt(idIdx));
                result.setLetter(cursor.getString(letterIdx));
                result.setCallShowBean(callShowBean);
            } else {
                result = null;
            }
            return result;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the query goes back to
            // Room's pool.
            cursor.close();
            query.release();
        }
    }
}
