/*
 * Subclasses the push SDK's PushService and adds no behavior of its own.
 */
package com.uni.gtpush

import com.igexin.sdk.PushService

class DemoPushService : PushService()
