package com.evleto.live.room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.data.chat.ChatInfoDaoImpl;
import app.data.chat.ConversationDao;
import app.data.chat.ConversationDaoImpl;
import app.data.chat.MessageDao;

import s0.u_2;

import w0.g_2;
import w0.h_2;

/**
 * Room database with two tables, conversation_info and chat_info. The CREATE statements, the
 * expected column sets in g and the table names given to the InvalidationTracker must be changed
 * together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile MessageDao liveDao;

  private volatile ConversationDao roomDao;

  @Override
  protected h_2 i(s0.h_2 configuration) {
    // The identity hash written into room_master_table below must equal the first hash string
    // passed to this constructor. Update both whenever the schema changes.
    final u_2 openHelper = new u_2(configuration, new u_2.b_2(1) {
      @Override
      public void a(g_2 _db) {
        // Columns marked NOT NULL here are exactly those whose third argument is true in the
        // column map in g. Keep both in step.
        _db.y("CREATE TABLE IF NOT EXISTS `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)");
        // Unique index, so two rows can never share a msgId. It is mirrored by the unique entry
        // added to _indicesConversationInfo in g.
        _db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_info_msgId` ON `conversation_info` (`msgId`)");
        _db.y("CREATE TABLE IF NOT EXISTS `chat_info` (`otherId` INTEGER NOT NULL, `otherHead` TEXT NOT NULL, `otherName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `top` INTEGER NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `android` TEXT NOT NULL, PRIMARY KEY(`otherId`))");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f386db472ec278763c3e728e47a1db23')");
      }

      @Override
      public void b(g_2 _db) {
        // Both tables are dropped with all their rows before any entry of h is called.
        _db.y("DROP TABLE IF EXISTS `conversation_info`");
        _db.y("DROP TABLE IF EXISTS `chat_info`");
        // h may be null, and then nothing else runs. The size is read once, so entries added
        // during the loop are not visited.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // a is assigned before x and the h entries run, so the field is already set when they run.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.x(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        u0.b_2.b(_db);
      }

      @Override
      public u_2.c_2 g(g_2 _db) {
        // The capacities 23 and 20 equal the column counts of the two CREATE statements. In each
        // map the fourth argument is 1 only on the primary key column: id here, otherId for
        // chat_info.
        final HashMap<String, u0.d_2.a_2> _columnsConversationInfo = new HashMap<String, u0.d_2.a_2>(23);
        _columnsConversationInfo.put("id", new u0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsConversationInfo.put("msgId", new u0.d_2.a_2("msgId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("localId", new u0.d_2.a_2("localId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("type", new u0.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("timestamp", new u0.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("text", new u0.d_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("userId", new u0.d_2.a_2("userId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("otherId", new u0.d_2.a_2("otherId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("otherName", new u0.d_2.a_2("otherName", "TEXT", true, 0, null, 1));
        _columnsConversationInfo.put("otherHead", new u0.d_2.a_2("otherHead", "TEXT", true, 0, null, 1));
        _columnsConversationInfo.put("url", new u0.d_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("thumbUrl", new u0.d_2.a_2("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("fileSize", new u0.d_2.a_2("fileSize", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("width", new u0.d_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("height", new u0.d_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("sec", new u0.d_2.a_2("sec", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("voiceStatus", new u0.d_2.a_2("voiceStatus", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("flag", new u0.d_2.a_2("flag", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("momentId", new u0.d_2.a_2("momentId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("android", new u0.d_2.a_2("android", "TEXT", true, 0, null, 1));
        _columnsConversationInfo.put("fromId", new u0.d_2.a_2("fromId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("fromName", new u0.d_2.a_2("fromName", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("fromHead", new u0.d_2.a_2("fromHead", "TEXT", false, 0, null, 1));
        final HashSet<u0.d_2.c_2> _foreignKeysConversationInfo = new HashSet<u0.d_2.c_2>(0);
        final HashSet<u0.d_2.e_2> _indicesConversationInfo = new HashSet<u0.d_2.e_2>(1);
        _indicesConversationInfo.add(new u0.d_2.e_2("index_conversation_info_msgId", true, Arrays.asList("msgId"), Arrays.asList("ASC")));
        final u0.d_2 _infoConversationInfo = new u0.d_2("conversation_info", _columnsConversationInfo, _foreignKeysConversationInfo, _indicesConversationInfo);
        // The expected description is compared with what is read back from _db. The first table
        // that differs returns false, so chat_info is not checked when conversation_info fails.
        final u0.d_2 _existingConversationInfo = u0.d_2.a(_db, "conversation_info");
        if (! _infoConversationInfo.equals(_existingConversationInfo)) {
          // The message shows the expected and found descriptions, so a mismatch can be read off
          // directly.
          return new u_2.c_2(false, "conversation_info(com.evleto.live.model.Conversation).\n"
                  + " Expected:\n" + _infoConversationInfo + "\n"
                  + " Found:\n" + _existingConversationInfo);
        }
        final HashMap<String, u0.d_2.a_2> _columnsChatInfo = new HashMap<String, u0.d_2.a_2>(20);
        _columnsChatInfo.put("otherId", new u0.d_2.a_2("otherId", "INTEGER", true, 1, null, 1));
        _columnsChatInfo.put("otherHead", new u0.d_2.a_2("otherHead", "TEXT", true, 0, null, 1));
        _columnsChatInfo.put("otherName", new u0.d_2.a_2("otherName", "TEXT", true, 0, null, 1));
        _columnsChatInfo.put("userId", new u0.d_2.a_2("userId", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("fromId", new u0.d_2.a_2("fromId", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("content", new u0.d_2.a_2("content", "TEXT", false, 0, null, 1));
        _columnsChatInfo.put("type", new u0.d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("unreadCount", new u0.d_2.a_2("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("timestamp", new u0.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("top", new u0.d_2.a_2("top", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("url", new u0.d_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsChatInfo.put("thumbUrl", new u0.d_2.a_2("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsChatInfo.put("fileSize", new u0.d_2.a_2("fileSize", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("width", new u0.d_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("height", new u0.d_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("sec", new u0.d_2.a_2("sec", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("voiceStatus", new u0.d_2.a_2("voiceStatus", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("flag", new u0.d_2.a_2("flag", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("momentId", new u0.d_2.a_2("momentId", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("android", new u0.d_2.a_2("android", "TEXT", true, 0, null, 1));
        final HashSet<u0.d_2.c_2> _foreignKeysChatInfo = new HashSet<u0.d_2.c_2>(0);
        // chat_info has no index. Its primary key otherId allows only one row per otherId.
        final HashSet<u0.d_2.e_2> _indicesChatInfo = new HashSet<u0.d_2.e_2>(0);
        final u0.d_2 _infoChatInfo = new u0.d_2("chat_info", _columnsChatInfo, _foreignKeysChatInfo, _indicesChatInfo);
        final u0.d_2 _existingChatInfo = u0.d_2.a(_db, "chat_info");
        if (! _infoChatInfo.equals(_existingChatInfo)) {
          return new u_2.c_2(false, "chat_info(com.evleto.live.model.ChatInfo).\n"
                  + " Expected:\n" + _infoChatInfo + "\n"
                  + " Found:\n" + _existingChatInfo);
        }
        // Reached only when both tables match their expected descriptions.
        return new u_2.c_2(true, null);
      }
    }, "f386db472ec278763c3e728e47a1db23", "aff8c2f53e0ce83b970e0afa4f90561d");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(openHelper).a();
    return configuration.c.a(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker h() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked. A new table must be listed here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation_info","chat_info");
  }

  @Override
  public List<t0.a_2> k(Map<Class<Object>, Object> autoMigrationSpecs) {
    // A new empty list on every call; autoMigrationSpecs is not read.
    return new ArrayList<t0.a_2>();
  }

  @Override
  public Set<Class<Object>> q() {
    return new HashSet<Class<Object>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> r() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type is keyed to the converters of the class its getter builds: MessageDao to
    // ConversationDaoImpl and ConversationDao to ChatInfoDaoImpl.
    _typeConverters.put(MessageDao.class, ConversationDaoImpl.getRequiredConverters());
    _typeConverters.put(ConversationDao.class, ChatInfoDaoImpl.getRequiredConverters());
    return _typeConverters;
  }

  @Override
  public MessageDao getLiveDao() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built
    // instance. The second check under the lock keeps racing threads from building two instances.
    if (liveDao != null) {
      return liveDao;
    } else {
      synchronized(this) {
        if(liveDao == null) {
          liveDao = new ConversationDaoImpl(this);
        }
        return liveDao;
      }
    }
  }

  @Override
  public ConversationDao getRoomDao() {
    // Same pattern as getLiveDao. At most one ChatInfoDaoImpl is built per database object.
    if (roomDao != null) {
      return roomDao;
    } else {
      synchronized(this) {
        if(roomDao == null) {
          roomDao = new ChatInfoDaoImpl(this);
        }
        return roomDao;
      }
    }
  }
}
