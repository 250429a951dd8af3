package app.config

import androidx.lifecycle.MutableLiveData
import app.socket.PacketReader
import com.evleto.live.model.TaskFactory
import com.evleto.live.model.TaskItem2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

/**
 * Tracks the guide status and novice task progress.
 */
@OptIn(ExperimentalStdlibApi::class)
object NoviceTaskManager {

    private val tasks = MutableLiveData<List<TaskItem2>>()
    private var guideStatus: Int = -1
    private var expiresText: String? = null

    @JvmStatic
    fun hasNoTasks(): Boolean
        {
            val list = tasks.value
            // Both a missing list and an empty list count as having no tasks.
            return list == null || list.isEmpty()
        }

    fun getExpiresText(): String? = expiresText

    fun getTasks(): MutableLiveData<List<TaskItem2>> = tasks

    /**
     * Parses the guide-status JSON string.
     */
    fun parseNoviceStatus(json: String) {
        val obj = JSONObject(json)
        // optInt gives 0 when the key is missing, which replaces the initial -1.
        guideStatus = obj.optInt("guideStatus")
        expiresText = obj.optString("expiresText")
        val noviceStr = obj.optString("novice")

        // The novice field is a nested JSON array string
        val items = rxhttp.wrapper.utils.GsonUtil.fromJson<List<TaskItem2>>(
            noviceStr,
            typeOf<List<TaskItem2>>().javaType
        )
        tasks.postValue(items)
    }

    /**
     * Sets the matching task's status to 2 when [status] is 0 or 1.
     */
    fun updateTaskStatus(taskId: Int, status: Int) {
        // Other status values change nothing. The incoming status is not stored, because the
        // matching item is always set to 2.
        if (status == 0 || status == 1) {
            val list = tasks.value ?: return
            var updated = list
                .filter { it.taskId == taskId }
                .toMutableList()

            if (updated.isEmpty()) return
            val item = updated[0]
            item.status = 2

            // The same list instance is set again after being changed in place.
            tasks.postValue(list)
        }
    }

    /**
     * Applies a task update read from [buf] to the
     * matching item in the current task list.
     */
    fun applyTaskUpdate(buf: PacketReader) {
        // The packet is read before the list check, so the buffer is consumed even when no tasks
        // are loaded.
        val serverTask = TaskFactory.newTask(buf)

        val list = tasks.value ?: return

        var matching = list
            .filter { it.taskId == serverTask.taskId }
            .toMutableList()

        if (matching.isEmpty()) return
        // Only the first item with a matching taskId is updated.
        val item = matching[0]
        item.status = serverTask.status
        item.cash = serverTask.cash
        item.curNum = serverTask.curNum
        item.maxNum = serverTask.maxNum

        tasks.postValue(list)
    }
}
