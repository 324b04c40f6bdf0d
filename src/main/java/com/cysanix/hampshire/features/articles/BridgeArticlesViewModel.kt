/*
 * Exposes article-list view state and one-off events as LiveData, and starts article loads in the
 * view model's coroutine scope. The state starts as ViewState(null, false), and state and event
 * are the same LiveData objects as their mutable counterparts.
 */
package com.cysanix.hampshire.features.articles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.flow.error.ArticlesLoadLauncher
import app.flow.error.ViewState

import app.events3.EventConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import bridgedata.BridgeDataSource

class BridgeArticlesViewModel(
    val navigator: EventConstants,
    val bridgeDataSource: BridgeDataSource
) : ViewModel() {

    @JvmField val mutableState = MutableLiveData(ViewState(null, false))
    @JvmField val state = mutableState
    @JvmField val mutableEvent = MutableLiveData<Any>()
    val event = mutableEvent

    fun loadArticles(query: String?, category: String?, page: Int, force: Boolean) {
        // Each call launches its own coroutine and does not cancel earlier loads; viewModelScope
        // cancels all of them when the view model is cleared.
        viewModelScope.launch(block = ArticlesLoadLauncher(this, query, category, page, force, null) as suspend CoroutineScope.() -> Unit)
    }
}
