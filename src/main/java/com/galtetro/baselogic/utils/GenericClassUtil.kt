/*
 * Uses reflection on the generic superclass to find which type argument of a class is a
 * RelaViewModel subclass, so a base activity can create its ViewModel.
 */
package com.galtetro.baselogic.utils

import com.galtetro.baselogic.viewmodel.RelaViewModel
import java.lang.reflect.ParameterizedType

object GenericClassUtil {
    private fun <T> findGenericClass(clazz: Class<*>, assignableClass: Class<*>): Class<T>? {
        // Only the direct superclass is inspected; for a subclass of a concrete activity such as
        // LoginActivity : BaseBindingActivity<LoginVM, B>, the superclass is not parameterized and
        // null results.
        val genericType = clazz.getGenericSuperclass()
        if (genericType is ParameterizedType) {
            for (genericClass in genericType.getActualTypeArguments()) {
                val genericTypeClass = genericClass as Class<T>
                if (assignableClass.isAssignableFrom(genericTypeClass)) {
                    return genericTypeClass
                }
            }
        }
        return null
    }

    fun <T> getViewModelClass(obj: Any): Class<T>? {
        var genericClass = findGenericClass<T>(obj.javaClass, RelaViewModel::class.java)
        // RelaViewModel itself as the argument counts as no ViewModel.
        if (genericClass == RelaViewModel::class.java) {
            genericClass = null
        }
        return genericClass
    }
}
