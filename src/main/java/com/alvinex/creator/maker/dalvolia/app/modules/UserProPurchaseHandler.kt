package com.alvinex.creator.maker.dalvolia.app.modules

/**
 * The splash's name for the billing listener that works out the pro status.
 */
typealias UserProPurchaseHandler = IsUserProBillingListener
