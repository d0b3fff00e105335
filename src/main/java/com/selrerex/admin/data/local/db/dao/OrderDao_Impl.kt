/*
 * Keeps restaurant orders, their line items and offline-recorded orders in SQLite, implementing
 * OrderDao over the k instance held in __db. Four adapter objects each pair an INSERT OR REPLACE
 * statement with a bind method that fills its placeholders from one entity, and the insert methods
 * pass entities to them on the connection their lambda receives. Reads that return orders with
 * items step the order query twice: first they collect ids, then one IN query fills each id's item
 * list, and then each row is built around its list. Analytics reads group completed orders and
 * items by day, hour, product name or category.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.b.O
import androidx.b.m
import androidx.g.d.h
import androidx.g.d_2
import androidx.g.k
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selrerex.admin.data.local.db.entities.OfflineOrderEntity
import com.selrerex.admin.data.local.db.entities.OfflineOrderItemEntity
import com.selrerex.admin.data.local.db.entities.OfflineOrderWithItems
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import kotlin.reflect.KClass
import kotlinx.coroutines.a.f

/**
 * Every public method passes __db to h.a or O.a together with a lambda. The query and delete
 * lambdas prepare, bind, step and close their statements on the connection they receive. The
 * insert lambdas hand that connection to an adapter, and the two delegating methods call the
 * OrderDao body instead.
 */
