/*
 * Stores cache entries in a single-version SQLite database, one row per url holding the url,
 * length and mime type. save first asks load whether a row for the url exists, then updates that
 * row or inserts a new one. load runs one query and maps the first row back to an entry with
 * fromCursor, so toValues and fromCursor are the two directions of the same three-column mapping.
 */
package com.kwad.sdk.core.videocache.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class CacheDatabase extends SQLiteOpenHelper implements CacheStore {
	private static final String[] projection = {};

	public CacheDatabase(Context paramContext) {
		super(paramContext, StringDecodeKt.decodeString(new byte[]{}, 128), null, 1);
		Preconditions.checkNotNull(paramContext);
	}

	/**
	 * Writes the url, length and mime fields into three columns; fromCursor reads the same three
	 * back, so a column change must be made in both and in the table created by onCreate.
	 */
	private static ContentValues toValues(CacheEntry paramCacheEntry) {
		ContentValues localContentValues = new ContentValues();
		localContentValues.put(StringDecodeKt.decodeString(new byte[]{}, 77), paramCacheEntry.url);
		localContentValues.put(StringDecodeKt.decodeString(new byte[]{}, 214), Long.valueOf(paramCacheEntry.length));
		localContentValues.put(StringDecodeKt.decodeString(new byte[]{}, 253), paramCacheEntry.mime);
		return localContentValues;
	}

	@Override
	public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		Preconditions.checkNotNull(paramSQLiteDatabase);
		paramSQLiteDatabase.execSQL(StringDecodeKt.decodeString(new byte[]{}, 202));
	}

	// Schema upgrades are not supported.
	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
		throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{}, 252));
	}

	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
	 * cursor, rather than returning -1.
	 */
	private static CacheEntry fromCursor(Cursor paramCursor) {
		return new CacheEntry(paramCursor.getString(paramCursor.getColumnIndexOrThrow(NativeStringDecoder.decodeString(new byte[]{}, 7))), paramCursor.getLong(paramCursor.getColumnIndexOrThrow(NativeStringDecoder.decodeString(new byte[]{}, 81))), paramCursor.getString(paramCursor.getColumnIndexOrThrow(StringDecodeKt.decodeString(new byte[]{}, 144))));
	}

	// Updates the row for an existing url, inserts a new one otherwise.
	@Override
	public final void save(String paramString, CacheEntry paramCacheEntry) {
		Preconditions.checkAllNotNull(paramString, paramCacheEntry);
		// The existence check is a full load, so every save costs one read before its write.
		boolean bool = load(paramString) != null;
		ContentValues localContentValues = toValues(paramCacheEntry);
		if (bool) {
			getWritableDatabase().update(StringDecodeKt.decodeString(new byte[]{}, 132), localContentValues, NativeStringDecoder.decodeString(new byte[]{}, 206), new String[]{paramString});
			return;
		}
		getWritableDatabase().insert(NativeStringDecoder.decodeString(new byte[]{}, 52), null, localContentValues);
	}

	@Override
	public final CacheEntry load(String paramString) {
		// A null or empty url is rejected before any database is opened.
		Preconditions.checkNotEmpty(paramString);
		Cursor localCursor = null;
		try {
			localCursor = getReadableDatabase().query(NativeStringDecoder.decodeString(new byte[]{}, 117), projection, StringDecodeKt.decodeString(new byte[]{}, 139), new String[]{paramString}, null, null, null);
			// Only the first matching row is used; an empty result gives null.
			return localCursor != null && localCursor.moveToFirst() ? fromCursor(localCursor) : null;
		} finally {
			// Runs even when fromCursor throws, closing the cursor if one was opened.
			IoUtils.closeQuietly(localCursor);
		}
	}
}
