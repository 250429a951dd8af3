/*
 * Builds, checks and opens an SQLite schema of two tables, conversation_info and chat_info, and
 * hands out the DAOs that read them. createOpenHelper gives a RoomOpenHelper a delegate whose
 * hooks create, drop, validate and open the schema. onOpen stores the database in mDatabase and
 * starts invalidation tracking before any user callback runs. clearAllTables empties both tables
 * in one transaction and then compacts the file. Each DAO getter builds its DAO on first use and
 * returns that shared instance afterwards, locking on this database.
 */
package com.evleto.live.room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import app.data.chat.ChatInfoDaoImpl;
import app.data.chat.ConversationDao;
import app.data.chat.ConversationDaoImpl;
import app.data.chat.MessageDao;

import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database with two tables, conversation_info and chat_info. The CREATE statements, the
 * expected column sets in onValidateSchema and the table names given to the InvalidationTracker must be changed
 * together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Set only inside getLiveDao. It is volatile so that a thread reading it outside the lock sees a
   * fully built DAO or null, never a half-built one.
   */
  private volatile MessageDao liveDao;

  /**
   * Set only inside getRoomDao, with the same volatile reasoning as liveDao.
   */
  private volatile ConversationDao roomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The first hash string passed after the delegate is the
    // same value createAllTables writes into room_master_table. RoomOpenHelper compares the stored
    // hash with it on open to tell whether the file's schema matches.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns marked NOT NULL here are exactly those whose third argument is true in the
        // column map in onValidateSchema. Keep both in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `localId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `text` TEXT, `userId` INTEGER NOT NULL, `otherId` INTEGER NOT NULL, `otherName` TEXT NOT NULL, `otherHead` TEXT NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `android` TEXT NOT NULL, `fromId` INTEGER NOT NULL, `fromName` TEXT, `fromHead` TEXT)");
        // Unique index, so two rows can never share a msgId. It is mirrored by the unique entry
        // added to _indicesConversationInfo in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_info_msgId` ON `conversation_info` (`msgId`)");
        // chat_info is keyed by otherId, so it holds at most one row per otherId. Inserting a
        // second row with the same otherId conflicts with the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_info` (`otherId` INTEGER NOT NULL, `otherHead` TEXT NOT NULL, `otherName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `top` INTEGER NOT NULL, `url` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sec` INTEGER NOT NULL, `voiceStatus` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `momentId` INTEGER NOT NULL, `android` TEXT NOT NULL, PRIMARY KEY(`otherId`))");
        // room_master_table holds the single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding another, so rerunning this keeps exactly one identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f386db472ec278763c3e728e47a1db23')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped with all their rows before any entry of mCallbacks is called.
        _db.execSQL("DROP TABLE IF EXISTS `conversation_info`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_info`");
        // mCallbacks may be null, and then nothing else runs. The size is read once, so entries added
        // during the loop are not visited.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // When RoomOpenHelper creates a fresh file, these callbacks run after createAllTables, so
        // they already find both tables.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and the mCallbacks entries run, so the field is already set when they run.
        AppDatabase_Impl.this.mDatabase = _db;
        // Starting the tracker before the callbacks' onOpen means changes to conversation_info and
        // chat_info are already being tracked when user code first touches the database.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this before running migrations. Any FTS sync triggers are dropped
        // so that migration statements do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type affinity, notNull, and position in the primary key, where 0
        // means not part of the key. Here id alone has position 1. The capacity of 23 equals the
        // number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsConversationInfo = new HashMap<String, TableInfo.Column>(23);
        _columnsConversationInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConversationInfo.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("otherId", new TableInfo.Column("otherId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("otherName", new TableInfo.Column("otherName", "TEXT", true, 0, null, 1));
        _columnsConversationInfo.put("otherHead", new TableInfo.Column("otherHead", "TEXT", true, 0, null, 1));
        _columnsConversationInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("sec", new TableInfo.Column("sec", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("voiceStatus", new TableInfo.Column("voiceStatus", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("android", new TableInfo.Column("android", "TEXT", true, 0, null, 1));
        _columnsConversationInfo.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, 1));
        _columnsConversationInfo.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, 1));
        _columnsConversationInfo.put("fromHead", new TableInfo.Column("fromHead", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationInfo = new HashSet<TableInfo.Index>(1);
        _indicesConversationInfo.add(new TableInfo.Index("index_conversation_info_msgId", true, Arrays.asList("msgId"), Arrays.asList("ASC")));
        final TableInfo _infoConversationInfo = new TableInfo("conversation_info", _columnsConversationInfo, _foreignKeysConversationInfo, _indicesConversationInfo);
        // TableInfo.read inspects the live table's columns, foreign keys and indices. equals
        // compares them with the expected shape, so a missing column, a changed type or
        // nullability, or a missing unique index on msgId fails validation.
        final TableInfo _existingConversationInfo = TableInfo.read(_db, "conversation_info");
        if (! _infoConversationInfo.equals(_existingConversationInfo)) {
          // A failed result carries both the expected and the found description. RoomOpenHelper
          // then refuses to open the database with this message, and chat_info is never checked.
          return new RoomOpenHelper.ValidationResult(false, "conversation_info(com.evleto.live.model.Conversation).\n"
                  + " Expected:\n" + _infoConversationInfo + "\n"
                  + " Found:\n" + _existingConversationInfo);
        }
        // Twenty columns. otherId alone has primary key position 1, matching PRIMARY KEY(otherId)
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsChatInfo = new HashMap<String, TableInfo.Column>(20);
        _columnsChatInfo.put("otherId", new TableInfo.Column("otherId", "INTEGER", true, 1, null, 1));
        _columnsChatInfo.put("otherHead", new TableInfo.Column("otherHead", "TEXT", true, 0, null, 1));
        _columnsChatInfo.put("otherName", new TableInfo.Column("otherName", "TEXT", true, 0, null, 1));
        _columnsChatInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("fromId", new TableInfo.Column("fromId", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsChatInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsChatInfo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsChatInfo.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("sec", new TableInfo.Column("sec", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("voiceStatus", new TableInfo.Column("voiceStatus", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("momentId", new TableInfo.Column("momentId", "INTEGER", true, 0, null, 1));
        _columnsChatInfo.put("android", new TableInfo.Column("android", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatInfo = new HashSet<TableInfo.ForeignKey>(0);
        // Empty, because createAllTables makes no index on chat_info. Adding one there means
        // adding a matching entry here.
        final HashSet<TableInfo.Index> _indicesChatInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatInfo = new TableInfo("chat_info", _columnsChatInfo, _foreignKeysChatInfo, _indicesChatInfo);
        final TableInfo _existingChatInfo = TableInfo.read(_db, "chat_info");
        if (! _infoChatInfo.equals(_existingChatInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_info(com.evleto.live.model.ChatInfo).\n"
                  + " Expected:\n" + _infoChatInfo + "\n"
                  + " Found:\n" + _existingChatInfo);
        }
        // Reached only when both tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f386db472ec278763c3e728e47a1db23", "aff8c2f53e0ce83b970e0afa4f90561d");
    // The helper opens the file named by configuration.name with openHelper as its callback, so
    // that file's create, upgrade and open events all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    // The factory supplied in the configuration picks the concrete SQLite implementation behind
    // the returned helper.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Emptying both tables and vacuuming can take long, so calling this from the main thread is
    // rejected before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. Either both tables end up empty, or, if one statement
      // throws, neither change is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversation_info`");
      _db.execSQL("DELETE FROM `chat_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a DELETE threw. A FULL checkpoint writes the write-ahead log back into the
      // main file before VACUUM rebuilds it to give back freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If an outer transaction is still open on this
      // connection, the compaction is skipped, but the rows are still deleted once that
      // transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the two named
    // tables are watched, and they must match the tables created in createAllTables.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation_info","chat_info");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are defined, so a new empty list is returned on each call and none is run
    // for any version change.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO types returned by the two getters, each paired with the converters its
    // implementation reports. ConversationDaoImpl backs MessageDao and ChatInfoDaoImpl backs
    // ConversationDao, the same pairing getLiveDao and getRoomDao use.
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(MessageDao.class, ConversationDaoImpl.getRequiredConverters());
    _typeConverters.put(ConversationDao.class, ChatInfoDaoImpl.getRequiredConverters());
    return _typeConverters;
  }

  @Override
  public MessageDao getLiveDao() {
    // The first read takes no lock. Only when it finds null does the method synchronize and check
    // again, so two racing threads still end up sharing one ConversationDaoImpl.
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
    // Same double-checked pattern as getLiveDao, locked on the same monitor, so creating one DAO
    // briefly blocks a first call for the other.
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
