/*
 * Defines the schema for a greenDAO database of 24 entity tables and produces sessions over it.
 * The static createAllTables and dropAllTables run each listed DAO's table statement against a
 * given Database. The constructor registers each DAO class so the base class builds one DaoConfig
 * per class in daoConfigMap. createSession hands that map and the wrapped database to DaoSession,
 * which looks each of those classes up again. SchemaOpenHelper ties SCHEMA_VERSION to the Android
 * open helper and creates the tables when the database file is new.
 */
package com.belrilor.android.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 创建 db管理器 ，可以用来创建 dao session ，也可以用来管理 所有数据表
 */
public class AppDaoMaster extends AbstractDaoMaster {

  /**
   * Given both to the base master and to SchemaOpenHelper. The Android helper compares it with the
   * version stored in the file, so a file written at version 3 and opened with this value 4 gets
   * onUpgrade(db, 3, 4) instead of onCreate. A table change that existing files must receive needs
   * this number raised.
   */
  public static final int SCHEMA_VERSION = 4;

  /** Creates underlying database table using DAOs. */
  public static void createAllTables(Database db, boolean ifNotExists) {
    // Passes ifNotExists unchanged to each DAO. A table added to the schema needs a matching line
    // here, in dropAllTables and in the constructor; otherwise it is never created, never dropped
    // or never given a config.
    DraftDao.createTable(db, ifNotExists);
    ChatInfoDao.createTable(db, ifNotExists);
    AudioInChatRecordBeanDao.createTable(db, ifNotExists);
    FileInChatRecordBeanDao.createTable(db, ifNotExists);
    PicInChatRecordBeanDao.createTable(db, ifNotExists);
    SingleChatRecordDao.createTable(db, ifNotExists);
    StickerInChatRecordBeanDao.createTable(db, ifNotExists);
    VideoInChatRecordBeanDao.createTable(db, ifNotExists);
    WebSiteInChatRecordBeanDao.createTable(db, ifNotExists);
    ComplaintRequestBeanDao.createTable(db, ifNotExists);
    ContactInfoDao.createTable(db, ifNotExists);
    RecentLoginUserInfoDao.createTable(db, ifNotExists);
    UserBindInfoDao.createTable(db, ifNotExists);
    UserInfoDao.createTable(db, ifNotExists);
    UserInfoProfileRichTextDao.createTable(db, ifNotExists);
    UserPresentationInfoDao.createTable(db, ifNotExists);
    MineVIPBeanDao.createTable(db, ifNotExists);
    MineVIPDetailDao.createTable(db, ifNotExists);
    MineVIPTypeConfigInfoDao.createTable(db, ifNotExists);
    MineVIPTypeInfoDao.createTable(db, ifNotExists);
    WalletBillDetailBeanDao.createTable(db, ifNotExists);
    WalletBillInfoDao.createTable(db, ifNotExists);
    StickerCategoryDao.createTable(db, ifNotExists);
    StickerInfoDao.createTable(db, ifNotExists);
  }
  
