/*
 * Maps Conversation entities to and from rows of the conversation_info table through Room. The
 * constructor builds one insertion adapter and six shared statements, each with a fixed SQL
 * string. Each method afterwards acquires the statement it needs, binds its arguments by position,
 * runs it inside a transaction and releases it. Blocking methods run on the caller's thread,
 * Single-returning methods wait until subscription, and Continuation-taking methods hand a
 * Callable to CoroutinesRoom. A method's effect is set by the statement it acquires, which can
 * differ from its name, so each method's comment states what its SQL does.
 */
package app.data.chat;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.evleto.live.model.Attachment;
import com.evleto.live.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Single;

/**
 * Reads and writes rows of conversation_info. Each write method binds one fixed SQL string from
 * its SharedSQLiteStatement and returns the int from executeUpdateDelete. The insert methods return the list from insertAndReturnIdsList, one entry per
 * entity.
 */
public final class ConversationDaoImpl implements MessageDao {
    /**
     * Shared by every method for transactions and queries, and every statement below is tied to
     * it.
     */
    private final RoomDatabase db;
    /**
     * Writes whole Conversation rows and is used only by insertAll and insertAllAsync.
     */
    private final EntityInsertionAdapter<Conversation> insertAdapter;
    /**
     * Deletes all rows for one otherId and is used only by countUnread.
     */
    private final SharedSQLiteStatement deleteOtherStatement;
    /**
     * Deletes by otherId and localId and is used by both markRead and deleteMessage.
     */
    private final SharedSQLiteStatement deleteLocalStatement;
    /**
     * Rewrites text, url, thumbUrl, msgId and timestamp of matching rows and is used by
     * insertAsync, and through it by updateSentMessage.
     */
    private final SharedSQLiteStatement updateMessageStatement;
    /**
     * Sets url and thumbUrl of matching rows and is used only by updateContent.
     */
    private final SharedSQLiteStatement updateUrlStatement;
    /**
     * Sets voiceStatus by otherId and msgId and is used only by markVoiceRead.
     */
    private final SharedSQLiteStatement updateVoiceStatement;
    /**
     * Used only by deleteByConversationAsync, and through it by clearMessages.
     */
    private final SharedSQLiteStatement updateFlagStatement;

