/*
 * Room data-access interface for the chat_session table. It stores sessions, lists the newest
 * fifty, and looks up or deletes one session by conversation id, with blocking, suspending,
 * LiveData and RxJava Single variants of the same queries.
 */
package app.data.chat

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evleto.live.model.ChatSession
import io.reactivex.rxjava3.core.Single

@Dao
interface ConversationDao {

    /**
     * Returns how many rows Room updated, which is zero when no row has the session's primary key,
     * because an update never inserts.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
     suspend fun update(chatSession: ChatSession):Int

    /**
     * Inserts the sessions, replacing any that already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg order: ChatSession)

    /**
     * Pinned sessions with a higher top value come first, then the newest. LIMIT 50 drops any
     * older sessions, and the LiveData re-emits whenever chat_session changes.
     */
    @Query("SELECT * FROM chat_session ORDER BY top DESC,timestamp DESC LIMIT 50")
    fun observeAll(): LiveData<List<ChatSession>>

    @Query("SELECT * FROM chat_session ORDER BY top DESC,timestamp DESC LIMIT 50")
    suspend fun getAll(): List<ChatSession>

    @Query("SELECT * FROM chat_session WHERE conversation_id= :conversationId")
    fun observeById(conversationId: Long): LiveData<ChatSession>

    /**
     * Blocking lookup that returns null when no session matches. Room rejects it on the main
     * thread unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM chat_session WHERE conversation_id= :conversationId")
    fun findById(conversationId: Long): ChatSession?


    @Query("DELETE FROM chat_session WHERE conversation_id= :conversationId")
    fun deleteByIdAsync(conversationId: Long): Single<Int>

    @Query("DELETE FROM chat_session WHERE conversation_id= :conversationId")
    fun deleteById(conversationId: Long): Int
}
