/*
 * Room data access for restaurant orders. It upserts order rows and their item rows, reads active
 * or completed orders with their items either once or as Flows that re-emit when the tables
 * change, removes server-synced active orders while keeping those still tied to pending offline
 * work, and computes sales aggregates. syncActiveOrders is the only path that combines
 * deleteSyncedActiveOrders with the upserts, and it does so inside one transaction. Every query is
 * scoped by restaurantId, and dates are matched by comparing createdAt as text, so callers must
 * pass bounds in that same text layout.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.selrerex.admin.data.local.db.entities.OfflineOrderEntity
import com.selrerex.admin.data.local.db.entities.OfflineOrderItemEntity
import com.selrerex.admin.data.local.db.entities.OfflineOrderWithItems
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderDao {
    // --- Upsert methods ---
    @Upsert
    suspend fun insertOrders(orders: List<OrderEntity>)

    /**
     * Like insertOrders, a row whose primary key already exists is updated in place instead of
     * failing.
     */
    @Upsert
    suspend fun insertOrderItems(items: List<OrderItemEntity>)

    // --- Transaction: upsert orders + items together ---
    @Transaction
    suspend fun insertOrdersWithItems(orders: List<OrderWithItems>) {
        // Orders are written before items, and both calls share the transaction, so a failure in
        // the item upsert rolls back the order rows too.
        insertOrders(orders.map { it.order })
        // flatMap merges the item lists of all orders into one batch: orders with 3 and 2 items
        // give a single upsert of 5 rows.
        insertOrderItems(orders.flatMap { it.items })
    }

    // --- Transaction: atomic sync — delete stale, then insert ---
    @Transaction
    suspend fun syncActiveOrders(
        restaurantId: String,
        orders: List<OrderEntity>,
        items: List<OrderItemEntity>,
    ) {
        // The delete must come first, because run after the inserts it would also remove the fresh
        // pending rows just written.
        deleteSyncedActiveOrders(restaurantId)
        // Because the whole method is one transaction, an exception here undoes the delete, and
        // the table keeps its previous active orders.
        insertOrders(orders)
        insertOrderItems(items)
    }

    // --- Queries ---
    @Transaction
    @Query(
        "SELECT * FROM orders WHERE restaurantId = :restaurantId " +
        "AND status IN ('pending','paymentPending') ORDER BY createdAt DESC",
    )
    fun getPendingOrdersFlow(restaurantId: String): Flow<List<OrderWithItems>>

    @Transaction
    @Query(
        "SELECT * FROM orders WHERE restaurantId = :restaurantId " +
        "AND status = 'completed' ORDER BY createdAt DESC",
    )
    /**
     * Emits a new list whenever the observed tables change, and an empty list, not null, when the
     * restaurant has no completed orders.
     */
    fun getCompletedOrdersFlow(restaurantId: String): Flow<List<OrderWithItems>>

    @Transaction
    @Query(
        "SELECT * FROM orders WHERE restaurantId = :restaurantId " +
        "AND status IN ('pending','paymentPending') ORDER BY createdAt DESC",
    )
    /**
     * Uses the same filter and order as getPendingOrdersFlow, so both emit the same rows.
     */
    fun getAllActiveOrdersFlow(restaurantId: String): Flow<List<OrderWithItems>>

    @Transaction
    @Query(
        "SELECT * FROM orders WHERE restaurantId = :restaurantId " +
        "AND tableName = :tableName AND status IN ('pending','paymentPending') LIMIT 1",
    )
    /**
     * There is no ORDER BY, so when a table has several active orders, which one is returned is
     * not fixed; returns null when there is none.
     */
    suspend fun getActiveOrderForTable(restaurantId: String, tableName: String): OrderWithItems?

    @Query(
        "SELECT * FROM orders WHERE restaurantId = :restaurantId " +
        "AND tableName = :tableName AND status IN ('pending','paymentPending') LIMIT 1",
    )
    /**
     * Flow form of getActiveOrderForTable: emits null while the table has no active order and
     * re-emits as rows change.
     */
    fun getActiveOrderForTableFlow(restaurantId: String, tableName: String): Flow<OrderWithItems?>

    // --- Table-scoped deletion ---
    /**
     * Deletes the restaurant's active orders, keeping those linked to an offline
     * order that has a sync_existing entry or a sync_order entry with
     * received_delta, and those matching an offline order's serverOrderId.
     */
    @Query("""
        DELETE FROM orders WHERE restaurantId = :restaurantId
        AND status IN ('pending','paymentPending')
        AND offlineId NOT IN (
            SELECT o.id FROM offline_orders o
            WHERE o.restaurantId = :restaurantId
            AND EXISTS(
                SELECT 1 FROM offline_sync_queue q
                WHERE q.orderId = o.id AND (
                    q.operationType = 'sync_existing'
                    OR (q.operationType = 'sync_order' AND q.payload LIKE '%"received_delta":true%')
                )
            )
        )
        AND id NOT IN (
            SELECT serverOrderId FROM offline_orders
            WHERE restaurantId = :restaurantId AND serverOrderId IS NOT NULL
        )
    """)
    /**
     * The IS NOT NULL filter in the last subquery matters because a single NULL in a NOT IN list
     * makes the test NULL for every id not in the list, which would keep every row. The payload
     * check is a plain text match, so it only sees received_delta written exactly as
     * "received_delta":true with no spaces.
     */
    suspend fun deleteSyncedActiveOrders(restaurantId: String)

    // --- Token generation ---
    @Query(
        "SELECT MAX(CAST(tokenNumber AS INTEGER)) FROM orders " +
        "WHERE restaurantId = :restaurantId AND createdAt LIKE :datePrefix || '%'",
    )
    /**
     * Null when no order of the day has a token. `%` or `_` inside `datePrefix` also act as
     * `LIKE` wildcards.
     */
    suspend fun getMaxTokenForDate(restaurantId: String, datePrefix: String): Int?

    // --- Offline order queries ---
    @Transaction
    @Query("SELECT * FROM offline_orders WHERE restaurantId = :restaurantId AND isSynced = 0")
    suspend fun getUnsyncedOfflineOrders(restaurantId: String): List<OfflineOrderWithItems>

    /**
     * Removes offline order rows only; an id with no matching row is ignored.
     */
    @Query("DELETE FROM offline_orders WHERE id IN (:ids)")
    suspend fun deleteOfflineOrders(ids: List<String>)

    // --- Offline order insert helpers ---
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfflineOrderWithItems(order: OfflineOrderEntity, items: List<OfflineOrderItemEntity>)

    @Upsert
    suspend fun insertOrder(order: OrderEntity)

    // --- Latest completed order for a table ---
    @Transaction
    @Query(
        "SELECT * FROM orders WHERE restaurantId = :restaurantId " +
        "AND tableName = :tableName AND status = 'completed' " +
        "ORDER BY createdAt DESC LIMIT 1",
    )
    /**
     * Returns the newest completed order for the table, with createdAt compared as text, or null
     * if the table has none.
     */
    suspend fun getLatestCompletedOrderForTable(
        restaurantId: String,
        tableName: String,
    ): OrderWithItems?

    // --- Previous order: last completed order before a given timestamp ---
    @Transaction
    @Query("SELECT * FROM orders WHERE restaurantId = :restaurantId AND tableName = :tableName AND status = 'completed' AND createdAt < :beforeTimestamp ORDER BY createdAt DESC LIMIT 1")
    suspend fun getPreviousOrderForTable(
        restaurantId: String,
        tableName: String,
        beforeTimestamp: String,
    ): OrderWithItems?

    // --- Analytics: Daily sales trend (reactive) ---
    @Query("""
        SELECT SUBSTR(createdAt, 1, 10) as date,
               SUM(total) as totalRevenue,
               COUNT(*) as orderCount
        FROM orders
        WHERE restaurantId = :restaurantId
          AND status = 'completed'
          AND SUBSTR(createdAt, 1, 10) >= :startDate
        GROUP BY SUBSTR(createdAt, 1, 10)
        ORDER BY date ASC
    """)
    /**
     * The day key is the first ten characters of createdAt, compared as text against startDate, so
     * startDate needs that same layout. Days without completed orders produce no row rather than a
     * zero row.
     */
    fun getDailySalesTrend(restaurantId: String, startDate: String): Flow<List<DailySales>>

    // --- Analytics: Hourly sales trend (reactive) ---
    @Query("""
        SELECT CAST(SUBSTR(createdAt, 12, 2) AS INTEGER) as hour,
               SUM(total) as totalRevenue,
               COUNT(*) as orderCount
        FROM orders
        WHERE restaurantId = :restaurantId
          AND status = 'completed'
          AND SUBSTR(createdAt, 1, 10) >= :date
          AND SUBSTR(createdAt, 1, 10) <= :endDate
        GROUP BY hour
        ORDER BY hour ASC
    """)
    /**
     * The hour comes from characters 12 and 13 of createdAt, cast to an integer, and both date
     * bounds are inclusive. Orders from different days in the range share one row per hour, so the
     * 9 o'clock sales of three days add up in the single row for hour 9.
     */
    fun getHourlySalesTrend(restaurantId: String, date: String, endDate: String): Flow<List<HourlySales>>

    // --- Analytics: Top products by revenue (reactive) ---
    @Query("""
        SELECT oi.name,
               SUM(oi.price * oi.quantity) as revenue,
               SUM(oi.quantity) as totalQuantity
        FROM order_items oi
        INNER JOIN orders o ON o.id = oi.orderId
        WHERE o.restaurantId = :restaurantId
          AND o.status = 'completed'
          AND o.createdAt >= :startDate
          AND o.createdAt <= :endDate
        GROUP BY oi.name
        ORDER BY revenue DESC
        LIMIT :limit
    """)
    /**
     * Items are grouped by name, so two menu entries with the same name merge into one row.
     * Revenue sums price times quantity per line, so price 2.5 at quantity 4 adds 10. Unlike the
     * trend queries, the bounds here are compared with the whole createdAt text.
     */
    fun getTopProductsByRevenue(
        restaurantId: String,
        startDate: String,
        endDate: String,
        limit: Int = 10,
    ): Flow<List<ProductSales>>

    // --- Analytics: Category revenue distribution (reactive) ---
    @Query("""
        SELECT mi.categoryName,
               SUM(oi.price * oi.quantity) as revenue,
               COUNT(DISTINCT oi.orderId) as orderCount
        FROM order_items oi
        INNER JOIN menu_items mi ON mi.id = oi.menuItemId
        INNER JOIN orders o ON o.id = oi.orderId
        WHERE o.restaurantId = :restaurantId
          AND o.status = 'completed'
          AND o.createdAt >= :startDate
          AND o.createdAt <= :endDate
        GROUP BY mi.categoryName
        ORDER BY revenue DESC
    """)
    /**
     * The inner join with menu_items drops order items whose menuItemId matches no menu row.
     * COUNT(DISTINCT orderId) counts an order once per category, even when it holds several items
     * of that category.
     */
    fun getCategoryRevenueDistribution(
        restaurantId: String,
        startDate: String,
        endDate: String,
    ): Flow<List<CategorySales>>
}
