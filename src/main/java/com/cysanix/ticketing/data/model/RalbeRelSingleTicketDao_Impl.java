/*
 * Stores RalbeRelSingleTicketData objects as rows of ticket_wallet_ticket_table and reads them
 * back. insert binds 39 columns through a reusable insertion adapter inside a transaction.
 * deleteAll runs a shared DELETE statement inside a transaction. getTickets reads every row and
 * rebuilds each object by calling its constructor with the values in position order. Nullable
 * Booleans are stored as 1, 0 or NULL, and metadata passes through one converter instance in both
 * directions. The constructor builds the adapter and the shared statement, so it must run before
 * any other method; every method works against the same database object.
 */
package com.cysanix.ticketing.data.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RalbeRelSingleTicketDao, backed by ticket_wallet_ticket_table. Every
 * method runs synchronously on the calling thread and opens its own transaction or cursor.
 */
public final class RalbeRelSingleTicketDao_Impl implements RalbeRelSingleTicketDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against; it is set
   * once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call. It turns one
   * RalbeRelSingleTicketData into one bound INSERT statement.
   */
  private final EntityInsertionAdapter<RalbeRelSingleTicketData> __insertionAdapterOfRalbeRelSingleTicketData;

  /**
   * The same instance serves fromMetadata when binding and toMetadata when reading, so metadata is
   * written and read by one converter.
   */
  private final RalbeRelEventDataTypeConverter __ralbeRelEventDataTypeConverter = new RalbeRelEventDataTypeConverter();

  /**
   * Holder for the DELETE statement. deleteAll must pair each acquire with a release so the holder
   * can hand the statement out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only stores the database and builds the two statement holders here; no SQL is executed while
   * constructing.
   */
  public RalbeRelSingleTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter turns a RalbeRelSingleTicketData into one row. The column list in
    // createQuery and the bind indexes in bind must stay in the same order, 1 to 39.
    this.__insertionAdapterOfRalbeRelSingleTicketData = new EntityInsertionAdapter<RalbeRelSingleTicketData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing row on a uniqueness constraint
        // makes SQLite delete the old row and insert the new one instead of failing. The 39
        // placeholders must match the 39 listed columns.
        return "INSERT OR REPLACE INTO `ticket_wallet_ticket_table` (`id`,`eventName`,`entered`,`updated`,`sourceSystemId`,`sourceSystem`,`ownerId`,`currentOwnerId`,`attended`,`cancelled`,`deleted`,`cancellationDate`,`eventStart`,`eventEnd`,`seatNumber`,`seatRow`,`blockReference`,`areaName`,`priceBand`,`priceClass`,`price`,`seatReference`,`transactionDate`,`sourceSystemCustomerId`,`sourceSystemEventId`,`sourceSystemVenueId`,`sourceSystemVenueName`,`barcode`,`linearBarcodeType`,`matrixBarcodeType`,`metadata`,`status`,`transferable`,`pendingTransfers`,`barcodeVisibilityWindow`,`entranceGate`,`year`,`memberId`,`isSeasonTicket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RalbeRelSingleTicketData value) {
        // Android's SQLite statements do not accept a null String in bindString, so each nullable
        // String is checked first and sent as SQL NULL when absent. The same pattern repeats for
        // every String column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        if (value.getEntered() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntered());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdated());
        }
        if (value.getSourceSystemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceSystemId());
        }
        if (value.getSourceSystem() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceSystem());
        }
        // ownerId and currentOwnerId are bound directly with no null branch. getTickets reads them
        // back with getInt, also without a null check.
        stmt.bindLong(7, value.getOwnerId());
        stmt.bindLong(8, value.getCurrentOwnerId());
        // Nullable Booleans are stored in three states: null becomes NULL, true becomes 1 and
        // false becomes 0. For example, attended = false binds 0 at index 9, and getTickets later
        // turns that 0 back into false.
        final Integer _tmp;
        if (value.getAttended() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAttended() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (value.getCancelled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCancelled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // deleted follows the same three-state rule at index 11. A NULL here reads back as null,
        // not as false.
        final Integer _tmp_2;
        if (value.getDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (value.getCancellationDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCancellationDate());
        }
        if (value.getEventStart() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEventStart());
        }
        if (value.getEventEnd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEventEnd());
        }
        if (value.getSeatNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSeatNumber());
        }
        if (value.getSeatRow() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeatRow());
        }
        if (value.getBlockReference() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBlockReference());
        }
        if (value.getAreaName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAreaName());
        }
        if (value.getPriceBand() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPriceBand());
        }
        if (value.getPriceClass() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPriceClass());
        }
        // Price is bound as a double with no null branch and is read back with getDouble at the
        // same column name.
        stmt.bindDouble(21, value.getPrice());
        if (value.getSeatReference() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSeatReference());
        }
        if (value.getTransactionDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTransactionDate());
        }
        if (value.getSourceSystemCustomerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSourceSystemCustomerId());
        }
        if (value.getSourceSystemEventId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSourceSystemEventId());
        }
        if (value.getSourceSystemVenueId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSourceSystemVenueId());
        }
        if (value.getSourceSystemVenueName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSourceSystemVenueName());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBarcode());
        }
        if (value.getLinearBarcodeType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLinearBarcodeType());
        }
        if (value.getMatrixBarcodeType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMatrixBarcodeType());
        }
        // Metadata is first turned into a String by the converter. If that String is null the
        // column gets NULL; otherwise the text is stored, and toMetadata reverses it in
        // getTickets.
        final String _tmp_3 = __ralbeRelEventDataTypeConverter.fromMetadata(value.getMetadata());
        if (_tmp_3 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_3);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStatus());
        }
        // transferable and pendingTransfers use the same 1, 0 or NULL encoding as attended, at
        // indexes 33 and 34.
        final Integer _tmp_4;
        if (value.getTransferable() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getTransferable() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getPendingTransfers() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPendingTransfers() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_5);
        }
        // barcodeVisibilityWindow is bound directly with bindLong and has no NULL case.
        stmt.bindLong(35, value.getBarcodeVisibilityWindow());
        if (value.getEntranceGate() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEntranceGate());
        }
        // year is a nullable number. Null binds NULL; any other value is bound as a long, for
        // example 2024 binds 2024 at index 37.
        if (value.getYear() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getYear());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMemberId());
        }
        // isSeasonTicket is read with no null check, so this column always gets 1 or 0 and never
        // NULL.
        final int _tmp_6 = value.isSeasonTicket() ? 1 : 0;
        stmt.bindLong(39, _tmp_6);
      }
    };
    // The DELETE has no WHERE clause, so running it empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text is fixed and has no placeholders, so one shared instance can be
        // reused for every deleteAll call.
        final String _query = "DELETE from ticket_wallet_ticket_table";
        return _query;
      }
    };
  }

  /**
   * insert wraps the adapter in a transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back, so no partial row is left.
   */
  @Override
  public void insert(final RalbeRelSingleTicketData ticket) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRalbeRelSingleTicketData.insert(ticket);
      // This must come after the insert and before endTransaction. Without it, endTransaction
      // rolls back even a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * deleteAll borrows the shared statement, runs it in a transaction and gives it back. Each call
   * removes every row in the table.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released last in the finally
    // block. It therefore goes back to the holder even if the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but this method discards that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the statement is not handed out again while this
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * getTickets reads the whole table in one query and returns a new list on each call. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<RalbeRelSingleTicketData> getTickets() {
    // eventStart is read and written as text, so DESC sorts it by string comparison, not by time.
    // For example, "9" sorts before "10" in descending order because '9' is greater than '1'.
    // SQLite treats NULL as smaller than any value, so rows with no eventStart come last.
    final String _sql = "SELECT * FROM ticket_wallet_ticket_table ORDER BY eventStart DESC";
    // Borrows a pooled query object with 0 bind arguments, because the SQL has no placeholders. It
    // is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query opens the cursor against __db. The false flag and the null cancellation signal
    // are passed through to Room's helper.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * does not
      // fix the column order. getColumnIndexOrThrow throws if any of the 39 columns is missing, so
      // a schema mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "entered");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSourceSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemId");
      final int _cursorIndexOfSourceSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystem");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfCurrentOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOwnerId");
      final int _cursorIndexOfAttended = CursorUtil.getColumnIndexOrThrow(_cursor, "attended");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCancellationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationDate");
      final int _cursorIndexOfEventStart = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStart");
      final int _cursorIndexOfEventEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "eventEnd");
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfSeatRow = CursorUtil.getColumnIndexOrThrow(_cursor, "seatRow");
      final int _cursorIndexOfBlockReference = CursorUtil.getColumnIndexOrThrow(_cursor, "blockReference");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
      final int _cursorIndexOfPriceBand = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBand");
      final int _cursorIndexOfPriceClass = CursorUtil.getColumnIndexOrThrow(_cursor, "priceClass");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfSeatReference = CursorUtil.getColumnIndexOrThrow(_cursor, "seatReference");
      final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
      final int _cursorIndexOfSourceSystemCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemCustomerId");
      final int _cursorIndexOfSourceSystemEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemEventId");
      final int _cursorIndexOfSourceSystemVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemVenueId");
      final int _cursorIndexOfSourceSystemVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSystemVenueName");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfLinearBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "linearBarcodeType");
      final int _cursorIndexOfMatrixBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "matrixBarcodeType");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTransferable = CursorUtil.getColumnIndexOrThrow(_cursor, "transferable");
      final int _cursorIndexOfPendingTransfers = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTransfers");
      final int _cursorIndexOfBarcodeVisibilityWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeVisibilityWindow");
      final int _cursorIndexOfEntranceGate = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceGate");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfIsSeasonTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeasonTicket");
      // The list is sized from the cursor's row count to avoid growing it while adding. A count of
      // 0 yields an empty list.
      final List<RalbeRelSingleTicketData> _result = new ArrayList<RalbeRelSingleTicketData>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. The loop
      // ends when no rows remain.
      while(_cursor.moveToNext()) {
        final RalbeRelSingleTicketData _item;
        final String _tmpId;
        // Each nullable String column is checked with isNull first. A NULL then becomes null in
        // the object, matching how bind stored it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        final String _tmpEntered;
        if (_cursor.isNull(_cursorIndexOfEntered)) {
          _tmpEntered = null;
        } else {
          _tmpEntered = _cursor.getString(_cursorIndexOfEntered);
        }
        final String _tmpUpdated;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmpUpdated = null;
        } else {
          _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        }
        final String _tmpSourceSystemId;
        if (_cursor.isNull(_cursorIndexOfSourceSystemId)) {
          _tmpSourceSystemId = null;
        } else {
          _tmpSourceSystemId = _cursor.getString(_cursorIndexOfSourceSystemId);
        }
        final String _tmpSourceSystem;
        if (_cursor.isNull(_cursorIndexOfSourceSystem)) {
          _tmpSourceSystem = null;
        } else {
          _tmpSourceSystem = _cursor.getString(_cursorIndexOfSourceSystem);
        }
        final int _tmpOwnerId;
        // ownerId and currentOwnerId are read with getInt and no null check, mirroring the direct
        // bindLong calls in bind.
        _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        final int _tmpCurrentOwnerId;
        _tmpCurrentOwnerId = _cursor.getInt(_cursorIndexOfCurrentOwnerId);
        final Boolean _tmpAttended;
        final Integer _tmp;
        // Booleans are decoded in two steps: NULL becomes null, and any other integer is compared
        // with zero. For example, a stored 1 gives true, 0 gives false, and a non-zero value such
        // as 2 also gives true.
        if (_cursor.isNull(_cursorIndexOfAttended)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAttended);
        }
        if (_tmp == null) {
          _tmpAttended = null;
        } else {
          _tmpAttended = _tmp != 0;
        }
        final Boolean _tmpCancelled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelled);
        }
        if (_tmp_1 == null) {
          _tmpCancelled = null;
        } else {
          _tmpCancelled = _tmp_1 != 0;
        }
        final Boolean _tmpDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        if (_tmp_2 == null) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _tmp_2 != 0;
        }
        final String _tmpCancellationDate;
        if (_cursor.isNull(_cursorIndexOfCancellationDate)) {
          _tmpCancellationDate = null;
        } else {
          _tmpCancellationDate = _cursor.getString(_cursorIndexOfCancellationDate);
        }
        final String _tmpEventStart;
        if (_cursor.isNull(_cursorIndexOfEventStart)) {
          _tmpEventStart = null;
        } else {
          _tmpEventStart = _cursor.getString(_cursorIndexOfEventStart);
        }
        final String _tmpEventEnd;
        if (_cursor.isNull(_cursorIndexOfEventEnd)) {
          _tmpEventEnd = null;
        } else {
          _tmpEventEnd = _cursor.getString(_cursorIndexOfEventEnd);
        }
        final String _tmpSeatNumber;
        if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
          _tmpSeatNumber = null;
        } else {
          _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
        }
        final String _tmpSeatRow;
        if (_cursor.isNull(_cursorIndexOfSeatRow)) {
          _tmpSeatRow = null;
        } else {
          _tmpSeatRow = _cursor.getString(_cursorIndexOfSeatRow);
        }
        final String _tmpBlockReference;
        if (_cursor.isNull(_cursorIndexOfBlockReference)) {
          _tmpBlockReference = null;
        } else {
          _tmpBlockReference = _cursor.getString(_cursorIndexOfBlockReference);
        }
        final String _tmpAreaName;
        if (_cursor.isNull(_cursorIndexOfAreaName)) {
          _tmpAreaName = null;
        } else {
          _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
        }
        final String _tmpPriceBand;
        if (_cursor.isNull(_cursorIndexOfPriceBand)) {
          _tmpPriceBand = null;
        } else {
          _tmpPriceBand = _cursor.getString(_cursorIndexOfPriceBand);
        }
        final String _tmpPriceClass;
        if (_cursor.isNull(_cursorIndexOfPriceClass)) {
          _tmpPriceClass = null;
        } else {
          _tmpPriceClass = _cursor.getString(_cursorIndexOfPriceClass);
        }
        final double _tmpPrice;
        // Price has no NULL branch, matching the direct bindDouble in bind.
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpSeatReference;
        if (_cursor.isNull(_cursorIndexOfSeatReference)) {
          _tmpSeatReference = null;
        } else {
          _tmpSeatReference = _cursor.getString(_cursorIndexOfSeatReference);
        }
        final String _tmpTransactionDate;
        if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
          _tmpTransactionDate = null;
        } else {
          _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
        }
        final String _tmpSourceSystemCustomerId;
        if (_cursor.isNull(_cursorIndexOfSourceSystemCustomerId)) {
          _tmpSourceSystemCustomerId = null;
        } else {
          _tmpSourceSystemCustomerId = _cursor.getString(_cursorIndexOfSourceSystemCustomerId);
        }
        final String _tmpSourceSystemEventId;
        if (_cursor.isNull(_cursorIndexOfSourceSystemEventId)) {
          _tmpSourceSystemEventId = null;
        } else {
          _tmpSourceSystemEventId = _cursor.getString(_cursorIndexOfSourceSystemEventId);
        }
        final String _tmpSourceSystemVenueId;
        if (_cursor.isNull(_cursorIndexOfSourceSystemVenueId)) {
          _tmpSourceSystemVenueId = null;
        } else {
          _tmpSourceSystemVenueId = _cursor.getString(_cursorIndexOfSourceSystemVenueId);
        }
        final String _tmpSourceSystemVenueName;
        if (_cursor.isNull(_cursorIndexOfSourceSystemVenueName)) {
          _tmpSourceSystemVenueName = null;
        } else {
          _tmpSourceSystemVenueName = _cursor.getString(_cursorIndexOfSourceSystemVenueName);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpLinearBarcodeType;
        if (_cursor.isNull(_cursorIndexOfLinearBarcodeType)) {
          _tmpLinearBarcodeType = null;
        } else {
          _tmpLinearBarcodeType = _cursor.getString(_cursorIndexOfLinearBarcodeType);
        }
        final String _tmpMatrixBarcodeType;
        if (_cursor.isNull(_cursorIndexOfMatrixBarcodeType)) {
          _tmpMatrixBarcodeType = null;
        } else {
          _tmpMatrixBarcodeType = _cursor.getString(_cursorIndexOfMatrixBarcodeType);
        }
        final RalbeRelEventMetaData _tmpMetadata;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMetadata);
        }
        // toMetadata is called even when the column is NULL, receiving null. What it returns in
        // that case is up to the converter.
        _tmpMetadata = __ralbeRelEventDataTypeConverter.toMetadata(_tmp_3);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Boolean _tmpTransferable;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTransferable)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfTransferable);
        }
        // transferable and pendingTransfers are decoded like attended, so NULL stays null rather
        // than becoming false.
        if (_tmp_4 == null) {
          _tmpTransferable = null;
        } else {
          _tmpTransferable = _tmp_4 != 0;
        }
        final Boolean _tmpPendingTransfers;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPendingTransfers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPendingTransfers);
        }
        if (_tmp_5 == null) {
          _tmpPendingTransfers = null;
        } else {
          _tmpPendingTransfers = _tmp_5 != 0;
        }
        final int _tmpBarcodeVisibilityWindow;
        // barcodeVisibilityWindow is read with getInt and no null check, matching the direct
        // bindLong in bind.
        _tmpBarcodeVisibilityWindow = _cursor.getInt(_cursorIndexOfBarcodeVisibilityWindow);
        final String _tmpEntranceGate;
        if (_cursor.isNull(_cursorIndexOfEntranceGate)) {
          _tmpEntranceGate = null;
        } else {
          _tmpEntranceGate = _cursor.getString(_cursorIndexOfEntranceGate);
        }
        final Integer _tmpYear;
        // year keeps NULL as null; otherwise the stored number is read with getInt, for example
        // 2024 reads back as 2024.
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final boolean _tmpIsSeasonTicket;
        final int _tmp_6;
        // isSeasonTicket has no null branch, because bind always writes 1 or 0 here; any non-zero
        // value decodes as true.
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSeasonTicket);
        _tmpIsSeasonTicket = _tmp_6 != 0;
        // These arguments are passed by position. Their order must match the
        // RalbeRelSingleTicketData constructor exactly, or values land in the wrong fields
        // without any error when neighbouring types agree.
        _item = new RalbeRelSingleTicketData(_tmpId,_tmpEventName,_tmpEntered,_tmpUpdated,_tmpSourceSystemId,_tmpSourceSystem,_tmpOwnerId,_tmpCurrentOwnerId,_tmpAttended,_tmpCancelled,_tmpDeleted,_tmpCancellationDate,_tmpEventStart,_tmpEventEnd,_tmpSeatNumber,_tmpSeatRow,_tmpBlockReference,_tmpAreaName,_tmpPriceBand,_tmpPriceClass,_tmpPrice,_tmpSeatReference,_tmpTransactionDate,_tmpSourceSystemCustomerId,_tmpSourceSystemEventId,_tmpSourceSystemVenueId,_tmpSourceSystemVenueName,_tmpBarcode,_tmpLinearBarcodeType,_tmpMatrixBarcodeType,_tmpMetadata,_tmpStatus,_tmpTransferable,_tmpPendingTransfers,_tmpBarcodeVisibilityWindow,_tmpEntranceGate,_tmpYear,_tmpMemberId,_tmpIsSeasonTicket);
        // Rows are appended in cursor order, so the list keeps the eventStart DESC order from the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or a converter
      // call throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This returns no converters. RalbeRelEventDataTypeConverter is created directly as a field
   * above rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so a caller that tries to add to it gets
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
