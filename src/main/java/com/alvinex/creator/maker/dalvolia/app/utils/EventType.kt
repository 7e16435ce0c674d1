/*
 * Enumerates five event kinds covering quotes, purchase status, network, list updates and list
 * view type.
 */
package com.alvinex.creator.maker.dalvolia.app.utils

enum class EventType {
    UPDATE_MY_QUOTES, UPDATE_PURCHASE_STATUS, NETWORK_EVENT, UPDATE_LIST, LIST_VIEW_TYPE
}
