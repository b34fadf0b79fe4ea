/*
 * Supplies a base ViewModel that is obtained from an Android factory-backed provider and may be
 * tied to a lifecycle owner. create fetches or builds the instance for the given store owner. It
 * then stores the lifecycle owner and registers an observer that stores it again on each resume.
 */
package com.galtetro.baselogic.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

open class RelaViewModel : ViewModel() {
    private var lifecycleOwner: LifecycleOwner? = null


    companion object {
        fun <T : RelaViewModel> create(
            application: Application,
            owner: ViewModelStoreOwner,
            modelClass: Class<T>,
            lifecycleOwner: LifecycleOwner?=null
        ): T {
            // The provider returns the instance already held by this store owner for this class,
            // if there is one, so repeated calls can hand back the same ViewModel.
            val viewModel = ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory(
                application)
            ).get(modelClass)
            // Every call registers one more observer on the given lifecycle, even when the
            // ViewModel was reused.
            viewModel.observeLifecycle(lifecycleOwner)
            return viewModel
        }
    }



    /**
     * A null owner clears the field and registers no observer.
     */
    private fun observeLifecycle(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Assigns the same captured owner again on every ON_RESUME event.
                this@RelaViewModel.lifecycleOwner = lifecycleOwner
            }
        })
    }



}
