package app.data.chat;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.evleto.live.model.Attachment;
import com.evleto.live.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import s0.a0_2;
import s0.f_2;
import s0.k_2;
import s0.s_2;
import s0.v_2;

import u0.a_2;
import u0.b_2;

import wc.d_2;

import yb.m_2;

/**
 * Reads and writes rows of conversation_info. Each write method binds one fixed SQL string from
 * its a0_2 and returns the int from E. The insert methods return the list from k, one entry per
 * entity.
 */
public final class ConversationDaoImpl implements MessageDao {
    private final s_2 db;
    private final k_2<Conversation> insertAdapter;
    private final a0_2 deleteOtherStatement;
    private final a0_2 deleteLocalStatement;
    private final a0_2 updateMessageStatement;
    private final a0_2 updateUrlStatement;
    private final a0_2 updateVoiceStatement;
    private final a0_2 updateFlagStatement;

    public ConversationDaoImpl(final s_2 database) {
        db = database;
        insertAdapter = new k_2<Conversation>(database) {
            @Override
            protected String e() {
                // An id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR REPLACE INTO `conversation_info` (`id`,`msgId`,`localId`,`type`,`timestamp`,`text`,`userId`,`otherId`,`otherName`,`otherHead`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`flag`,`momentId`,`android`,`fromId`,`fromName`,`fromHead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final w0.k_2 stmt, final Conversation entity) {
                stmt.a0(1, entity.getId());
                stmt.a0(2, entity.getMsgId());
                stmt.a0(3, entity.getLocalId());
                stmt.a0(4, entity.getType());
                stmt.a0(5, entity.getTimestamp());
                if (entity.getText() == null) {
                    stmt.A0(6);
                } else {
                    stmt.A(6, entity.getText());
                }
                stmt.a0(7, entity.getUserId());
                stmt.a0(8, entity.getOtherId());
                // otherName, otherHead and android are bound here without a null check and read
                // back with getString without isNull. These columns are handled as never null.
                stmt.A(9, entity.getOtherName());
                stmt.A(10, entity.getOtherHead());
                // getAttach() and, further down, getUser() are used without a null check, so an
                // entity with either one null cannot be bound.
                final Attachment _attachment = entity.getAttach();
                if (_attachment.getUrl() == null) {
                    stmt.A0(11);
                } else {
                    stmt.A(11, _attachment.getUrl());
                }
                if (_attachment.getThumbUrl() == null) {
                    stmt.A0(12);
                } else {
                    stmt.A(12, _attachment.getThumbUrl());
                }
                stmt.a0(13, _attachment.getFileSize());
                stmt.a0(14, _attachment.getWidth());
                stmt.a0(15, _attachment.getHeight());
                stmt.a0(16, _attachment.getSec());
                stmt.a0(17, _attachment.getVoiceStatus());
                stmt.a0(18, _attachment.getFlag());
                stmt.a0(19, _attachment.getMomentId());
                stmt.A(20, _attachment.getAndroid());
                final Conversation.ConversationUser _conversationUser = entity.getUser();
                stmt.a0(21, _conversationUser.getUseridx());
                if (_conversationUser.getNickname() == null) {
                    stmt.A0(22);
                } else {
                    stmt.A(22, _conversationUser.getNickname());
                }
                if (_conversationUser.getHeadPic() == null) {
                    stmt.A0(23);
                } else {
                    stmt.A(23, _conversationUser.getHeadPic());
                }
            }
        };
        this.deleteOtherStatement = new a0_2(database) {
            @Override
            public String e() {
                final String _query = "DELETE FROM conversation_info WHERE (otherId = ?)";
                return _query;
            }
        };
        this.deleteLocalStatement = new a0_2(database) {
            @Override
            public String e() {
                final String _query = "DELETE FROM conversation_info WHERE (otherId = ? and localId = ?)";
                return _query;
            }
        };
        this.updateMessageStatement = new a0_2(database) {
            @Override
            public String e() {
                final String _query = "UPDATE conversation_info SET text = ?, url = ?, thumbUrl = ?, msgId = ?, timestamp=? WHERE otherId = ? and localId = ?";
                return _query;
            }
        };
        this.updateUrlStatement = new a0_2(database) {
            @Override
            public String e() {
                final String _query = "UPDATE conversation_info SET url = ?, thumbUrl = ? WHERE otherId = ? and localId = ?";
                return _query;
            }
        };
        this.updateVoiceStatement = new a0_2(database) {
            @Override
            public String e() {
                final String _query = "UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = ? and msgId = ?";
                return _query;
            }
        };
        // flag | 1 sets only the lowest bit and keeps the others, so running it again changes
        // nothing. Only rows where fromId equals userId are touched.
        this.updateFlagStatement = new a0_2(database) {
            @Override
            public String e() {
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

    @Override
    public int countUnread(final long otherId) {
        db.d();
        final w0.k_2 _stmt = deleteOtherStatement.b();
        _stmt.a0(1, otherId);
        try {
            // j sits in the inner finally, so it follows e even when E throws. D is reached only
            // when E returns.
            db.e();
            try {
                final int _result = _stmt.E();
                db.D();
                return _result;
            } finally {
                db.j();
            }
        } finally {
            // The statement goes back through h in the outer finally, after j, on every path,
            // including a throw.
            deleteOtherStatement.h(_stmt);
        }
    }

    @Override
    public m_2<Integer> deleteByConversationAsync(final long otherId) {
        return m_2.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final w0.k_2 _stmt = updateFlagStatement.b();
                _stmt.a0(1, otherId);
                try {
                    db.e();
                    try {
                        final Integer _result = _stmt.E();
                        db.D();
                        return _result;
                    } finally {
                        db.j();
                    }
                } finally {
                    updateFlagStatement.h(_stmt);
                }
            }
        });
    }

