package app.viewmodel

import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2

/**
 * Factory that creates view models from the given [ViewModelInitializer]s.
 */
class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : e0_2.b_2 {
    /**
     * Kept in registration order, and several entries may share one class.
     */
    val initializers = initializers

    override fun <T : d0_2> b(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: d0_2? = null

        for (initializer in initializers) {
            // the last initializer registered for the requested class wins
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // Throws when no initializer's class equals modelClass.
        return viewModel as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : d0_2> a(modelClass: Class<T>): T {
        // Always throws, because creating a view model here needs CreationExtras, which only b
        // receives.
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
