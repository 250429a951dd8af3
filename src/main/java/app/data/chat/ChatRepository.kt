package app.data.chat

import app.device.ToastUtils
import app.config.EventBus2
import app.navigation.isSpecialUserIdB
import io.reactivex.rxjava3.functions.Consumer
import com.blankj.utilcode.util.Utils
import com.evleto.live.model.ChatSession
import com.evleto.live.model.Conversation
import com.evleto.live.model.UserIdHolder
import com.evleto.live.model.UserSession2
import com.evleto.live.room.AppDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.room.Room
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * One database per user id, named adb_<id>. It is opened on first use and cached until
 * closeDatabase.
 */
object ChatRepository {
    private var database: AppDatabase? = null

    private fun getDatabase(): AppDatabase {
        val id: Long = UserSession2.get().idx
        // An id of 0 still opens a database (adb_0); only a toast is shown.
        if (id == 0L) ToastUtils.showToast("init appDatabase User.id=0 Thread=" + Thread.currentThread())
        // The cached instance is returned whatever the current id is, so closeDatabase must run
        // before another user's data is used.
        return (database ?: Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, "adb_$id").build().also {
            database = it
        })
    }

    val conversationDao: ConversationDao
        get() {
            return getDatabase().getRoomDao()
        }
    val messageDao: MessageDao
        get() {
            return getDatabase().getLiveDao()
        }

    fun deleteConversation(conversationId: Long) {
        conversationDao.deleteByIdAsync(conversationId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                EventBus2.post(UserIdHolder(conversationId))
            }
            .subscribe()
    }

    fun closeDatabase() {
        if (database != null) {
            database!!.close()
            database = null
        }
    }

    fun deleteConversationAsync(conversationId: Long): Observable<Int> {
        return Observable.fromCallable { deleteConversationData(conversationId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the session row is removed. The result is the number of unread (state 0) messages still
     * stored for it.
     */
    private fun deleteConversationData(conversationId: Long): Int {
        conversationDao.deleteById(conversationId)
        return messageDao.countUnread(conversationId)
    }


    fun refreshConversation(list: List<Conversation>) {
        // messages of type 12 do not update the session
        val kept = list.filter {
            it.type != 12
        }
        // Nothing to do when every message was type 12.
        if (kept.isEmpty())
            return
        // The session shows the last remaining message. Unread adds messages not from me to the
        // stored count: stored 3 plus a batch of 4 with 1 sent by me gives 6.
        val msg = kept.last()
        var unreadCount = 0
        kept.forEach {
            if (!it.fromMe()) {
                unreadCount++
            }
        }
        val stored = conversationDao.findById(msg.otherId)
        if (stored != null) {
            unreadCount += stored.unreadCount
        }
        // An existing session keeps its top value. A new one gets 2 when isSpecialUserIdB matches,
        // else 0.
        val top: Int = stored?.top ?: if (isSpecialUserIdB(msg.otherId))
             2
         else 0

                val session = ChatSession(
                    msg.otherId,
                    msg.otherHead,
                    msg.otherName,
                    msg.userId,
                    msg.fromId,
                    msg.text,
                    msg.type,
                    unreadCount,
                    msg.timestamp,
                    msg.attach,
                     top
                )

                // REPLACE overwrites the previous row for this session before listeners receive
                // it.
                conversationDao.insert(session)
                EventBus2.post(session)


    }

    fun insertMessages(vararg conversation: Conversation, callback: Consumer<List<Long>>? = null) {
        messageDao.insertAllAsync(*conversation)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                callback?.accept(it)
            }.subscribe()
    }

}