    @Override
    public Object findPage(final long userId, final int limit,
            final d_2<? super List<Conversation>> _cont) {
        // Page size is fixed at 20, and the second argument is bound to OFFSET, so limit acts as a
        // row offset. With limit 40 the query returns the 41st to 60th rows for this peer, newest
        // id first.
        final String _sql = "SELECT * FROM conversation_info WHERE (otherId = ?) order by id desc limit 20 offset ?";
        final v_2 _query = v_2.j(_sql, 2);
        int _argIndex = 1;
        // The userId argument is matched against the otherId column, not the userId column.
        _query.a0(_argIndex, userId);
        _argIndex = 2;
        _query.a0(_argIndex, limit);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.a(db, false, _cancellationSignal, new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() throws Exception {
                final Cursor _cursor = b_2.c(db, _query, false, null);
                try {
                    // Column positions are looked up once by name before the loop, so the column
                    // order of SELECT * does not matter.
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfMsgId = a_2.e(_cursor, "msgId");
                    final int _cursorIndexOfLocalId = a_2.e(_cursor, "localId");
                    final int _cursorIndexOfType = a_2.e(_cursor, "type");
                    final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
                    final int _cursorIndexOfText = a_2.e(_cursor, "text");
                    final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
                    final int _cursorIndexOfOtherId = a_2.e(_cursor, "otherId");
                    final int _cursorIndexOfOtherName = a_2.e(_cursor, "otherName");
                    final int _cursorIndexOfOtherHead = a_2.e(_cursor, "otherHead");
                    final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
                    final int _cursorIndexOfThumbUrl = a_2.e(_cursor, "thumbUrl");
                    final int _cursorIndexOfFileSize = a_2.e(_cursor, "fileSize");
                    final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
                    final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
                    final int _cursorIndexOfSec = a_2.e(_cursor, "sec");
                    final int _cursorIndexOfVoiceStatus = a_2.e(_cursor, "voiceStatus");
                    final int _cursorIndexOfFlag = a_2.e(_cursor, "flag");
                    final int _cursorIndexOfMomentId = a_2.e(_cursor, "momentId");
                    final int _cursorIndexOfAndroid = a_2.e(_cursor, "android");
                    final int _cursorIndexOfFromId = a_2.e(_cursor, "fromId");
                    final int _cursorIndexOfFromName = a_2.e(_cursor, "fromName");
                    final int _cursorIndexOfFromHead = a_2.e(_cursor, "fromHead");
                    // getCount() only sizes the list. An empty result gives an empty list, not
                    // null.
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
                        _tmpAttach = new Attachment(_tmpUrl, _tmpThumbUrl, _tmpFileSize, _tmpWidth, _tmpHeight, _tmpSec, _tmpVoiceStatus, _tmpFlag, _tmpMomentId, _tmpAndroid);
                        final long _tmpUseridx;
                        // fromId, fromName and fromHead rebuild the ConversationUser as useridx,
                        // nickname and headPic, the reverse of placeholders 21 to 23.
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
                        // and otherHead, which is not the column order.
                        _item = new Conversation(_tmpId, _tmpMsgId, _tmpLocalId, _tmpType, _tmpTimestamp, _tmpText, _tmpAttach, _tmpUser, _tmpUserId, _tmpOtherId, _tmpOtherName, _tmpOtherHead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both calls sit in finally, so they run even when a row fails to map.
                    _cursor.close();
                    _query.p();
                }
            }
        }, _cont);
    }

