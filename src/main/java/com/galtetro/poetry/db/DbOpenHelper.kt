/*
 * Supplies the open helper DaoDbHelper uses; the empty onUpgrade means raising the schema version
 * runs no migration, so tables keep their old layout and rows.
 */
package com.galtetro.poetry.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.galtetro.poetry.db.gen.DaoMaster
import org.greenrobot.greendao.database.Database

class DbOpenHelper(context: Context,name:String,factory: SQLiteDatabase.CursorFactory?): DaoMaster.DevOpenHelper(context,name,factory) {
    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        // 升级时不做任何处理，保留现有数据
    }
}
