package uni.UNI4365B32

/**
 * The order list page shows the orders of the order list result as they come.
 */
typealias OrderItem = OrderParm__1