  /** Drops underlying database table using DAOs. */
  public static void dropAllTables(Database db, boolean ifExists) {
    // Covers the same 24 tables as createAllTables, so calling this and then createAllTables
    // leaves an empty schema and discards every stored row.
    DraftDao.dropTable(db, ifExists);
    ChatInfoDao.dropTable(db, ifExists);
    AudioInChatRecordBeanDao.dropTable(db, ifExists);
    FileInChatRecordBeanDao.dropTable(db, ifExists);
    PicInChatRecordBeanDao.dropTable(db, ifExists);
    SingleChatRecordDao.dropTable(db, ifExists);
    StickerInChatRecordBeanDao.dropTable(db, ifExists);
    VideoInChatRecordBeanDao.dropTable(db, ifExists);
    WebSiteInChatRecordBeanDao.dropTable(db, ifExists);
    ComplaintRequestBeanDao.dropTable(db, ifExists);
    ContactInfoDao.dropTable(db, ifExists);
    RecentLoginUserInfoDao.dropTable(db, ifExists);
    UserBindInfoDao.dropTable(db, ifExists);
    UserInfoDao.dropTable(db, ifExists);
    UserInfoProfileRichTextDao.dropTable(db, ifExists);
    UserPresentationInfoDao.dropTable(db, ifExists);
    MineVIPBeanDao.dropTable(db, ifExists);
    MineVIPDetailDao.dropTable(db, ifExists);
    MineVIPTypeConfigInfoDao.dropTable(db, ifExists);
    MineVIPTypeInfoDao.dropTable(db, ifExists);
    WalletBillDetailBeanDao.dropTable(db, ifExists);
    WalletBillInfoDao.dropTable(db, ifExists);
    StickerCategoryDao.dropTable(db, ifExists);
    StickerInfoDao.dropTable(db, ifExists);
  }

  public AppDaoMaster(SQLiteDatabase db) {
    // Wraps the raw Android database in greenDAO's StandardDatabase adapter so both constructors
    // end on the same path.
    this(new StandardDatabase(db));
  }
  
  public AppDaoMaster(Database db) {
    // Each registerDaoClass below adds a DaoConfig keyed by the DAO class to daoConfigMap.
    // DaoSession later fetches these with get. A DAO left out here makes that lookup return null,
    // and the session constructor then fails on clone.
    super(db, SCHEMA_VERSION);

    registerDaoClass(DraftDao.class);
    registerDaoClass(ChatInfoDao.class);
    registerDaoClass(AudioInChatRecordBeanDao.class);
    registerDaoClass(FileInChatRecordBeanDao.class);
    registerDaoClass(PicInChatRecordBeanDao.class);
    registerDaoClass(SingleChatRecordDao.class);
    registerDaoClass(StickerInChatRecordBeanDao.class);
    registerDaoClass(VideoInChatRecordBeanDao.class);
    registerDaoClass(WebSiteInChatRecordBeanDao.class);
    registerDaoClass(ComplaintRequestBeanDao.class);
    registerDaoClass(ContactInfoDao.class);
    registerDaoClass(RecentLoginUserInfoDao.class);
    registerDaoClass(UserBindInfoDao.class);
    registerDaoClass(UserInfoDao.class);
    registerDaoClass(UserInfoProfileRichTextDao.class);
    registerDaoClass(UserPresentationInfoDao.class);
    registerDaoClass(MineVIPBeanDao.class);
    registerDaoClass(MineVIPDetailDao.class);
    registerDaoClass(MineVIPTypeConfigInfoDao.class);
    registerDaoClass(MineVIPTypeInfoDao.class);
    registerDaoClass(WalletBillDetailBeanDao.class);
    registerDaoClass(WalletBillInfoDao.class);
    registerDaoClass(StickerCategoryDao.class);
    registerDaoClass(StickerInfoDao.class);
  }
  
  public DaoSession createSession() {
    // Session scope gives the new session its own entity cache, so loading the same key twice
    // within it returns one object. Each call builds a new DaoSession with fresh caches.
    return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }
  
  public DaoSession createSession(IdentityScopeType type) {
    return new DaoSession(db, type, daoConfigMap);
  }

  @Override
  public AbstractDaoSession newSession() {
    // Both overrides delegate, so code holding only an AbstractDaoMaster still receives a
    // DaoSession.
    return createSession();
  }

  @Override
  public AbstractDaoSession newSession(IdentityScopeType type) {
    return createSession(type);
  }
  
  /**
   * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
   */
  public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
    public SchemaOpenHelper(Context context, String name) {
      // This class does not override onUpgrade, so any migration from an older version has to come
      // from a subclass.
      super(context, name, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
      // Passes false because Android calls onCreate only for a file with no schema yet, so the
      // tables are expected to be absent.
      createAllTables(db, false);
    }
  }

}
