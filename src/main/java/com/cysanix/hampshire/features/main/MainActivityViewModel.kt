package com.cysanix.hampshire.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.UiEvent
import app.events3.EventConstants
import app.events3.NavigationEvent
import app.events3.ParamEvent
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Turns what screens post on the shared event stream into one-shot events for the main screen:
 * navigation events (links, modals) and screen events (tabs, article, match, table, squad).
 */
class MainActivityViewModel(eventConstants: EventConstants) : ViewModel() {

    val events: PublishSubject<Any> = EventConstants.events

    private val _navigation = MutableLiveData<UiEvent>()
    val navigation: LiveData<UiEvent> = _navigation

    private val _screens = MutableLiveData<UiEvent>()
    val screens: LiveData<UiEvent> = _screens

    private val subscription: Disposable = events.subscribe { event ->
        when (event) {
            is NavigationEvent -> _navigation.postValue(UiEvent(event))
            is ParamEvent -> _screens.postValue(UiEvent(event))
        }
    }

    override fun onCleared() {
        subscription.dispose()
    }
}
