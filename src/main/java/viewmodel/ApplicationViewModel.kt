package viewmodel

import android.app.Application
import com.rxjava.rxlife.ScopeViewModel

/**
 * A view model that holds the Application, for work that needs a context but must not keep an
 * activity alive. It is a RxLife Scope: requests bound to it are disposed when it is cleared.
 */
open class ApplicationViewModel(application: Application) : ScopeViewModel(application)
