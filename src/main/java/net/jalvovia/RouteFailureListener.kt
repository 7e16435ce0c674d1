package net.jalvovia

import app.utils.DalvoliaUtils

interface RouteFailureListener {
    /**
     * Called with the route and its failure when connecting fails.
     */
    fun connectFailed(route: Route, failure: Failure)

    companion object {
        val NONE = DalvoliaUtils()
    }
}
