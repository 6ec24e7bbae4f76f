/*
 * Cursor loader callbacks that query MediaStore's external files table for images and videos,
 * newest first. Each row becomes a MediaEntity, and the rows are grouped into folders by bucket in
 * the order the buckets are first met. The caller must set activity before the loader is created,
 * and may set callback to receive the folder list. The "全部" folder comes first, holds every row
 * that has a path, and is marked checked. Every column is read as text, and a missing or null
 * column becomes an empty value.
 */
package app.lifecycle;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.nortaza.caizhantong.module.imageselector.entity.FolderEntity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Loads the device's pictures and videos, newest first, and hands callback the folders: the first
 * one ("全部") holds every item, the others one bucket each.
 */
public final class LifecycleListener implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Context for the CursorLoader; it must be set before onCreateLoader runs.
     */
    public FragmentActivity activity;
    /**
     * Receives the finished folder list; while it is null, the loaded result is dropped.
     */
    public Function1 callback;

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.DATE_ADDED, "bucket_id", "bucket_display_name", "duration"};
        // Matches only rows whose media type is image or video, so other files in the table are
        // left out.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        return new CursorLoader(this.activity, MediaStore.Files.getContentUri("external"), projection, selection, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ArrayList<MediaEntity> all = new ArrayList<>();
        LinkedHashMap<String, FolderEntity> buckets = new LinkedHashMap<>();
        // A null or empty cursor skips the loop. The result is then a single "全部" folder with no
        // items and a null cover.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MediaEntity media = new MediaEntity();
                media.setId(text(cursor, MediaStore.Files.FileColumns._ID));
                media.setData(text(cursor, MediaStore.MediaColumns.DATA));
                media.setDisplay_name(text(cursor, MediaStore.MediaColumns.DISPLAY_NAME));
                media.setMime_type(text(cursor, MediaStore.MediaColumns.MIME_TYPE));
                media.setSize(text(cursor, MediaStore.MediaColumns.SIZE));
                media.setWidth(text(cursor, MediaStore.MediaColumns.WIDTH));
                media.setHeight(text(cursor, MediaStore.MediaColumns.HEIGHT));
                media.setDate_added(text(cursor, MediaStore.MediaColumns.DATE_ADDED));
                media.setBucket_id(text(cursor, "bucket_id"));
                media.setBucket_display_name(text(cursor, "bucket_display_name"));
                media.setDuration(text(cursor, "duration"));
                media.setSelectIndex(-1);
                media.setListPosition(-1);
                // Rows without a file path are dropped, so they appear in no folder. The continue
                // still goes to the while test, so moveToNext advances the cursor.
                if (media.getData() == null || media.getData().isEmpty()) {
                    continue;
                }
                all.add(media);
                // A bucket's folder is made at its first row. Because of the DESC order that row
                // is the bucket's newest item, and it becomes the folder's cover.
                FolderEntity folder = buckets.get(media.getBucket_id());
                if (folder == null) {
                    folder = folder(media.getBucket_id(), media.getBucket_display_name(), media);
                    buckets.put(media.getBucket_id(), folder);
                }
                folder.getMedias().add(media);
            } while (cursor.moveToNext());
        }
        ArrayList<FolderEntity> folders = new ArrayList<>();
        // The cover is the newest item overall, or null when nothing was loaded.
        FolderEntity allFolder = folder("", "全部", all.isEmpty() ? null : all.get(0));
        allFolder.setMedias(all);
        allFolder.setChecked(true);
        folders.add(allFolder);
        // LinkedHashMap keeps the buckets in first-seen order, which is the order of each bucket's
        // newest item.
        folders.addAll(buckets.values());
        if (this.callback != null) {
            this.callback.invoke(folders);
        }
    }

    /**
     * No cursor data is held after loading, so there is nothing to release on reset.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    private static FolderEntity folder(String id, String name, MediaEntity cover) {
        FolderEntity folder = new FolderEntity();
        folder.setBucket_id(id);
        folder.setBucket_display_name(name);
        folder.setCover(cover);
        folder.setMedias(new ArrayList<>());
        return folder;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? "" : cursor.getString(index);
    }
}
