package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import sqlite.SqliteQuery;

/**
 * CursorFactory that forwards to FrameworkSQLiteDatabase. The tag a decides which query type b is
 * cast to.
 */
public final class a_2 implements SQLiteDatabase.CursorFactory{
	public final int a;
	public final Object b;

	@Override
	public final Cursor newCursor(SQLiteDatabase db,SQLiteCursorDriver masterQuery,
								  String editTable,SQLiteQuery query
	){
		switch (a){
			// Every tag other than 0 takes this branch, so b must be a SqliteQuery.
			default:
				return FrameworkSQLiteDatabase.
						b((((SqliteQuery)b)),
								db,masterQuery,editTable,
								query);
			case 0:
				return FrameworkSQLiteDatabase.
						a((((SupportSQLiteQuery)b)),
								db,masterQuery,editTable,
								query);
		}
	}

	public a_2(Object o,int i){
		a=i;
		b=o;
	}
}
