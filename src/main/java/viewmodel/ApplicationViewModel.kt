package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * A view model that holds the Application, for work that needs a context but must not keep an
 * activity alive.
 */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application)
