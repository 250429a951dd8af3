package com.evleto.live.component.view

/** [SimpleTextWatcher] under the name some screens use. */
typealias TextWatcherAdapter = SimpleTextWatcher
