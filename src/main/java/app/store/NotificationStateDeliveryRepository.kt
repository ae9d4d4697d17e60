package app.store

/** The push token's store (`NotificationsStoreImpl`). */
interface NotificationStateDeliveryRepository

/** A store's write failed: the throwable it threw. */
data class StoreError(val cause: Throwable)