    /**
     * Only builds objects: Room asks for each createQuery string when the statement is acquired,
     * so no database work happens here.
     */
    public ConversationDaoImpl(final RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<Conversation>(database) {
            // The column order here sets bind positions 1 to 23 below: 23 columns and 23
            // placeholders, which must change together.
            @Override
            protected String createQuery() {
                // An id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR REPLACE INTO `conversation_info` (`id`,`msgId`,`localId`,`type`,`timestamp`,`text`,`userId`,`otherId`,`otherName`,`otherHead`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`flag`,`momentId`,`android`,`fromId`,`fromName`,`fromHead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every position matches the column list in createQuery, so adding or reordering a
            // column means changing both in step.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Conversation entity) {
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getMsgId());
                stmt.bindLong(3, entity.getLocalId());
                stmt.bindLong(4, entity.getType());
                stmt.bindLong(5, entity.getTimestamp());
                // Only text, url, thumbUrl, nickname and headPic have a NULL branch. otherName,
                // otherHead and android go straight to bindString, so the entity must supply
                // non-null strings there.
                if (entity.getText() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getText());
                }
                stmt.bindLong(7, entity.getUserId());
                stmt.bindLong(8, entity.getOtherId());
                stmt.bindString(9, entity.getOtherName());
                stmt.bindString(10, entity.getOtherHead());
                // getAttach and getUser are dereferenced without a check, so each entity must
                // carry both. Their fields fill positions 11 to 20 and 21 to 23.
                final Attachment _attachment = entity.getAttach();
                if (_attachment.getUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _attachment.getUrl());
                }
                if (_attachment.getThumbUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _attachment.getThumbUrl());
                }
                stmt.bindLong(13, _attachment.getFileSize());
                stmt.bindLong(14, _attachment.getWidth());
                stmt.bindLong(15, _attachment.getHeight());
                stmt.bindLong(16, _attachment.getSec());
                stmt.bindLong(17, _attachment.getVoiceStatus());
                stmt.bindLong(18, _attachment.getFlag());
                stmt.bindLong(19, _attachment.getMomentId());
                stmt.bindString(20, _attachment.getAndroid());
                // The sender's useridx, nickname and headPic go into fromId, fromName and
                // fromHead, the same mapping findPage reads back.
                final Conversation.ConversationUser _conversationUser = entity.getUser();
                stmt.bindLong(21, _conversationUser.getUseridx());
                if (_conversationUser.getNickname() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _conversationUser.getNickname());
                }
                if (_conversationUser.getHeadPic() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _conversationUser.getHeadPic());
                }
            }
        };
        this.deleteOtherStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM conversation_info WHERE (otherId = ?)";
                return _query;
            }
        };
        this.deleteLocalStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM conversation_info WHERE (otherId = ? and localId = ?)";
                return _query;
            }
        };
        this.updateMessageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE conversation_info SET text = ?, url = ?, thumbUrl = ?, msgId = ?, timestamp=? WHERE otherId = ? and localId = ?";
                return _query;
            }
        };
        this.updateUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE conversation_info SET url = ?, thumbUrl = ? WHERE otherId = ? and localId = ?";
                return _query;
            }
        };
        this.updateVoiceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The new voiceStatus is the literal 1, so only the two WHERE values are bound.
                final String _query = "UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = ? and msgId = ?";
                return _query;
            }
        };
        this.updateFlagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Sets bit 1 of the flag on the messages sent by the user to this peer
                final String _query = "UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = ? and fromId == userId";
                return _query;
            }
        };
    }

    // This DAO needs no type converters
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every row whose otherId equals the argument and returns the count from
     * executeUpdateDelete. With no matching rows it returns 0 and nothing changes. It runs on the
     * calling thread.
     */
    @Override
    public int countUnread(final long otherId) {
        // Fails at once if a suspending Room transaction is open, rather than running this
        // blocking write inside it.
        db.assertNotSuspendingTransaction();
        // Binding happens before the try, and release in the outer finally always pairs with this
        // acquire.
        final SupportSQLiteStatement _stmt = deleteOtherStatement.acquire();
        _stmt.bindLong(1, otherId);
        try {
            // endTransaction sits in the inner finally, so it follows beginTransaction even when executeUpdateDelete throws. setTransactionSuccessful is reached only
            // when executeUpdateDelete returns.
            db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return _result;
            } finally {
                db.endTransaction();
            }
        } finally {
            // The statement goes back through release in the outer finally, after endTransaction, on every path,
            // including a throw.
            deleteOtherStatement.release(_stmt);
        }
    }

    /**
     * Does not delete anything. It sets bit 1 of flag on the peer's rows where fromId equals
     * userId and emits the number of rows changed. Example: flag 2 becomes 3, flag 3 stays 3, and
     * a row with fromId 7 and userId 9 is left alone.
     */
    @Override
    public Single<Integer> deleteByConversationAsync(final long otherId) {
        // Nothing runs until subscription. Each subscription acquires, binds and releases the
        // statement again, so the same Single can be subscribed more than once, on whatever thread
        // subscribes.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateFlagStatement.acquire();
                _stmt.bindLong(1, otherId);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateFlagStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Returns up to 20 rows for one otherId, highest id first. The first argument is matched
     * against otherId and the second is used as the OFFSET, not the page size. Offset 0 gives the
     * 20 highest ids, offset 40 skips 40 rows and gives the next 20, and an offset past the end
     * gives an empty list.
     */
    @Override
    public Object findPage(final long userId, final int limit,
            final Continuation<? super List<Conversation>> _cont) {
        // limit 20 is a literal in the SQL, so only otherId and the offset are parameters.
        final String _sql = "SELECT * FROM conversation_info WHERE (otherId = ?) order by id desc limit 20 offset ?";
        // Takes a pooled query with two argument slots, which must be released exactly once, as
        // the finally in call does.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _query.bindLong(_argIndex, userId);
        _argIndex = 2;
        _query.bindLong(_argIndex, limit);
        // The signal goes only to CoroutinesRoom.execute; DBUtil.query below is passed null
        // instead.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction wraps this read. The returned Object is the suspend-call
        // result, and the list resumes _cont.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _query, false, null);
                try {
                    // Indices are looked up once per query. getColumnIndexOrThrow throws if a
                    // column is absent, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
                    final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
                    final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfSec = CursorUtil.getColumnIndexOrThrow(_cursor, "sec");
                    final int _cursorIndexOfVoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceStatus");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
                    final int _cursorIndexOfAndroid = CursorUtil.getColumnIndexOrThrow(_cursor, "android");
                    final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
                    final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
                    final int _cursorIndexOfFromHead = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHead");
                    // getCount sizes the list up front, and the LIMIT keeps it at 20 or fewer.
                    final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Conversation _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpMsgId;
                        _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                        final long _tmpLocalId;
                        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpText;
                        // Only text, url, thumbUrl, fromName and fromHead are checked with isNull.
                        // The other columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final long _tmpOtherId;
                        _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                        final String _tmpOtherName;
                        _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
                        final String _tmpOtherHead;
                        _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpThumbUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                            _tmpThumbUrl = null;
                        } else {
                            _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                        }
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpSec;
                        _tmpSec = _cursor.getInt(_cursorIndexOfSec);
                        final int _tmpVoiceStatus;
                        _tmpVoiceStatus = _cursor.getInt(_cursorIndexOfVoiceStatus);
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final int _tmpMomentId;
                        _tmpMomentId = _cursor.getInt(_cursorIndexOfMomentId);
                        final String _tmpAndroid;
                        _tmpAndroid = _cursor.getString(_cursorIndexOfAndroid);
                        final Attachment _tmpAttach;
                        // The columns url through android become one Attachment, in the
                        // constructor's argument order.
                        _tmpAttach = new Attachment(_tmpUrl, _tmpThumbUrl, _tmpFileSize, _tmpWidth, _tmpHeight, _tmpSec, _tmpVoiceStatus, _tmpFlag, _tmpMomentId, _tmpAndroid);
                        final long _tmpUseridx;
                        // fromId, fromName and fromHead rebuild the ConversationUser, the reverse
                        // of positions 21 to 23 in bind.
                        _tmpUseridx = _cursor.getLong(_cursorIndexOfFromId);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfFromName)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfFromName);
                        }
                        final String _tmpHeadPic;
                        if (_cursor.isNull(_cursorIndexOfFromHead)) {
                            _tmpHeadPic = null;
                        } else {
                            _tmpHeadPic = _cursor.getString(_cursorIndexOfFromHead);
                        }
                        final Conversation.ConversationUser _tmpUser;
                        _tmpUser = new Conversation.ConversationUser(_tmpUseridx, _tmpNickname, _tmpHeadPic);
                        // The constructor takes attach and user before userId, otherId, otherName
                        // and otherHead, an order that differs from the column order.
                        _item = new Conversation(_tmpId, _tmpMsgId, _tmpLocalId, _tmpType, _tmpTimestamp, _tmpText, _tmpAttach, _tmpUser, _tmpUserId, _tmpOtherId, _tmpOtherName, _tmpOtherHead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if a column read throws. Once released, _query goes back to the
                    // pool and must not be touched again.
                    _cursor.close();
                    _query.release();
                }
            }
        }, _cont);
    }

    /**
     * Inserts nothing. It updates rows matched by otherId and localId, overwriting text, url,
     * thumbUrl, msgId and timestamp, and emits the number of rows changed, 0 if none match. Null
     * strings are written as NULL.
     */
    @Override
    public Single<Integer> insertAsync(final long otherId, final long localId, final String text,
            final String url, final String thumbUrl, final long msgId, final long timestamp) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateMessageStatement.acquire();
                // Arguments follow the SQL: the five SET values at 1 to 5, then otherId and
                // localId at 6 and 7 for the WHERE clause.
                int _argIndex = 1;
                if (text == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, text);
                }
                _argIndex = 2;
                if (url == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, url);
                }
                _argIndex = 3;
                if (thumbUrl == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, thumbUrl);
                }
                _argIndex = 4;
                _stmt.bindLong(_argIndex, msgId);
                _argIndex = 5;
                _stmt.bindLong(_argIndex, timestamp);
                _argIndex = 6;
                _stmt.bindLong(_argIndex, otherId);
                _argIndex = 7;
                _stmt.bindLong(_argIndex, localId);
                // Same ordering as countUnread: endTransaction in the inner finally, release in
                // the outer one, so a failed update is neither committed nor left holding the
                // statement.
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateMessageStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Sets voiceStatus to 1 where otherId matches the first argument and msgId matches the second.
     * The second argument is bound to msgId. A repeat call still counts the matched row even
     * though the value stays 1.
     */
    @Override
    public Single<Integer> markVoiceRead(final long otherId, final long localId) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateVoiceStatement.acquire();
                _stmt.bindLong(1, otherId);
                _stmt.bindLong(2, localId);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateVoiceStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Writes text into the url column and url into the thumbUrl column, following the bind order
     * against the SQL, for rows matched by otherId and localId. The continuation receives the
     * count of changed rows.
     */
    @Override
    public Object updateContent(final long otherId, final long localId, final String text,
            final String url, final Continuation<? super Integer> _cont) {
        // true makes CoroutinesRoom wrap the Callable in its own transaction, so the
        // beginTransaction below nests inside it and commits only when the outer one does.
        return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateUrlStatement.acquire();
                int _argIndex = 1;
                if (text == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, text);
                }
                _argIndex = 2;
                if (url == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, url);
                }
                _argIndex = 3;
                _stmt.bindLong(_argIndex, otherId);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, localId);
                try {
                    db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateUrlStatement.release(_stmt);
                }
            }
        }, _cont);
    }

    /**
     * A suspending batch write through the INSERT OR REPLACE adapter. The result holds one row id
     * per array element, in array order, and an empty array gives an empty list.
     */
    @Override
    public Object insertAll(final Conversation[] msgInfoArr,
            final Continuation<? super List<Long>> _cont) {
        // true adds an outer transaction from CoroutinesRoom around the explicit one in call.
        return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Every entity in the array goes through insertAndReturnIdsList between a single beginTransaction and endTransaction. If any one
                // throws, setTransactionSuccessful is skipped for the whole batch.
                db.beginTransaction();
                try {
                    // A row that clashes with an existing unique key is replaced rather than
                    // rejected, so writing an entity with id 5 again overwrites row 5.
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(msgInfoArr);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, _cont);
    }

    /**
     * Deletes rows whose otherId and localId equal the arguments, with the second argument in the
     * localId slot. It shares its statement with deleteMessage, so markRead(a, b) and
     * deleteMessage(a, b) have the same effect.
     */
    @Override
    public int markRead(final long otherId, final long msgId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteLocalStatement.acquire();
        _stmt.bindLong(1, otherId);
        _stmt.bindLong(2, msgId);
        try {
            db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return _result;
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteLocalStatement.release(_stmt);
        }
    }

    /**
     * The Rx counterpart of insertAll: the same adapter and the same ids list, but with no
     * CoroutinesRoom wrapper. The explicit transaction in call is the only one, and it runs on the
     * subscribing thread.
     */
    @Override
    public Single<List<Long>> insertAllAsync(final Conversation... msgInfoArr) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Same batch rule as insertAll: one beginTransaction, one insertAndReturnIdsList over the whole array, and setTransactionSuccessful only if it
                // returns.
                db.beginTransaction();
                try {
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(msgInfoArr);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /**
     * Blocking delete of the rows matching both otherId and localId. It returns how many were
     * removed, 0 when none match.
     */
    @Override
    public int deleteMessage(final long otherId, final long localId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteLocalStatement.acquire();
        _stmt.bindLong(1, otherId);
        _stmt.bindLong(2, localId);
        try {
            db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return _result;
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteLocalStatement.release(_stmt);
        }
    }

    /**
     * Passes every argument unchanged to insertAsync, so it emits the row count from the same
     * UPDATE. Each call builds a new Single.
     */
    @Override
    public Single<Integer> updateSentMessage(final long otherId, final long localId, final String text,
            final String url, final String thumbUrl, final long msgId, final long timestamp) {
        return insertAsync(otherId, localId, text, url, thumbUrl, msgId, timestamp);
    }

    /**
     * Delegates to deleteByConversationAsync, so it sets bit 1 of flag on the peer's sent rows
     * rather than removing them, and emits the number of rows changed.
     */
    @Override
    public Single<Integer> clearMessages(final long otherId) {
        return deleteByConversationAsync(otherId);
    }
}
