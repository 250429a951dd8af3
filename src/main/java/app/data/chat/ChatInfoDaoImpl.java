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

import s0.a0_2;
import s0.j_2;
import s0.k_2;
import s0.s_2;
import s0.v_2;

import u0.a_2;
import u0.b_2;

import yb.m_2;

/**
 * Reads and writes ChatSession rows in chat_info, and every WHERE clause matches on otherId. Each
 * row also stores the session's Attachment fields, from url to android, as plain columns.
 */
public final class ChatInfoDaoImpl implements ConversationDao {
  private final s_2 __db;

  private final k_2<ChatSession> __insertionAdapterOfChatSession;

  private final j_2<ChatSession> __updateAdapterOfChatSession;

  private final a0_2 __preparedStmtOfUpdateUnread;

  private final a0_2 __preparedStmtOfDelete;

  private final a0_2 __preparedStmtOfClearUnread;

  private final a0_2 __preparedStmtOfClearAllUnread;

  public ChatInfoDaoImpl(s_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatSession = new k_2<ChatSession>(__db) {
      @Override
      protected String e() {
        // Placeholder order must match the column list: 20 columns, 20 markers, bound at indices 1
        // to 20 below. OR REPLACE deletes and replaces a row that clashes on a unique key instead
        // of rejecting the insert.
        return "INSERT OR REPLACE INTO `chat_info` (`otherId`,`otherHead`,`otherName`,`userId`,`fromId`,`content`,`type`,`unreadCount`,`timestamp`,`top`,`url`,`thumbUrl`,`fileSize`,`width`,`height`,`sec`,`voiceStatus`,`flag`,`momentId`,`android`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(w0.k_2 stmt, ChatSession value) {
        stmt.a0(1, value.getOtherId());
        stmt.A(2, value.getOtherHead());
        stmt.A(3, value.getOtherName());
        stmt.a0(4, value.getUserId());
        stmt.a0(5, value.getFromId());
        // Only content, url and thumbUrl get a null branch. otherHead, otherName and android are
        // passed to A() without one.
        if (value.getContent() == null) {
          stmt.A0(6);
        } else {
          stmt.A(6, value.getContent());
        }
        stmt.a0(7, value.getType());
        stmt.a0(8, value.getUnreadCount());
        stmt.a0(9, value.getTimestamp());
        stmt.a0(10, value.getTop());
        // getAttach() is dereferenced with no null check, so every ChatSession must carry an
        // Attachment before it is inserted.
        final Attachment _tmpAttach = value.getAttach();
        if (_tmpAttach.getUrl() == null) {
          stmt.A0(11);
        } else {
          stmt.A(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
          stmt.A0(12);
        } else {
          stmt.A(12, _tmpAttach.getThumbUrl());
        }
        // Attachment fields fill columns 11 to 20 of the same row. The read methods rebuild them
        // into a new Attachment.
        stmt.a0(13, _tmpAttach.getFileSize());
        stmt.a0(14, _tmpAttach.getWidth());
        stmt.a0(15, _tmpAttach.getHeight());
        stmt.a0(16, _tmpAttach.getSec());
        stmt.a0(17, _tmpAttach.getVoiceStatus());
        stmt.a0(18, _tmpAttach.getFlag());
        stmt.a0(19, _tmpAttach.getMomentId());
        stmt.A(20, _tmpAttach.getAndroid());
      }
    };
    this.__updateAdapterOfChatSession = new j_2<ChatSession>(__db) {
      @Override
      protected String e() {
        // OR ABORT undoes only this statement's changes when a constraint clashes. Earlier
        // statements in the same transaction are kept.
        return "UPDATE OR ABORT `chat_info` SET `otherId` = ?,`otherHead` = ?,`otherName` = ?,`userId` = ?,`fromId` = ?,`content` = ?,`type` = ?,`unreadCount` = ?,`timestamp` = ?,`top` = ?,`url` = ?,`thumbUrl` = ?,`fileSize` = ?,`width` = ?,`height` = ?,`sec` = ?,`voiceStatus` = ?,`flag` = ?,`momentId` = ?,`android` = ? WHERE `otherId` = ?";
      }

      @Override
      protected void i(w0.k_2 stmt, ChatSession value) {
        stmt.a0(1, value.getOtherId());
        stmt.A(2, value.getOtherHead());
        stmt.A(3, value.getOtherName());
        stmt.a0(4, value.getUserId());
        stmt.a0(5, value.getFromId());
        if (value.getContent() == null) {
          stmt.A0(6);
        } else {
          stmt.A(6, value.getContent());
        }
        stmt.a0(7, value.getType());
        stmt.a0(8, value.getUnreadCount());
        stmt.a0(9, value.getTimestamp());
        stmt.a0(10, value.getTop());
        // Same rule as for insert: a ChatSession with no Attachment cannot be updated here.
        final Attachment _tmpAttach = value.getAttach();
        if (_tmpAttach.getUrl() == null) {
          stmt.A0(11);
        } else {
          stmt.A(11, _tmpAttach.getUrl());
        }
        if (_tmpAttach.getThumbUrl() == null) {
          stmt.A0(12);
        } else {
          stmt.A(12, _tmpAttach.getThumbUrl());
        }
        stmt.a0(13, _tmpAttach.getFileSize());
        stmt.a0(14, _tmpAttach.getWidth());
        stmt.a0(15, _tmpAttach.getHeight());
        stmt.a0(16, _tmpAttach.getSec());
        stmt.a0(17, _tmpAttach.getVoiceStatus());
        stmt.a0(18, _tmpAttach.getFlag());
        stmt.a0(19, _tmpAttach.getMomentId());
        stmt.A(20, _tmpAttach.getAndroid());
        // The 21st placeholder is the WHERE key: 20 SET columns plus one otherId. The same
        // getOtherId() value is bound at 1 and at 21, so an update can never move a row to a
        // different otherId.
        stmt.a0(21, value.getOtherId());
      }
    };
    this.__preparedStmtOfUpdateUnread = new a0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE chat_info SET unreadCount = (unreadCount + ?), timestamp = ? WHERE otherId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new a0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM chat_info WHERE otherId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnread = new a0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE chat_info SET unreadCount = 0 WHERE otherId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllUnread = new a0_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE chat_info SET unreadCount = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatSession... sessions) {
    // j() sits in finally, so it runs whether or not the adapter call throws. D() is reached only
    // when the adapter call returns normally.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfChatSession.j(sessions);
      __db.D();
    } finally {
      __db.j();
    }
  }