class OrderDao_Impl(
    __db: k)
    : OrderDao {
    /**
     * Assigned once in init from the constructor argument and never reassigned. No method here
     * opens a database handle of its own, so all statement work goes through this one reference.
     */
    private val __db: k

    /**
     * Writes whole rows of the orders table. Its bind method must follow the sixteen-column order
     * written in its SQL, because placeholders are filled by position, not by name.
     */
    private val __insertAdapterOfOrderEntity: d_2<OrderEntity>

    /**
     * Writes order_items rows with eight columns, binding the item's own id exactly as given.
     */
    private val __insertAdapterOfOrderItemEntity: d_2<OrderItemEntity>

    /**
     * Writes offline_orders rows. Unlike the orders adapter, its id placeholder is wrapped in
     * nullif, so an id of 0 is not stored as 0.
     */
    private val __insertAdapterOfOfflineOrderEntity: d_2<OfflineOrderEntity>

    /**
     * Writes offline_order_items rows with the same nullif handling of id as the offline order
     * adapter. Every field is bound without a null check because all of them are non-null in the
     * entity.
     */
    private val __insertAdapterOfOfflineOrderItemEntity: d_2<OfflineOrderItemEntity>

    /**
     * The adapters are anonymous subclasses of d_2 built here, before any method can run. Each
     * overrides only createQuery, which supplies the SQL text, and bind, which fills one statement
     * from one entity.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfOrderEntity = object : d_2<OrderEntity>() {
            protected override fun createQuery(): String {
                // INSERT OR REPLACE means that when the new row clashes with an existing row on a
                // primary or unique key, SQLite deletes the old row and writes this one. So if id
                // is that key, writing an order whose id is already stored overwrites every
                // column, isSynced included, instead of failing.
                return "INSERT OR REPLACE INTO `orders` (`id`,`tokenNumber`,`totalAmount`,`isPaid`,`isCompleted`,`orderType`,`status`,`tableIdentifier`,`createdAt`,`restaurantId`,`isSynced`,`customerName`,`customerPhone`,`deliveryAddress`,`riderStatus`,`externalOrderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Placeholder numbers start at 1 and track the column list above one to one: 1 is id,
            // 2 is tokenNumber, and so on up to 16, externalOrderId. Adding or reordering a column
            // means editing the SQL, this method and the readers' OrderEntity constructor calls
            // together.
            protected override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
                statement.bindText(1, entity.id)
                val _tmpTokenNumber: Int? = entity.tokenNumber
                // A null tokenNumber binds SQL NULL rather than 0, so readers can tell an
                // unassigned token apart from token 0. The Int is widened to Long only when it is
                // present.
                if (_tmpTokenNumber == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpTokenNumber.toLong())
                }
                // totalAmount is bound as a REAL, and the daily and hourly analytics queries sum
                // this column directly.
                statement.bindDouble(3, entity.totalAmount)
                val _tmp: Long
                // Booleans are stored as the integers 1 and 0. The readers treat any nonzero value
                // as true, so a true isPaid written here as 1 reads back as true, and a row
                // holding 2 would read as true too.
                _tmp = if (entity.isPaid) 1L else 0L
                statement.bindLong(4, _tmp)
                val _tmp_1: Long
                _tmp_1 = if (entity.isCompleted) 1L else 0L
                statement.bindLong(5, _tmp_1)
                // orderType is non-null in the entity and is bound without a check, as are id,
                // createdAt and restaurantId.
                statement.bindText(6, entity.orderType)
                val _tmpStatus: String? = entity.status
                // status, tableIdentifier and the five fields from customerName onward all follow
                // the same pattern: null in the entity becomes NULL in the column, and anything
                // else is bound as text.
                if (_tmpStatus == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStatus)
                }
                val _tmpTableIdentifier: String? = entity.tableIdentifier
                if (_tmpTableIdentifier == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpTableIdentifier)
                }
                // createdAt is stored as text exactly as the entity holds it. The reads sort it
                // with ORDER BY, compare it with < and LIKE, and cut it with substr, so all of
                // those results depend on this text having one consistent format and width.
                statement.bindText(9, entity.createdAt)
                statement.bindText(10, entity.restaurantId)
                val _tmp_2: Long
                // isSynced is written with the same 1/0 encoding. The DELETE in
                // deleteSyncedActiveOrders matches on isSynced = 1, so this encoding must not
                // change.
                _tmp_2 = if (entity.isSynced) 1L else 0L
                statement.bindLong(11, _tmp_2)
                val _tmpCustomerName: String? = entity.customerName
                if (_tmpCustomerName == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpCustomerName)
                }
                val _tmpCustomerPhone: String? = entity.customerPhone
                if (_tmpCustomerPhone == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpCustomerPhone)
                }
                val _tmpDeliveryAddress: String? = entity.deliveryAddress
                if (_tmpDeliveryAddress == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpDeliveryAddress)
                }
                val _tmpRiderStatus: String? = entity.riderStatus
                if (_tmpRiderStatus == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpRiderStatus)
                }
                val _tmpExternalOrderId: String? = entity.externalOrderId
                if (_tmpExternalOrderId == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpExternalOrderId)
                }
            }
        }
        this.__insertAdapterOfOrderItemEntity = object : d_2<OrderItemEntity>() {
            protected override fun createQuery(): String {
                // orderId links each item to an orders.id value. The relation loader gathers items
                // by matching this column against the ids of the orders being read.
                return "INSERT OR REPLACE INTO `order_items` (`id`,`orderId`,`nameAtOrder`,`quantity`,`price`,`menuItemId`,`status`,`isPrepared`) VALUES (?,?,?,?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: OrderItemEntity) {
                // The item id is bound as given, with no nullif wrapper, so an id of 0 is written
                // as 0 rather than left for the database to choose, unlike in the two offline
                // adapters.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.orderId)
                statement.bindText(3, entity.nameAtOrder)
                // quantity and price are both stored, and the revenue queries multiply them per
                // row: a quantity of 3 at price 2.5 contributes 7.5.
                statement.bindLong(4, entity.quantity.toLong())
                statement.bindDouble(5, entity.price)
                val _tmpMenuItemId: Int? = entity.menuItemId
                // menuItemId may be null here. The category report joins on this column with INNER
                // JOIN, so items with a NULL menuItemId drop out of that report.
                if (_tmpMenuItemId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpMenuItemId.toLong())
                }
                val _tmpStatus: String? = entity.status
                if (_tmpStatus == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpStatus)
                }
                val _tmp: Long
                _tmp = if (entity.isPrepared) 1L else 0L
                // isPrepared uses the same 1/0 boolean encoding as the orders table.
                statement.bindLong(8, _tmp)
            }
        }
        this.__insertAdapterOfOfflineOrderEntity = object : d_2<OfflineOrderEntity>() {
            protected override fun createQuery(): String {
                // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise.
                // With id bound as 0 the row gets a NULL id, which SQLite replaces with a fresh
                // rowid when id is an INTEGER PRIMARY KEY. With id bound as 7, the row is stored
                // as 7 and replaces any existing row 7.
                return "INSERT OR REPLACE INTO `offline_orders` (`id`,`restaurantId`,`tokenNumber`,`totalAmount`,`isPaid`,`orderType`,`tableIdentifier`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: OfflineOrderEntity) {
                // A new entity should carry id 0 so that the nullif in the SQL applies; any other
                // value is used as the key.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.restaurantId)
                // tokenNumber is optional for offline orders as well and becomes NULL when absent.
                val _tmpTokenNumber: Int? = entity.tokenNumber
                if (_tmpTokenNumber == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpTokenNumber.toLong())
                }
                statement.bindDouble(4, entity.totalAmount)
                val _tmp: Long
                _tmp = if (entity.isPaid) 1L else 0L
                // isPaid is the only boolean stored for offline orders; the adapter's column list
                // has no completed or synced flag.
                statement.bindLong(5, _tmp)
                statement.bindText(6, entity.orderType)
                val _tmpTableIdentifier: String? = entity.tableIdentifier
                if (_tmpTableIdentifier == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpTableIdentifier)
                }
                statement.bindText(8, entity.createdAt)
            }
        }
        this.__insertAdapterOfOfflineOrderItemEntity = object : d_2<OfflineOrderItemEntity>() {
            protected override fun createQuery(): String {
                // Same nullif rule as offline_orders: an item bound with id 0 receives its key at
                // insert time.
                return "INSERT OR REPLACE INTO `offline_order_items` (`id`,`offlineOrderId`,`menuItemId`,`nameAtOrder`,`quantity`,`price`) VALUES (nullif(?, 0),?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: OfflineOrderItemEntity) {
                statement.bindLong(1, entity.id.toLong())
                // offlineOrderId is bound exactly as the entity holds it. Nothing here reads back
                // a key generated for the parent row, so the caller must already have placed the
                // right parent id in each item.
                statement.bindLong(2, entity.offlineOrderId.toLong())
                // menuItemId is non-null for offline items and is always bound as a number, unlike
                // the nullable menuItemId of OrderItemEntity.
                statement.bindLong(3, entity.menuItemId.toLong())
                statement.bindText(4, entity.nameAtOrder)
                statement.bindLong(5, entity.quantity.toLong())
                statement.bindDouble(6, entity.price)
            }
        }
    }

    /**
     * Runs the body that OrderDao itself provides for this method, placed inside the block given
     * to h.a along with __db rather than called directly. The list is passed on unchanged.
     */
    override suspend fun insertOrdersWithItems(orders: List<OrderWithItems>): Unit = h.a(__db) {
        // super@OrderDao_Impl selects the interface body. Calling insertOrdersWithItems on this
        // object instead would re-enter this override and recurse without end.
        super@OrderDao_Impl.insertOrdersWithItems(orders)
    }

    /**
     * Delegates in the same way to the OrderDao body, passing restaurantId, orders and items
     * through unchanged inside the block given to h.a with __db.
     */
    override suspend fun syncActiveOrders(
        restaurantId: String,
        orders: List<OrderEntity>,
        items: List<OrderItemEntity>,
    ): Unit = h.a(__db) {
        super@OrderDao_Impl.syncActiveOrders(restaurantId, orders, items)
    }

    /**
     * The whole list goes to the orders adapter in one call on the connection the lambda receives.
     * Conflicts on each row are settled by the adapter's INSERT OR REPLACE.
     */
    override suspend fun insertOrders(orders: List<OrderEntity>): Unit = h.a(__db,
        false, true) { _connection ->
        __insertAdapterOfOrderEntity.insert(_connection, orders)
    }

    /**
     * Same shape as insertOrders, using the order_items adapter, so an item whose id already
     * exists overwrites the stored row.
     */
    override suspend fun insertOrderItems(items: List<OrderItemEntity>): Unit = h.a(__db,
        false, true) { _connection ->
        __insertAdapterOfOrderItemEntity.insert(_connection, items)
    }

    /**
     * Single-entity form of insertOrders, using the same adapter and SQL.
     */
    override suspend fun insertOrder(order: OrderEntity): Unit = h.a(__db, false,
        true) { _connection ->
        __insertAdapterOfOrderEntity.insert(_connection, order)
    }

    /**
     * Writes the parent offline order and then its items, both on the single connection handed to
     * this one lambda.
     */
    override suspend fun insertOfflineOrderWithItems(order: OfflineOrderEntity,
        items: List<OfflineOrderItemEntity>): Unit = h.a(__db, false,
        true) { _connection ->
        __insertAdapterOfOfflineOrderEntity.insert(_connection, order)
        // Runs only after the parent insert returns. If that insert throws, this line is never
        // reached and this call writes no items.
        __insertAdapterOfOfflineOrderItemEntity.insert(_connection, items)
    }

    /**
     * Returns the unfinished orders (isCompleted = 0) of one restaurant with their items, newest
     * createdAt first, as computed by the lambda handed to O.a.
     */
    override fun getPendingOrdersFlow(restaurantId: String): f<List<OrderWithItems>> {
        val _sql: String =
            "SELECT * FROM orders WHERE restaurantId = ? AND isCompleted = 0 ORDER BY createdAt DESC"
        // The table array names order_items as well as orders because the lambda reads both:
        // orders directly, and items through the relation loader.
        return O.a(__db, true, arrayOf("order_items", "orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // restaurantId fills the only placeholder; isCompleted = 0 is written literally in
                // the SQL.
                _stmt.bindText(_argIndex, restaurantId)
                // Column positions are looked up by name once, before any step, because SELECT *
                // fixes no column order in the code. Each index is then reused for every row of
                // both passes.
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                // Keyed by order id, with one list per order. Insertion order follows the query's
                // row order, and the relation loader binds keys in that same order.
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // The first pass reads only the id of each row, so that all child items can be
                // loaded with one IN query instead of one query per order.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    // The containsKey guard keeps the first list for a repeated id, so a second
                    // row with the same id would share that list instead of replacing it.
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                // reset rewinds the statement so it can be stepped again from the first row.
                // SQLite keeps bound parameters across a reset, so the same restaurantId still
                // applies without rebinding.
                _stmt.reset()
                // Adds each matching order_items row to the list already stored under its orderId.
                // After it returns, an order with no items still maps to its empty list.
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                val _result: MutableList<OrderWithItems> = ArrayList<OrderWithItems>()
                // Second pass over the same rows, now reading every column and pairing each order
                // with its filled list.
                while (_stmt.step()) {
                    val _item_1: OrderWithItems
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    // id is read as text here, the same form used as the map key, so the lookup
                    // below matches the keys from the first pass.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        // Nullable integer columns are checked with isNull first, because a NULL
                        // tokenNumber would otherwise come back as a number. Non-null values are
                        // read as Long and narrowed to Int.
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    // Any nonzero stored value counts as true: 1 gives true and 0 gives false.
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    // Arguments are positional and follow OrderEntity's constructor order, which
                    // mirrors the adapter's column list. Swapping two String fields here would
                    // still compile and would put values in the wrong fields.
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    // getValue throws when a key is absent. Each id read here was added to the map
                    // in the first pass, so it finds the list as long as both passes see the same
                    // rows.
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    // The list from the map is handed to OrderWithItems as is, not copied, so the
                    // items the loader appended are the ones the caller sees.
                    _item_1 = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                    _result.add(_item_1)
                }
                // The lambda's last expression is its result. A restaurant with no matching orders
                // yields an empty list rather than null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same read as getPendingOrdersFlow, but for orders with isCompleted = 1, newest createdAt
     * first, each paired with its items.
     */
    override fun getCompletedOrdersFlow(restaurantId: String): f<List<OrderWithItems>> {
        val _sql: String =
            "SELECT * FROM orders WHERE restaurantId = ? AND isCompleted = 1 ORDER BY createdAt DESC"
        // Both table names are listed because the result holds items as well as orders.
        return O.a(__db, true, arrayOf("order_items", "orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // The first pass gathers the ids of completed orders so that one IN query can load
                // all their items.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                // Rewinds for the second pass with the restaurantId binding still in place.
                _stmt.reset()
                // Fills the per-order lists in place before any OrderWithItems is built, so each
                // result receives its complete list.
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                val _result: MutableList<OrderWithItems> = ArrayList<OrderWithItems>()
                while (_stmt.step()) {
                    val _item_1: OrderWithItems
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    // Every key seen in the second pass was inserted in the first pass, so
                    // getValue finds an existing list here.
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    _item_1 = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the unpaid orders (isPaid = 0) of one restaurant with their items, whatever their
     * completion flag, so a completed but unpaid order is included.
     */
    override fun getAllActiveOrdersFlow(restaurantId: String): f<List<OrderWithItems>> {
        // No ORDER BY is given, so rows come in whatever order SQLite scans them, and callers must
        // not rely on a sort.
        val _sql: String = "SELECT * FROM orders WHERE restaurantId = ? AND isPaid = 0"
        return O.a(__db, true, arrayOf("order_items", "orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // Collects the ids of all unpaid orders before their items are loaded in one
                // batch.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                // Rewinds so the second pass can read full rows with the same binding.
                _stmt.reset()
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                val _result: MutableList<OrderWithItems> = ArrayList<OrderWithItems>()
                while (_stmt.step()) {
                    val _item_1: OrderWithItems
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    // The map holds one list per unpaid order, which is empty when the order has
                    // no items.
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    _item_1 = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one unpaid order for a restaurant and table name and returns it with its items, or
     * null when none matches.
     */
    override suspend fun getActiveOrderForTable(restaurantId: String, tableName: String):
        OrderWithItems? {
        val _sql: String =
            "SELECT * FROM orders WHERE restaurantId = ? AND tableIdentifier = ? AND isPaid = 0 LIMIT 1"
        return h.a(__db, true, true)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                // tableName is matched against tableIdentifier by exact text equality, so orders
                // with a NULL tableIdentifier never match.
                _stmt.bindText(_argIndex, tableName)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // With LIMIT 1, the first pass sees at most one row. The map therefore holds zero
                // or one key, and the item query binds at most one id.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                _stmt.reset()
                // When no order matched, the map is empty and the loader returns without running
                // any query.
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                val _result: OrderWithItems?
                if (_stmt.step()) {
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    _result = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same lookup as getActiveOrderForTable but ordered by createdAt DESC, so among several unpaid
     * orders for the table, the one with the greatest createdAt text is chosen.
     */
    override fun getActiveOrderForTableFlow(restaurantId: String, tableName: String):
        f<OrderWithItems?> {
        val _sql: String =
            "SELECT * FROM orders WHERE restaurantId = ? AND tableIdentifier = ? AND isPaid = 0 ORDER BY createdAt DESC LIMIT 1"
        return O.a(__db, true, arrayOf("order_items", "orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                // Two placeholders, filled by position: 1 is restaurantId and 2 is tableName.
                _stmt.bindText(_argIndex, tableName)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // Gathers at most one id because of LIMIT 1.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                _stmt.reset()
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                // Null when the table has no unpaid order; otherwise the order built from the
                // single row.
                val _result: OrderWithItems?
                if (_stmt.step()) {
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    _result = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the largest token among a restaurant's orders whose createdAt text starts with
     * datePrefix, or null when no order's does.
     */
    override suspend fun getMaxTokenForDate(restaurantId: String, datePrefix: String): Int? {
        val _sql: String =
            "SELECT MAX(CAST(tokenNumber AS INTEGER)) FROM orders WHERE restaurantId = ? AND createdAt LIKE ? || '%'"
        // The value the lambda produces is returned from the method as is.
        return h.a(__db, true, false)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, datePrefix)
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        // Non-null maxima are read as Long and narrowed to Int.
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes a restaurant's unpaid orders that are flagged as synced. Unpaid orders with isSynced
     * = 0 are kept, and so are all paid orders.
     */
    override suspend fun deleteSyncedActiveOrders(restaurantId: String) {
        // All three conditions must hold at once, so a paid order is kept even when synced, and an
        // unsynced unpaid order is kept as well.
        val _sql: String = "DELETE FROM orders WHERE restaurantId = ? AND isPaid = 0 AND isSynced = 1"
        return h.a(__db, false, true)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                // A single step executes the DELETE, which returns no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the offline orders whose ids appear in the list, using one placeholder per id.
     */
    override suspend fun deleteOfflineOrders(ids: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM offline_orders WHERE id IN (")
        // The loop below binds ids.size values at positions 1 through n, so the text appended
        // between the parentheses must hold exactly that many parameters.
        val _inputSize: Int = ids.size
        h.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return h.a(__db, false, true)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Ids are bound as text in list order: three ids fill placeholders 1, 2 and 3.
                for (_item: String in ids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // One step runs the DELETE for all listed ids at once.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every offline order of a restaurant, each with its items. The adapter's column list
     * holds no sync flag, so no row is filtered out by one.
     */
    override suspend fun getUnsyncedOfflineOrders(restaurantId: String):
        List<OfflineOrderWithItems> {
        // No ORDER BY is given, so rows come back in SQLite's scan order.
        val _sql: String = "SELECT * FROM offline_orders WHERE restaurantId = ?"
        return h.a(__db, true, true)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                // Keyed by the Long value of each offline order id. The first pass stores an empty
                // list per id through m's c and a calls.
                val _collectionItems: m<MutableList<OfflineOrderItemEntity>> =
                    m<MutableList<OfflineOrderItemEntity>>()
                while (_stmt.step()) {
                    // The key is read as Long here and again in the second pass, so both reads
                    // produce the same key for a row.
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                    if (!_collectionItems.c(_tmpKey)) {
                        _collectionItems.a(_tmpKey, ArrayList<OfflineOrderItemEntity>())
                    }
                }
                // Rewinds for the second pass; the restaurantId binding stays in place.
                _stmt.reset()
                // Appends each offline item to the list stored under its offlineOrderId.
                __fetchRelationshipofflineOrderItemsAscomSelrerexAdminDataLocalDbEntitiesOfflineOrderItemEntity(_connection,
                    _collectionItems)
                val _result: MutableList<OfflineOrderWithItems> =
                    ArrayList<OfflineOrderWithItems>()
                while (_stmt.step()) {
                    val _item_1: OfflineOrderWithItems
                    val _tmpOrder: OfflineOrderEntity
                    val _tmpId: Int
                    // The entity's id is an Int, so the stored Long is narrowed here. The map key
                    // below is read separately as Long.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    _tmpOrder = OfflineOrderEntity(_tmpId, _tmpRestaurantId, _tmpTokenNumber,
                        _tmpTotalAmount, _tmpIsPaid, _tmpOrderType, _tmpTableIdentifier,
                        _tmpCreatedAt)
                    val _tmpItemsCollection: MutableList<OfflineOrderItemEntity>
                    val _tmpKey_1: Long
                    _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
                    // checkNotNull throws IllegalStateException if no list is found. Each id
                    // stepped here got a list in the first pass.
                    _tmpItemsCollection = checkNotNull(_collectionItems.a(_tmpKey_1))
                    _item_1 = OfflineOrderWithItems(_tmpOrder, _tmpItemsCollection)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the completed order for a restaurant and table with the greatest createdAt text,
     * with its items, or null when the table has none.
     */
    override suspend fun getLatestCompletedOrderForTable(restaurantId: String, tableName: String):
        OrderWithItems? {
        val _sql: String =
            "SELECT * FROM orders WHERE restaurantId = ? AND tableIdentifier = ? AND isCompleted = 1 ORDER BY createdAt DESC LIMIT 1"
        return h.a(__db, true, true)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, tableName)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // At most one id is collected because of LIMIT 1.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                _stmt.reset()
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                val _result: OrderWithItems?
                if (_stmt.step()) {
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    _result = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the latest completed order for a table created strictly before beforeTimestamp, with
     * its items, or null when there is none.
     */
    override suspend fun getPreviousOrderForTable(
        restaurantId: String,
        tableName: String,
        beforeTimestamp: String,
    ): OrderWithItems? {
        val _sql: String =
            "SELECT * FROM orders WHERE restaurantId = ? AND tableIdentifier = ? AND isCompleted = 1 AND createdAt < ? ORDER BY createdAt DESC LIMIT 1"
        return h.a(__db, true, true)
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, tableName)
                _argIndex = 3
                // beforeTimestamp fills the third placeholder and is compared as text, so it must
                // use the same format as the stored createdAt values.
                _stmt.bindText(_argIndex, beforeTimestamp)
                val _columnIndexOfId: Int = h.a(_stmt, "id")
                val _columnIndexOfTokenNumber: Int = h.a(_stmt, "tokenNumber")
                val _columnIndexOfTotalAmount: Int = h.a(_stmt, "totalAmount")
                val _columnIndexOfIsPaid: Int = h.a(_stmt, "isPaid")
                val _columnIndexOfIsCompleted: Int = h.a(_stmt, "isCompleted")
                val _columnIndexOfOrderType: Int = h.a(_stmt, "orderType")
                val _columnIndexOfStatus: Int = h.a(_stmt, "status")
                val _columnIndexOfTableIdentifier: Int = h.a(_stmt, "tableIdentifier")
                val _columnIndexOfCreatedAt: Int = h.a(_stmt, "createdAt")
                val _columnIndexOfRestaurantId: Int = h.a(_stmt, "restaurantId")
                val _columnIndexOfIsSynced: Int = h.a(_stmt, "isSynced")
                val _columnIndexOfCustomerName: Int = h.a(_stmt, "customerName")
                val _columnIndexOfCustomerPhone: Int = h.a(_stmt, "customerPhone")
                val _columnIndexOfDeliveryAddress: Int = h.a(_stmt, "deliveryAddress")
                val _columnIndexOfRiderStatus: Int = h.a(_stmt, "riderStatus")
                val _columnIndexOfExternalOrderId: Int = h.a(_stmt, "externalOrderId")
                val _collectionItems: LinkedHashMap<String, MutableList<OrderItemEntity>> =
                    LinkedHashMap<String, MutableList<OrderItemEntity>>()
                // Collects at most one id, whose items are then loaded.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList<OrderItemEntity>())
                    }
                }
                _stmt.reset()
                __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                    _collectionItems)
                val _result: OrderWithItems?
                if (_stmt.step()) {
                    val _tmpOrder: OrderEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpTokenNumber: Int?
                    if (_stmt.isNull(_columnIndexOfTokenNumber)) {
                        _tmpTokenNumber = null
                    } else {
                        _tmpTokenNumber = _stmt.getLong(_columnIndexOfTokenNumber).toInt()
                    }
                    val _tmpTotalAmount: Double
                    _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount)
                    val _tmpIsPaid: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPaid).toInt()
                    _tmpIsPaid = _tmp != 0
                    val _tmpIsCompleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                    _tmpIsCompleted = _tmp_1 != 0
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpTableIdentifier: String?
                    if (_stmt.isNull(_columnIndexOfTableIdentifier)) {
                        _tmpTableIdentifier = null
                    } else {
                        _tmpTableIdentifier = _stmt.getText(_columnIndexOfTableIdentifier)
                    }
                    val _tmpCreatedAt: String
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                    val _tmpRestaurantId: String
                    _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
                    val _tmpIsSynced: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_2 != 0
                    val _tmpCustomerName: String?
                    if (_stmt.isNull(_columnIndexOfCustomerName)) {
                        _tmpCustomerName = null
                    } else {
                        _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName)
                    }
                    val _tmpCustomerPhone: String?
                    if (_stmt.isNull(_columnIndexOfCustomerPhone)) {
                        _tmpCustomerPhone = null
                    } else {
                        _tmpCustomerPhone = _stmt.getText(_columnIndexOfCustomerPhone)
                    }
                    val _tmpDeliveryAddress: String?
                    if (_stmt.isNull(_columnIndexOfDeliveryAddress)) {
                        _tmpDeliveryAddress = null
                    } else {
                        _tmpDeliveryAddress = _stmt.getText(_columnIndexOfDeliveryAddress)
                    }
                    val _tmpRiderStatus: String?
                    if (_stmt.isNull(_columnIndexOfRiderStatus)) {
                        _tmpRiderStatus = null
                    } else {
                        _tmpRiderStatus = _stmt.getText(_columnIndexOfRiderStatus)
                    }
                    val _tmpExternalOrderId: String?
                    if (_stmt.isNull(_columnIndexOfExternalOrderId)) {
                        _tmpExternalOrderId = null
                    } else {
                        _tmpExternalOrderId = _stmt.getText(_columnIndexOfExternalOrderId)
                    }
                    _tmpOrder = OrderEntity(_tmpId, _tmpTokenNumber, _tmpTotalAmount, _tmpIsPaid,
                        _tmpIsCompleted, _tmpOrderType, _tmpStatus, _tmpTableIdentifier,
                        _tmpCreatedAt, _tmpRestaurantId, _tmpIsSynced, _tmpCustomerName,
                        _tmpCustomerPhone, _tmpDeliveryAddress, _tmpRiderStatus, _tmpExternalOrderId)
                    val _tmpItemsCollection: MutableList<OrderItemEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                    _tmpItemsCollection = _collectionItems.getValue(_tmpKey_1)
                    _result = OrderWithItems(_tmpOrder, _tmpItemsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sums paid, completed sales per day for a restaurant from startDate onward, producing one
     * DailySales per day in ascending order.
     */
    override fun getDailySalesTrend(restaurantId: String, startDate: String): f<List<DailySales>> {
        // substr(createdAt, 1, 10) takes the first ten characters as the day key: two orders
        // sharing those characters, with totals 12.5 and 7.5, become one row with totalSales 20.0.
        // The date in WHERE refers to that alias, and the comparison with startDate is by text.
        val _sql: String =
            "\n        SELECT substr(createdAt, 1, 10) as date, SUM(totalAmount) as totalSales \n        FROM orders \n        WHERE restaurantId = ? AND isCompleted = 1 AND isPaid = 1\n        AND date >= ?\n        GROUP BY date \n        ORDER BY date ASC\n    "
        // Only orders is listed because this query reads no other table.
        return O.a(__db, false, arrayOf("orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, startDate)
                val _result: MutableList<DailySales> = ArrayList<DailySales>()
                while (_stmt.step()) {
                    val _item: DailySales
                    val _tmpDate: String
                    // Results are read by position because the SELECT fixes their order: 0 is date
                    // and 1 is totalSales.
                    _tmpDate = _stmt.getText(0)
                    val _tmpTotalSales: Double
                    // Each group holds at least one row, so SUM is not NULL here.
                    _tmpTotalSales = _stmt.getDouble(1)
                    _item = DailySales(_tmpDate, _tmpTotalSales)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sums completed sales and counts orders per hour of day over an inclusive date range,
     * producing one HourlySales per hour present, in ascending hour order.
     */
    override fun getHourlySalesTrend(
        restaurantId: String,
        startDate: String,
        endDate: String,
    ): f<List<HourlySales>> {
        // Characters 12 and 13 of createdAt are cast to INTEGER as the hour, so a createdAt whose
        // twelfth and thirteenth characters are 09 falls in hour 9. BETWEEN includes both ends, so
        // orders on startDate and on endDate both count. Unlike the daily query, this one does not
        // filter on isPaid.
        val _sql: String =
            "\n        SELECT CAST(substr(createdAt, 12, 2) AS INTEGER) as hour, SUM(totalAmount) as totalSales, COUNT(id) as totalOrders \n        FROM orders \n        WHERE restaurantId = ? AND isCompleted = 1\n        AND substr(createdAt, 1, 10) BETWEEN ? AND ?\n        GROUP BY hour \n        ORDER BY hour ASC\n    "
        return O.a(__db, false, arrayOf("orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, startDate)
                _argIndex = 3
                _stmt.bindText(_argIndex, endDate)
                val _result: MutableList<HourlySales> = ArrayList<HourlySales>()
                while (_stmt.step()) {
                    val _item: HourlySales
                    val _tmpHour: Int
                    // The hour comes from column 0 as a Long, narrowed to Int.
                    _tmpHour = _stmt.getLong(0).toInt()
                    val _tmpTotalSales: Double
                    _tmpTotalSales = _stmt.getDouble(1)
                    val _tmpTotalOrders: Int
                    // COUNT(id) counts the orders with a non-null id in that hour; it is read from
                    // column 2.
                    _tmpTotalOrders = _stmt.getLong(2).toInt()
                    _item = HourlySales(_tmpHour, _tmpTotalSales, _tmpTotalOrders)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Ranks item names by revenue over completed orders in an inclusive date range and returns at
     * most limit rows.
     */
    override fun getTopProductsByRevenue(
        restaurantId: String,
        startDate: String,
        endDate: String,
        limit: Int,
    ): f<List<ProductSales>> {
        // Revenue is SUM(quantity * price) per nameAtOrder: two lines of the same name, 2 at 4.0
        // and 1 at 3.0, give revenue 11.0 and totalQuantity 3. Items are grouped by the name
        // stored on the item, so the same menu item saved under two names appears twice.
        val _sql: String =
            "\n        SELECT nameAtOrder as name, SUM(quantity * price) as revenue, SUM(quantity) as totalQuantity\n        FROM order_items \n        INNER JOIN orders ON order_items.orderId = orders.id\n        WHERE orders.restaurantId = ? AND orders.isCompleted = 1\n        AND substr(orders.createdAt, 1, 10) BETWEEN ? AND ?\n        GROUP BY nameAtOrder \n        ORDER BY revenue DESC \n        LIMIT ?\n    "
        return O.a(__db, false, arrayOf("order_items", "orders"))
            { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, startDate)
                _argIndex = 3
                _stmt.bindText(_argIndex, endDate)
                _argIndex = 4
                // limit fills the fourth placeholder. In SQLite a negative LIMIT means no upper
                // bound, and 0 returns no rows.
                _stmt.bindLong(_argIndex, limit.toLong())
                val _result: MutableList<ProductSales> = ArrayList<ProductSales>()
                while (_stmt.step()) {
                    val _item: ProductSales
                    val _tmpName: String
                    _tmpName = _stmt.getText(0)
                    val _tmpRevenue: Double
                    _tmpRevenue = _stmt.getDouble(1)
                    val _tmpTotalQuantity: Int
                    // totalQuantity is the summed quantity, read as Long and narrowed to Int.
                    _tmpTotalQuantity = _stmt.getLong(2).toInt()
                    _item = ProductSales(_tmpName, _tmpRevenue, _tmpTotalQuantity)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sums the item revenue of completed orders per category name over an inclusive date range,
     * largest first.
     */
    override fun getCategoryRevenueDistribution(
        restaurantId: String,
        startDate: String,
        endDate: String,
    ): f<List<CategorySales>> {
        // The inner joins keep only items whose menuItemId matches a menu_items row whose
        // categoryId in turn matches a categories row. Items with a NULL menuItemId, or a missing
        // menu item or category, add nothing to any category. Categories that share a name are
        // summed together.
        val _sql: String =
            "\n        SELECT c.name as categoryName, SUM(oi.quantity * oi.price) as revenue\n        FROM order_items oi\n        INNER JOIN orders o ON oi.orderId = o.id\n        INNER JOIN menu_items m ON oi.menuItemId = m.id\n        INNER JOIN categories c ON m.categoryId = c.id\n        WHERE o.restaurantId = ? AND o.isCompleted = 1\n        AND substr(o.createdAt, 1, 10) BETWEEN ? AND ?\n        GROUP BY c.name\n        ORDER BY revenue DESC\n    "
        // All four tables the SQL reads are listed.
        return O.a(__db, false, arrayOf("order_items", "orders", "menu_items",
            "categories")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, restaurantId)
                _argIndex = 2
                _stmt.bindText(_argIndex, startDate)
                _argIndex = 3
                _stmt.bindText(_argIndex, endDate)
                val _result: MutableList<CategorySales> = ArrayList<CategorySales>()
                while (_stmt.step()) {
                    val _item: CategorySales
                    val _tmpCategoryName: String
                    // Column 0 is categoryName and column 1 is revenue, following the SELECT's
                    // order.
                    _tmpCategoryName = _stmt.getText(0)
                    val _tmpRevenue: Double
                    _tmpRevenue = _stmt.getDouble(1)
                    _item = CategorySales(_tmpCategoryName, _tmpRevenue)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Loads the order_items rows for every key of _map and appends each to the list stored under
     * its orderId. Callers fill _map with one empty list per order id beforehand; this method only
     * adds to those lists and never adds keys.
     */
    private
        fun __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection:
            SQLiteConnection, _map: MutableMap<String, MutableList<OrderItemEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        // An empty key set means no order matched, and returning here avoids building an IN list
        // with no values.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Split into chunks so a single query stays within SQLite's bind-argument limit
        if (_map.size > 999) {
            // The lambda calls this same method with each _tmpMap it receives. The return after it
            // keeps the full map from also reaching the single-query path below.
            h.a(_map, true)
                { _tmpMap -> __fetchRelationshiporderItemsAscomSelrerexAdminDataLocalDbEntitiesOrderItemEntity(_connection,
                _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Columns are named explicitly, so their positions are fixed as 0 through 7, matching the
        // constants below.
        _stringBuilder.append("SELECT `id`,`orderId`,`nameAtOrder`,`quantity`,`price`,`menuItemId`,`status`,`isPrepared` FROM `order_items` WHERE `orderId` IN (")
        val _inputSize: Int = __mapKeySet.size
        // The bind loop that follows fills exactly __mapKeySet.size parameters, so the text
        // appended here must contain that many.
        h.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order, starting at 1. For a LinkedHashMap, that is
        // the order in which the ids were first read.
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = h.b(_stmt, "orderId")
            // When the orderId column index comes back as -1, no rows are read and every list
            // stays empty. The finally block still closes the statement on this early return.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions taken from the explicit SELECT list. Reordering that list without
            // changing these would put values in the wrong fields.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfOrderId: Int = 1
            val _columnIndexOfNameAtOrder: Int = 2
            val _columnIndexOfQuantity: Int = 3
            val _columnIndexOfPrice: Int = 4
            val _columnIndexOfMenuItemId: Int = 5
            val _columnIndexOfStatus: Int = 6
            val _columnIndexOfIsPrepared: Int = 7
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<OrderItemEntity>? = _map.get(_tmpKey)
                // Rows whose orderId has no list in the map are skipped.
                if (_tmpRelation != null) {
                    val _item_1: OrderItemEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpOrderId: String
                    _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
                    val _tmpNameAtOrder: String
                    _tmpNameAtOrder = _stmt.getText(_columnIndexOfNameAtOrder)
                    val _tmpQuantity: Int
                    _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
                    val _tmpPrice: Double
                    _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
                    val _tmpMenuItemId: Int?
                    if (_stmt.isNull(_columnIndexOfMenuItemId)) {
                        _tmpMenuItemId = null
                    } else {
                        _tmpMenuItemId = _stmt.getLong(_columnIndexOfMenuItemId).toInt()
                    }
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpIsPrepared: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPrepared).toInt()
                    _tmpIsPrepared = _tmp != 0
                    _item_1 = OrderItemEntity(_tmpId, _tmpOrderId, _tmpNameAtOrder, _tmpQuantity,
                        _tmpPrice, _tmpMenuItemId, _tmpStatus, _tmpIsPrepared)
                    // Items are appended to list objects the caller owns, which is how the loaded
                    // items reach the OrderWithItems built later.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Runs on every exit from the try, including the early return for a missing key
            // column.
            _stmt.close()
        }
    }

    /**
     * Offline counterpart of the loader above: it loads the offline_order_items rows for the ids
     * stored in _map and appends each to the list under its offlineOrderId. The key count and the
     * key at each position are read through m's a overloads.
     */
    private
        fun __fetchRelationshipofflineOrderItemsAscomSelrerexAdminDataLocalDbEntitiesOfflineOrderItemEntity(_connection:
            SQLiteConnection, _map: m<MutableList<OfflineOrderItemEntity>>) {
        // When _map.b() is true, the method returns before building any query.
        if (_map.b()) {
            return
        }
        // Split into chunks so a single query stays within SQLite's bind-argument limit
        if (_map.a() > 999) {
            // Each _tmpMap handed to the lambda goes back through this method, and the return
            // after it keeps the full map off the single-query path.
            h.a(_map, true)
                { _tmpMap ->
                __fetchRelationshipofflineOrderItemsAscomSelrerexAdminDataLocalDbEntitiesOfflineOrderItemEntity(_connection,
                _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Six explicit columns, so positions 0 through 5 below are fixed by this text.
        _stringBuilder.append("SELECT `id`,`offlineOrderId`,`menuItemId`,`nameAtOrder`,`quantity`,`price` FROM `offline_order_items` WHERE `offlineOrderId` IN (")
        val _inputSize: Int = _map.a()
        h.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // The ids are bound as Long values for each index from 0 until _map.a(), at parameter
        // positions 1 upward.
        for (_tmpIndex: Int in 0 until _map.a()) {
            _stmt.bindLong(_argIndex, _map.a(_tmpIndex))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = h.b(_stmt, "offlineOrderId")
            // A -1 column index ends the method with every list left empty; finally still closes
            // the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfOfflineOrderId: Int = 1
            val _columnIndexOfMenuItemId: Int = 2
            val _columnIndexOfNameAtOrder: Int = 3
            val _columnIndexOfQuantity: Int = 4
            val _columnIndexOfPrice: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<OfflineOrderItemEntity>? =
                    _map.a(_tmpKey)
                // Rows whose offlineOrderId has no list in the map are skipped.
                if (_tmpRelation != null) {
                    val _item_1: OfflineOrderItemEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpOfflineOrderId: Int
                    _tmpOfflineOrderId = _stmt.getLong(_columnIndexOfOfflineOrderId).toInt()
                    val _tmpMenuItemId: Int
                    _tmpMenuItemId = _stmt.getLong(_columnIndexOfMenuItemId).toInt()
                    val _tmpNameAtOrder: String
                    _tmpNameAtOrder = _stmt.getText(_columnIndexOfNameAtOrder)
                    val _tmpQuantity: Int
                    _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
                    val _tmpPrice: Double
                    _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
                    _item_1 = OfflineOrderItemEntity(_tmpId, _tmpOfflineOrderId, _tmpMenuItemId,
                        _tmpNameAtOrder, _tmpQuantity, _tmpPrice)
                    // Appends into the caller's lists, which the second pass of
                    // getUnsyncedOfflineOrders then hands to each OfflineOrderWithItems.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    companion object {
        /**
         * Returns an empty list: this DAO declares no converter classes, and every field above is
         * bound and read with the statement's own text, long and double calls.
         */
        val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
