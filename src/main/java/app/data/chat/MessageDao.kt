/*
 * Room data-access interface over the chat_detail and conversation_info tables. It covers batch
 * inserts, paged reads, unread counts, read and voice-played flags, and updates that fill in a
 * pending message's text, urls, msgId and timestamp by its localId. Methods come as suspending,
 * blocking or RxJava Single calls, so callers choose the threading model per query.
 */
package app.data.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evleto.live.model.Conversation
import io.reactivex.rxjava3.core.Single

@Dao
interface MessageDao {

    /**
     * Returns the row ids Room assigned, one per argument and in argument order. REPLACE deletes
     * and re-inserts any row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg o: Conversation): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAsync(vararg o: Conversation): Single<List<Long>>

    /** Marks the voice message msgId of the conversation with otherId as played. */
    @Query("UPDATE conversation_info SET voiceStatus = 1 WHERE otherId = :otherId and msgId = :msgId")
    fun markVoiceRead(otherId: Long, msgId: Long): Single<Int>

    /**
     * Rows with state 0 count as unread, and markRead moves a row to state 1.
     */
    @Query("SELECT count(*) FROM chat_detail WHERE conversation_id = :conversationId AND state=0")
    fun countUnread(conversationId: Long): Int

    /**
     * page is bound to OFFSET, so it is a row offset and not a page number. Passing 15 skips the
     * newest 15 rows and returns the next 15, newest first.
     */
    @Query("SELECT * FROM chat_detail WHERE conversation_id= :conversationId ORDER BY _id DESC LIMIT 15 OFFSET :page ")
    suspend fun findPage(conversationId: Long, page: Int): List<Conversation>

    @Query("DELETE FROM chat_detail WHERE conversation_id = :conversationId")
    fun deleteByConversationAsync(conversationId: Long): Single<Int>

    /**
     * Inserts one row with type fixed to 1 and state fixed to 0, so the row counts toward
     * countUnread until markRead runs.
     */
    @Query("INSERT INTO chat_detail(other_id, user_id, other_head, other_name, content, from_id,type, state, timestamp)" + " VALUES(:otherId,:userId,:otherHead,:otherName,:text,:fromId,1,0,:timestamp)"
    )
    fun insertAsync(
        otherId: Long,
        userId: Long,
        otherHead: String?,
        otherName: String?,
        text: String?,
        fromId: Long,
        timestamp: Long
    ): Single<Int>

    @Query("UPDATE chat_detail SET reply_msg = :reply WHERE conversation_id = :otherId AND id= :id")
    suspend fun updateContent(id: Long, otherId: Long, content: String?, reply: String?): Int

    /**
     * Matches on both conversation_id and id, so a message id from another conversation changes
     * nothing and the call returns 0.
     */
    @Query("UPDATE chat_detail SET state = 1 WHERE conversation_id = :conversationId AND id= :messageId")
    fun markRead(conversationId: Long, messageId: Long): Int

    @Query("DELETE FROM conversation_info WHERE (otherId = :otherId and localId = :localId)")
    fun deleteMessage(otherId: Long, localId: Long): Int

    /**
     * The row is found by otherId and localId, not by msgId, so this call can overwrite msgId
     * itself. The Single emits the number of rows changed.
     */
    @Query("UPDATE conversation_info SET text = :text, url = :url, thumbUrl = :thumbUrl, msgId = :msgId, timestamp=:timestamp WHERE otherId = :otherId and localId = :localId")
    fun updateSentMessage(
        otherId: Long,
        localId: Long,
        text: String?,
        url: String?,
        thumbUrl: String?,
        msgId: Long,
        timestamp: Long
    ): Single<Int>

    /** Marks the messages sent to otherId as read by them (flag bit 0x01). */
    @Query("UPDATE conversation_info SET flag = (flag | 1) WHERE otherId = :otherId and fromId == userId")
    fun clearMessages(otherId: Long): Single<Int>
}
