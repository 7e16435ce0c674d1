package app.viewmodel

import androidx.lifecycle.d0_2

/**
 * Defines an initializer for VM with the associated [clazz]
 *
 * [clazz] defines a key will identify [initializer].
 */
class ViewModelInitializer<T : d0_2>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
