/*
 * Builds the Room database behind TagsDatabase. createOpenHelper gives the configured factory a
 * RoomOpenHelper whose delegate receives this instance, and createInvalidationTracker watches the
 * tag table. getTagDao creates one shared TagDao on first use. setDatabase stores the opened
 * database in mDatabase, and the nine callback accessors each return the same mCallbacks list
 * under different names.
 */
package com.cysanix.notification.tags.core.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.calvivio.TagDao;
import app.calvivio.TagsDatabaseOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TagsDatabase: schema version 1, the one table `tag`. The open-helper
 * delegate (TagsDatabaseOpenHelper) reaches the callbacks and the open database through the static
 * accessors below.
 */
public final class TagsDatabase_Impl extends TagsDatabase {
  private volatile TagDao _tagDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The string is the identity hash that RoomOpenHelper compares with the one stored in the file
    // to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new TagsDatabaseOpenHelper(this), "057f40ae1de2173ee4d9f0878d43dc75");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no shadow tables and no views, so only changes to tag
    // reach observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tag");
  }

  @Override
  public void clearAllTables() {
    // Passing false means no foreign keys, so Room runs no foreign-key check after deleting the
    // rows.
    performClear(false, "tag");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TagDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public TagDao getTagDao() {
    // The unlocked check comes first because the volatile field is set at most once. The second
    // check, under the lock, stops two threads that both saw null from building two DAOs.
    if (_tagDao != null) {
      return _tagDao;
    }
    synchronized (this) {
      if (_tagDao == null) {
        _tagDao = new TagDao(this);
      }
      return _tagDao;
    }
  }

  /**
   * The delegate sits in another package and cannot write the protected mDatabase itself, so it
   * goes through this method.
   */
  public static void setDatabase(TagsDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  /**
   * mCallbacks can be null when no callbacks were added, so callers need a null check, as the
   * ticket database's delegate has.
   */
  public static List<? extends RoomDatabase.Callback> callbacksCheckedOnCreate(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksCountedOnCreate(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksNotifiedOnCreate(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksCheckedOnOpen(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksCountedOnOpen(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksNotifiedOnOpen(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksCheckedOnDrop(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksCountedOnDrop(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> callbacksNotifiedOnDrop(TagsDatabase_Impl impl) {
    return impl.mCallbacks;
  }
}