  @Override
  public Object update(final ChatSession session,
      wc.d_2<? super Integer> continuation) {
    return s0.f_2.b(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        // Same shape as insert: D() only after a normal return, and j() on every path.
        __db.e();
        try {
          int _result = __updateAdapterOfChatSession.j(session);
          __db.D();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, continuation);
  }

  @Override
  public int deleteById(final long id) {
    __db.d();
    final w0.k_2 _stmt = __preparedStmtOfDelete.b();
    int _argIndex = 1;
    _stmt.a0(_argIndex, id);
    // The outer finally passes the statement to h() on every path after binding, including when
    // E() or D() throws. The inner finally always runs j().
    try {
      __db.e();
      try {
        final int _result = _stmt.E();
        __db.D();
        return _result;
      } finally {
        __db.j();
      }
    } finally {
      __preparedStmtOfDelete.h(_stmt);
    }
  }

  @Override
  public m_2<Integer> deleteByIdAsync(final long id) {
    return m_2.c(new Callable<Integer>() {
      @Override
      public Integer call() {
        final w0.k_2 _stmt = __preparedStmtOfClearUnread.b();
        int _argIndex = 1;
        _stmt.a0(_argIndex, id);
        try {
          __db.e();
          try {
            final Integer _result = _stmt.E();
            __db.D();
            return _result;
          } finally {
            __db.j();
          }
        } finally {
          __preparedStmtOfClearUnread.h(_stmt);
        }
      }
    });
  }

  @Override
  public ChatSession findById(final long id) {
    final String _sql = "SELECT * FROM chat_info WHERE otherId = ?";
    final v_2 _statement = v_2.j(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, id);
    __db.d();
    final Cursor _cursor = b_2.c(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the column order of SELECT * need not match the
      // insert list.
      final int _cursorIndexOfOtherId = a_2.e(_cursor, "otherId");
      final int _cursorIndexOfOtherHead = a_2.e(_cursor, "otherHead");
      final int _cursorIndexOfOtherName = a_2.e(_cursor, "otherName");
      final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
      final int _cursorIndexOfFromId = a_2.e(_cursor, "fromId");
      final int _cursorIndexOfContent = a_2.e(_cursor, "content");
      final int _cursorIndexOfType = a_2.e(_cursor, "type");
      final int _cursorIndexOfUnreadCount = a_2.e(_cursor, "unreadCount");
      final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
      final int _cursorIndexOfTop = a_2.e(_cursor, "top");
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
      _statement.p();
    }
  }

  @Override
  public Object findAll(wc.d_2<? super List<ChatSession>> continuation) {
    // Pinned order: a row with top 1 and timestamp 100 sorts before one with top 0 and timestamp
    // 300. Rows with equal top are ordered newest timestamp first.
    final String _sql = "SELECT * FROM chat_info order by top desc, timestamp desc";
    final v_2 _statement = v_2.j(_sql, 0);
    final CancellationSignal _cancellationSignal = b_2.a();
    return s0.f_2.a(__db, false, _cancellationSignal, new Callable<List<ChatSession>>() {
      @Override
      public List<ChatSession> call() {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOtherId = a_2.e(_cursor, "otherId");
          final int _cursorIndexOfOtherHead = a_2.e(_cursor, "otherHead");
          final int _cursorIndexOfOtherName = a_2.e(_cursor, "otherName");
          final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
          final int _cursorIndexOfFromId = a_2.e(_cursor, "fromId");
          final int _cursorIndexOfContent = a_2.e(_cursor, "content");
          final int _cursorIndexOfType = a_2.e(_cursor, "type");
          final int _cursorIndexOfUnreadCount = a_2.e(_cursor, "unreadCount");
          final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
          final int _cursorIndexOfTop = a_2.e(_cursor, "top");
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
          _statement.p();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ChatSession>> observeAll() {
    // Same ordering as findAll: higher top first, then newer timestamp.
    final String _sql = "SELECT * FROM chat_info order by top desc, timestamp desc";
    final v_2 _statement = v_2.j(_sql, 0);
    return __db.n().e(new String[]{"chat_info"}, false, new Callable<List<ChatSession>>() {
      @Override
      public List<ChatSession> call() {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOtherId = a_2.e(_cursor, "otherId");
          final int _cursorIndexOfOtherHead = a_2.e(_cursor, "otherHead");
          final int _cursorIndexOfOtherName = a_2.e(_cursor, "otherName");
          final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
          final int _cursorIndexOfFromId = a_2.e(_cursor, "fromId");
          final int _cursorIndexOfContent = a_2.e(_cursor, "content");
          final int _cursorIndexOfType = a_2.e(_cursor, "type");
          final int _cursorIndexOfUnreadCount = a_2.e(_cursor, "unreadCount");
          final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
          final int _cursorIndexOfTop = a_2.e(_cursor, "top");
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
        _statement.p();
      }
    });
  }

  @Override
  public LiveData<ChatSession> observeById(final long id) {
    final String _sql = "SELECT * FROM chat_info WHERE otherId = ?";
    final v_2 _statement = v_2.j(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the callable is created, so every run of call() queries the
    // same otherId.
    _statement.a0(_argIndex, id);
    return __db.n().e(new String[]{"chat_info"}, false, new Callable<ChatSession>() {
      @Override
      public ChatSession call() {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOtherId = a_2.e(_cursor, "otherId");
          final int _cursorIndexOfOtherHead = a_2.e(_cursor, "otherHead");
          final int _cursorIndexOfOtherName = a_2.e(_cursor, "otherName");
          final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
          final int _cursorIndexOfFromId = a_2.e(_cursor, "fromId");
          final int _cursorIndexOfContent = a_2.e(_cursor, "content");
          final int _cursorIndexOfType = a_2.e(_cursor, "type");
          final int _cursorIndexOfUnreadCount = a_2.e(_cursor, "unreadCount");
          final int _cursorIndexOfTimestamp = a_2.e(_cursor, "timestamp");
          final int _cursorIndexOfTop = a_2.e(_cursor, "top");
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
        _statement.p();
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