    @Override
    public m_2<Integer> insertAsync(final long otherId, final long localId, final String text,
            final String url, final String thumbUrl, final long msgId, final long timestamp) {
        return m_2.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final w0.k_2 _stmt = updateMessageStatement.b();
                int _argIndex = 1;
                if (text == null) {
                    _stmt.A0(_argIndex);
                } else {
                    _stmt.A(_argIndex, text);
                }
                _argIndex = 2;
                if (url == null) {
                    _stmt.A0(_argIndex);
                } else {
                    _stmt.A(_argIndex, url);
                }
                _argIndex = 3;
                if (thumbUrl == null) {
                    _stmt.A0(_argIndex);
                } else {
                    _stmt.A(_argIndex, thumbUrl);
                }
                _argIndex = 4;
                _stmt.a0(_argIndex, msgId);
                _argIndex = 5;
                _stmt.a0(_argIndex, timestamp);
                _argIndex = 6;
                _stmt.a0(_argIndex, otherId);
                _argIndex = 7;
                _stmt.a0(_argIndex, localId);
                try {
                    db.e();
                    try {
                        final Integer _result = _stmt.E();
                        db.D();
                        return _result;
                    } finally {
                        db.j();
                    }
                } finally {
                    updateMessageStatement.h(_stmt);
                }
            }
        });
    }

    @Override
    public m_2<Integer> deleteAsync(final long otherId, final long localId) {
        return m_2.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final w0.k_2 _stmt = updateVoiceStatement.b();
                _stmt.a0(1, otherId);
                _stmt.a0(2, localId);
                try {
                    db.e();
                    try {
                        final Integer _result = _stmt.E();
                        db.D();
                        return _result;
                    } finally {
                        db.j();
                    }
                } finally {
                    updateVoiceStatement.h(_stmt);
                }
            }
        });
    }

    @Override
    public Object updateContent(final long otherId, final long localId, final String text,
            final String url, final d_2<? super Integer> _cont) {
        return f_2.b(db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final w0.k_2 _stmt = updateUrlStatement.b();
                int _argIndex = 1;
                if (text == null) {
                    _stmt.A0(_argIndex);
                } else {
                    _stmt.A(_argIndex, text);
                }
                _argIndex = 2;
                if (url == null) {
                    _stmt.A0(_argIndex);
                } else {
                    _stmt.A(_argIndex, url);
                }
                _argIndex = 3;
                _stmt.a0(_argIndex, otherId);
                _argIndex = 4;
                _stmt.a0(_argIndex, localId);
                try {
                    db.e();
                    try {
                        final Integer _result = _stmt.E();
                        db.D();
                        return _result;
                    } finally {
                        db.j();
                    }
                } finally {
                    updateUrlStatement.h(_stmt);
                }
            }
        }, _cont);
    }

    @Override
    public Object insertAll(final Conversation[] msgInfoArr,
            final d_2<? super List<Long>> _cont) {
        return f_2.b(db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Every entity in the array goes through k between a single e and j. If any one
                // throws, D is skipped for the whole batch.
                db.e();
                try {
                    final List<Long> _result = insertAdapter.k(msgInfoArr);
                    db.D();
                    return _result;
                } finally {
                    db.j();
                }
            }
        }, _cont);
    }

    @Override
    public int markRead(final long otherId, final long msgId) {
        this.db.d();
        final w0.k_2 _stmt = this.deleteLocalStatement.b();
        _stmt.a0(1, otherId);
        _stmt.a0(2, msgId);
        try {
            db.e();
            try {
                final int _result = _stmt.E();
                db.D();
                return _result;
            } finally {
                db.j();
            }
        } finally {
            deleteLocalStatement.h(_stmt);
        }
    }

    @Override
    public m_2<List<Long>> insertAllAsync(final Conversation... msgInfoArr) {
        return m_2.c(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Same batch rule as insertAll: one e, one k over the whole array, and D only if k
                // returns.
                db.e();
                try {
                    final List<Long> _result = insertAdapter.k(msgInfoArr);
                    db.D();
                    return _result;
                } finally {
                    db.j();
                }
            }
        });
    }
}
