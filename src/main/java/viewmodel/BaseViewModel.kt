/*
 * Defers a subclass's init hook to the main thread by posting onInit through one Handler shared
 * across instances.
 */
package viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

open class BaseViewModel(application: Application) : ApplicationViewModel(application)
{

    init
    {

        // When built on the main thread, onInit runs only after subclass constructors finish.
        postOnMain {
            onInit()
        }

    }

    protected fun postOnMain(r: Runnable): Boolean
    {
        return mainHandler.post(r)
    }

    protected open fun onInit()
    {
        init()
    }

    protected open fun init()
    {
    }


    companion object
    {
        private val mainHandler = Handler(Looper.getMainLooper())

    }


}
