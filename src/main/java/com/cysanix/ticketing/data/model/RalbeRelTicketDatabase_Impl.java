/*
 * Backs RalbeRelTicketDatabase with an anonymous RoomOpenHelper delegate that creates, drops,
 * opens and validates ticket_wallet_ticket_table, plus one lazily built
 * RalbeRelSingleTicketDao_Impl. On a new file RoomOpenHelper runs createAllTables and then
 * onCreate. On each open, onOpen publishes the database and starts invalidation tracking before
 * user callbacks run. The table name appears in the create and drop SQL, the validation, the
 * tracker and clearAllTables, so a rename must change each.
 */
package com.cysanix.ticketing.data.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of RalbeRelTicketDatabase: schema version 6, one table. A stored schema that
 * does not match is dropped and recreated (the builder asks for destructive fallback).
 */
public final class RalbeRelTicketDatabase_Impl extends RalbeRelTicketDatabase {
  /**
   * Volatile so that the unlocked read in ralbeRelTicketDao sees a fully built DAO set by another
   * thread.
   */
  private volatile RalbeRelSingleTicketDao _ralbeRelSingleTicketDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types follow the entity: Int and Boolean become INTEGER, String becomes TEXT and
        // Double becomes REAL. Non-null properties get NOT NULL, so ownerId, price and
        // isSeasonTicket cannot hold null, while attended and year can. metadata is kept as TEXT
        // through the type converter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_wallet_ticket_table` (`id` TEXT NOT NULL, `eventName` TEXT, `entered` TEXT, `updated` TEXT, `sourceSystemId` TEXT, `sourceSystem` TEXT, `ownerId` INTEGER NOT NULL, `currentOwnerId` INTEGER NOT NULL, `attended` INTEGER, `cancelled` INTEGER, `deleted` INTEGER, `cancellationDate` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `seatNumber` TEXT, `seatRow` TEXT, `blockReference` TEXT, `areaName` TEXT, `priceBand` TEXT, `priceClass` TEXT, `price` REAL NOT NULL, `seatReference` TEXT, `transactionDate` TEXT, `sourceSystemCustomerId` TEXT, `sourceSystemEventId` TEXT, `sourceSystemVenueId` TEXT, `sourceSystemVenueName` TEXT, `barcode` TEXT, `linearBarcodeType` TEXT, `matrixBarcodeType` TEXT, `metadata` TEXT, `status` TEXT, `transferable` INTEGER, `pendingTransfers` INTEGER, `barcodeVisibilityWindow` INTEGER NOT NULL, `entranceGate` TEXT, `year` INTEGER, `memberId` TEXT, `isSeasonTicket` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash in Room's fixed row, and later opens compare
        // it with the hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3b8451dd840a58c53a204d685f5f0aa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // After the drop, each callback receives onDestructiveMigration; when mCallbacks is null
        // the loop is skipped.
        db.execSQL("DROP TABLE IF EXISTS `ticket_wallet_ticket_table`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The order matters: mDatabase and the tracker are set before user onOpen callbacks run,
        // so a callback that queries through this instance finds it open and tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrating; with no FTS table here there are none
        // to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only the column names are compared; a missing or extra column fails validation.
        final TableInfo _existing = TableInfo.read(db, "ticket_wallet_ticket_table");
        final Set<String> _expected = new HashSet<>(java.util.Arrays.asList("id", "eventName", "entered", "updated", "sourceSystemId", "sourceSystem", "ownerId", "currentOwnerId", "attended", "cancelled", "deleted", "cancellationDate", "eventStart", "eventEnd", "seatNumber", "seatRow", "blockReference", "areaName", "priceBand", "priceClass", "price", "seatReference", "transactionDate", "sourceSystemCustomerId", "sourceSystemEventId", "sourceSystemVenueId", "sourceSystemVenueName", "barcode", "linearBarcodeType", "matrixBarcodeType", "metadata", "status", "transferable", "pendingTransfers", "barcodeVisibilityWindow", "entranceGate", "year", "memberId", "isSeasonTicket"));
        // Set equality ignores column order. For example, the 39 expected names plus one extra
        // stored column fail, and so does a missing table, which reads as having no columns.
        if (!_expected.equals(_existing.columns.keySet())) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_wallet_ticket_table(com.cysanix.ticketing.data.model.RalbeRelSingleTicketData).\n Expected:\n" + _expected + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c3b8451dd840a58c53a204d685f5f0aa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no shadow tables and no views, so only writes to the
    // ticket table notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "ticket_wallet_ticket_table");
  }

  @Override
  public void clearAllTables() {
    // Passing false says the table has no foreign keys, so no foreign-key check follows the
    // delete.
    performClear(false, "ticket_wallet_ticket_table");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(RalbeRelSingleTicketDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RalbeRelSingleTicketDao ralbeRelTicketDao() {
    // This is the fast path once the DAO is built; the second check, under the lock, keeps
    // concurrent first callers to one RalbeRelSingleTicketDao_Impl.
    if (_ralbeRelSingleTicketDao != null) {
      return _ralbeRelSingleTicketDao;
    }
    synchronized (this) {
      if (_ralbeRelSingleTicketDao == null) {
        _ralbeRelSingleTicketDao = new RalbeRelSingleTicketDao_Impl(this);
      }
      return _ralbeRelSingleTicketDao;
    }
  }
}
