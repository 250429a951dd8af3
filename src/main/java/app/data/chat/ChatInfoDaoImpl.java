package app.data.chat;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.evleto.live.model.Attachment;
import com.evleto.live.model.ChatSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

/**
 * Reads and writes ChatSession rows in chat_info, and every WHERE clause matches on otherId. Each
 * row also stores the session's Attachment fields, from url to android, as plain columns.
 */
public final class ChatInfoDaoImpl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatSession> __insertionAdapterOfChatSession;

  private final EntityDeletionOrUpdateAdapter<ChatSession> __updateAdapterOfChatSession;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnread;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearUnread;

  private final SharedSQLiteStatement __preparedStmtOfClearAllUnread;

  public ChatInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatSession = new EntityInsertionAdapter<ChatSession>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder order must match the column list: 20 columns, 20 markers, bound at indices 1
        // to 20 below. OR REPLACE deletes and replaces a row that clashes on a unique key instead
        // of rejecting the insert.
        return "INSERT OR REPLACE INTO `chat_info` (`otherId`,`otherHead`,`otherName`,`userId`,`fromId`,`content`,`type`,`unreadCount`,`timestamp`,`top`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`flag`,`momentId`,`android`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatSession value) {
        stmt.bindLong(1, value.getOtherId());
        stmt.bindString(2, value.getOtherHead());
        stmt.bindString(3, value.getOtherName());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getFromId());
        // Only content, url and thumbUrl get a null branch. otherHead, otherName and android are
        // passed to bindString() without one.
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTimestamp());
        stmt.bindLong(10, value.getTop());
        // getAttach() is dereferenced with no null check, so every ChatSession must carry an
        // Attachment before it is inserted.
        final Attachment _tmpAttach = value.getAttach();
        if (_tmpAttach.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpAttach.getThumbUrl());
        }
        // Attachment fields fill columns 11 to 20 of the same row. The read methods rebuild them
        // into a new Attachment.
        stmt.bindLong(13, _tmpAttach.getFileSize());
        stmt.bindLong(14, _tmpAttach.getWidth());
        stmt.bindLong(15, _tmpAttach.getHeight());
        stmt.bindLong(16, _tmpAttach.getSec());
        stmt.bindLong(17, _tmpAttach.getVoiceStatus());
        stmt.bindLong(18, _tmpAttach.getFlag());
        stmt.bindLong(19, _tmpAttach.getMomentId());
        stmt.bindString(20, _tmpAttach.getAndroid());
      }
    };
    this.__updateAdapterOfChatSession = new EntityDeletionOrUpdateAdapter<ChatSession>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT undoes only this statement's changes when a constraint clashes. Earlier
        // statements in the same transaction are kept.
        return "UPDATE OR ABORT `chat_info` SET `otherId` = ?,`otherHead` = ?,`otherName` = ?,`userId` = ?,`fromId` = ?,`content` = ?,`type` = ?,`unreadCount` = ?,`timestamp` = ?,`top` = ?,`url` = ?,`thumbUrl` = ?,`fileSize` = ?,`width` = ?,`height` = ?,`sec` = ?,`voiceStatus` = ?,`flag` = ?,`momentId` = ?,`android` = ? WHERE `otherId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatSession value) {
        stmt.bindLong(1, value.getOtherId());
        stmt.bindString(2, value.getOtherHead());
        stmt.bindString(3, value.getOtherName());
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getFromId());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTimestamp());
        stmt.bindLong(10, value.getTop());
        // Same rule as for insert: a ChatSession with no Attachment cannot be updated here.
        final Attachment _tmpAttach = value.getAttach();
        if (_tmpAttach.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpAttach.getThumbUrl());
        }
        stmt.bindLong(13, _tmpAttach.getFileSize());
        stmt.bindLong(14, _tmpAttach.getWidth());
        stmt.bindLong(15, _tmpAttach.getHeight());
        stmt.bindLong(16, _tmpAttach.getSec());
        stmt.bindLong(17, _tmpAttach.getVoiceStatus());
        stmt.bindLong(18, _tmpAttach.getFlag());
        stmt.bindLong(19, _tmpAttach.getMomentId());
        stmt.bindString(20, _tmpAttach.getAndroid());
        // The 21st placeholder is the WHERE key: 20 SET columns plus one otherId. The same
        // getOtherId() value is bound at 1 and at 21, so an update can never move a row to a
        // different otherId.
        stmt.bindLong(21, value.getOtherId());
      }
    };
    this.__preparedStmtOfUpdateUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_info SET unreadCount = (unreadCount + ?), timestamp = ? WHERE otherId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_info WHERE otherId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_info SET unreadCount = 0 WHERE otherId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_info SET unreadCount = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatSession... sessions) {
    // endTransaction() sits in finally, so it runs whether or not the adapter call throws. setTransactionSuccessful() is reached only
    // when the adapter call returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatSession.insert(sessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final ChatSession session,
      kotlin.coroutines.Continuation<? super Integer> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        // Same shape as insert: setTransactionSuccessful() only after a normal return, and endTransaction() on every path.
        __db.beginTransaction();
        try {
          int _result = __updateAdapterOfChatSession.handle(session);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The outer finally passes the statement to release() on every path after binding, including when
    // executeUpdateDelete() or setTransactionSuccessful() throws. The inner finally always runs endTransaction().
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<Integer> deleteByIdAsync(final long id) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnread.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUnread.release(_stmt);
        }
      }
    });
  }

  @Override
  public ChatSession findById(final long id) {
    final String _sql = "SELECT * FROM chat_info WHERE otherId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order of SELECT * need not match the
      // insert list.
      final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
      final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
      final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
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
      final ChatSession _result;
      // Only the first row is read. With no matching row the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpOtherId;
        _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
        final String _tmpOtherHead;
        _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
        final String _tmpOtherName;
        _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpFromId;
        _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        final String _tmpContent;
        // content, url and thumbUrl are read behind an isNull check, so a NULL column reaches the
        // model as null. The other columns are read directly.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpTop;
        _tmpTop = _cursor.getInt(_cursorIndexOfTop);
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
        // Constructor order differs from column order. ChatSession takes attach before top,
        // although top is column 10 and the attachment columns come after it.
        final Attachment _tmpAttach = new Attachment(_tmpUrl,_tmpThumbUrl,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpSec,_tmpVoiceStatus,_tmpFlag,_tmpMomentId,_tmpAndroid);
        _result = new ChatSession(_tmpOtherId,_tmpOtherHead,_tmpOtherName,_tmpUserId,_tmpFromId,_tmpContent,_tmpType,_tmpUnreadCount,_tmpTimestamp,_tmpAttach,_tmpTop);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAll(kotlin.coroutines.Continuation<? super List<ChatSession>> continuation) {
    // Pinned order: a row with top 1 and timestamp 100 sorts before one with top 0 and timestamp
    // 300. Rows with equal top are ordered newest timestamp first.
    final String _sql = "SELECT * FROM chat_info order by top desc, timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatSession>>() {
      @Override
      public List<ChatSession> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
          final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
          final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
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
          // The list is sized from getCount(). An empty table yields an empty list, never null.
          final List<ChatSession> _result = new ArrayList<ChatSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSession _item;
            final long _tmpOtherId;
            _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
            final String _tmpOtherHead;
            _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
            final String _tmpOtherName;
            _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpTop;
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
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
            final Attachment _tmpAttach = new Attachment(_tmpUrl,_tmpThumbUrl,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpSec,_tmpVoiceStatus,_tmpFlag,_tmpMomentId,_tmpAndroid);
            _item = new ChatSession(_tmpOtherId,_tmpOtherHead,_tmpOtherName,_tmpUserId,_tmpFromId,_tmpContent,_tmpType,_tmpUnreadCount,_tmpTimestamp,_tmpAttach,_tmpTop);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ChatSession>> observeAll() {
    // Same ordering as findAll: higher top first, then newer timestamp.
    final String _sql = "SELECT * FROM chat_info order by top desc, timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_info"}, false, new Callable<List<ChatSession>>() {
      @Override
      public List<ChatSession> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
          final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
          final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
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
          final List<ChatSession> _result = new ArrayList<ChatSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatSession _item;
            final long _tmpOtherId;
            _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
            final String _tmpOtherHead;
            _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
            final String _tmpOtherName;
            _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpTop;
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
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
            final Attachment _tmpAttach = new Attachment(_tmpUrl,_tmpThumbUrl,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpSec,_tmpVoiceStatus,_tmpFlag,_tmpMomentId,_tmpAndroid);
            _item = new ChatSession(_tmpOtherId,_tmpOtherHead,_tmpOtherName,_tmpUserId,_tmpFromId,_tmpContent,_tmpType,_tmpUnreadCount,_tmpTimestamp,_tmpAttach,_tmpTop);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is built once outside call() and shared by every run of it. For that reason
      // it is released here and not in call()'s finally.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChatSession> observeById(final long id) {
    final String _sql = "SELECT * FROM chat_info WHERE otherId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the callable is created, so every run of call() queries the
    // same otherId.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_info"}, false, new Callable<ChatSession>() {
      @Override
      public ChatSession call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "otherId");
          final int _cursorIndexOfOtherHead = CursorUtil.getColumnIndexOrThrow(_cursor, "otherHead");
          final int _cursorIndexOfOtherName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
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
          final ChatSession _result;
          if(_cursor.moveToFirst()) {
            final long _tmpOtherId;
            _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
            final String _tmpOtherHead;
            _tmpOtherHead = _cursor.getString(_cursorIndexOfOtherHead);
            final String _tmpOtherName;
            _tmpOtherName = _cursor.getString(_cursorIndexOfOtherName);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpFromId;
            _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpTop;
            _tmpTop = _cursor.getInt(_cursorIndexOfTop);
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
            final Attachment _tmpAttach = new Attachment(_tmpUrl,_tmpThumbUrl,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpSec,_tmpVoiceStatus,_tmpFlag,_tmpMomentId,_tmpAndroid);
            _result = new ChatSession(_tmpOtherId,_tmpOtherHead,_tmpOtherName,_tmpUserId,_tmpFromId,_tmpContent,_tmpType,_tmpUnreadCount,_tmpTimestamp,_tmpAttach,_tmpTop);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement outlives each call(), so it is released only here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converters are needed, because every column is bound and read as a primitive or a String.
   * Collections.emptyList() is immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
