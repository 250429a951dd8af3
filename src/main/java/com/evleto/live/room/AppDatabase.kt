/*
 * Abstract Room database that hands out a message DAO and a conversation DAO through two
 * accessors.
 */
package com.evleto.live.room

import androidx.room.RoomDatabase
import app.data.chat.ConversationDao
import app.data.chat.MessageDao

abstract class AppDatabase: RoomDatabase() {
    abstract fun getLiveDao(): MessageDao

    abstract fun getRoomDao(): ConversationDao
}
