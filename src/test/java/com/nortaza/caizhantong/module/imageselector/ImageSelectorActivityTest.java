/*
 * Tests the image picker against a fake media store: setUp writes two one-colour PNG files to
 * external storage and inserts a row for each into Gallery, a content provider under the media
 * authority that lists rows newest first. The first test selects both pictures, previews, crops
 * the first and checks that the picker returns both in tap order with the cropped path; the second
 * drives the avatar page through an album pick and a crop; the third adds a video row and checks
 * its length label and playback.
 */
package com.nortaza.caizhantong.module.imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ImageItemHolder;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.module.imageselector.entity.MediaEntity;
import com.nortaza.caizhantong.module.imageselector.entity.ResultEntity;
import com.nortaza.caizhantong.module.imageselector.entity.SelectEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorActivityTest {
    /**
     * The red picture, listed newer than the screenshot, and the one the avatar test picks.
     */
    File camera;
    /**
     * The blue picture, listed older, so it sits second in the grid.
     */
    File screenshot;

    /** The user's gallery: a camera photo and an older screenshot, as the media store lists them. */
    @Before
    public void setUp() throws IOException {
        Backend.base();
        camera = picture("DCIM/Camera/IMG_20261216_101500.png", Color.RED);
        screenshot = picture("Pictures/Screenshots/Screenshot_20261215.png", Color.BLUE);
        // Registers Gallery under the media authority that MediaStore content URIs use, so the
        // app's media queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // picture must have written the file first, because row reads its size; insertion order
        // does not matter, since query sorts by date_added.
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row(12, screenshot, 1765764900, "-1313584517", "Screenshots"));
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row(11, camera, 1765851300, "-1739773001", "Camera"));
    }

    /**
     * Builds one media-store row; width and height match the bitmaps that picture writes, and the
     * MIME and media type say PNG image unless the caller overwrites them, as the video test does.
     */
    static ContentValues row(long id, File file, long added, String bucket, String bucketName) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("_data", file.getPath());
        v.put("_display_name", file.getName());
        v.put("mime_type", "image/png");
        v.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        v.put("_size", file.length());
        v.put("width", 400);
        v.put("height", 300);
        v.put("date_added", added);
        v.put("bucket_id", bucket);
        v.put("bucket_display_name", bucketName);
        return v;
    }

    /** The device's media store, holding what is inserted; lists it newest first. */
    public static class Gallery extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI is the given one with the row's _id appended.
            return Uri.withAppendedPath(uri, values.getAsString("_id"));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every row comes back whatever selection, arguments or sort order the caller passes;
            // only the projection shapes the cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<ContentValues> sorted = new ArrayList<>(rows);
            // Larger date_added first: the camera photo's 1765851300 beats the screenshot's
            // 1765764900, and the video's 1765900000 beats both; the sort is stable, so equal
            // values keep insertion order.
            sorted.sort((a, b) -> Long.compare(b.getAsLong("date_added"), a.getAsLong("date_added")));
            for (ContentValues v : sorted) {
                Object[] out = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A projected column that the row lacks comes back as null, since
                    // ContentValues.get returns null for an absent key.
                    out[i] = v.get(projection[i]);
                }
                cursor.addRow(out);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Creates the parent folders under external storage and writes a one-colour 400 by 300 PNG, so
     * a row can carry a real path and a non-zero size.
     */
    static File picture(String path, int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void picksTwoPicturesInTapOrderPreviewsCropsAndReturnsThem() {
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, new Intent()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The grid fills only while the main looper runs, hence the wait for its two rows.
        Backend.idleUntil(() -> grid.getChildCount() == 2);
        assertEquals("全部", picker.titleText.getText().toString());
        // Position 1 is the older screenshot; tapping it first makes it selection 1, and the
        // camera photo at position 0 becomes 2.
        ImageItemHolder older = (ImageItemHolder) grid.findViewHolderForAdapterPosition(1);
        older.checkText.performClick();
        ((ImageItemHolder) grid.findViewHolderForAdapterPosition(0)).checkText.performClick();
        // The labels follow tap order, not grid order: position 0 shows 2 and position 1 shows 1.
        Backend.idleUntil(() -> "2".equals(((ImageItemHolder) grid.findViewHolderForAdapterPosition(0)).checkText.getText().toString()));
        assertEquals("1", ((ImageItemHolder) grid.findViewHolderForAdapterPosition(1)).checkText.getText().toString());

        // preview, then crop the first previewed picture
        picker.previewButton.performClick();
        // The preview button starts ImageViewPagerActivity; its intent is taken here and used to
        // build that screen.
        Intent previewIntent = shadowOf(picker).getNextStartedActivity();
        ImageViewPagerActivity preview = Robolectric.buildActivity(ImageViewPagerActivity.class, previewIntent).setup().get();
        // Page 1 of 2 is the first selected picture, the screenshot, as the crop request's path
        // then confirms; the send label expects two chosen out of nine.
        assertEquals("1/2", preview.counterText.getText().toString());
        assertEquals("发送(2/9)", preview.sendButton.getText().toString());
        preview.findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult cropRequest = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(screenshot.getPath(), cropRequest.intent.getStringExtra("path"));
        ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, cropRequest.intent).setup().get();
        // The binding is lazy and the picture loads asynchronously, so the test waits until the
        // binding exists and the crop view has a drawable.
        Backend.idleUntil(() -> crop.bindingLazy.getValue() != null && ((app.binding.ClipImageBinding) crop.bindingLazy.getValue()).cropImageView.getDrawable() != null);
        // the screen is drawn (the frame is placed when the crop view draws)
        android.view.View screen = crop.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        ((app.binding.ClipImageBinding) crop.bindingLazy.getValue()).confirmButton.performClick();
        // The test expects result code 52 from the crop screen and hands that same code back to
        // the preview below.
        assertEquals(52, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        // Delivers the crop result as the preview's activity result for the original request;
        // afterwards the first pager item points at the cropped file.
        shadowOf(preview).receiveResult(cropRequest.intent, 52, cropped);
        MediaEntity edited = (MediaEntity) preview.pagerAdapter.items.get(0);
        assertEquals(cropped.getStringExtra("path"), edited.getData());
        assertTrue(new File(edited.getData()).length() > 0);

        picker.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker returns a serialized ResultEntity under this key; its list follows selection
        // order.
        ResultEntity result = (ResultEntity) shadowOf(picker).getResultIntent().getSerializableExtra("image_select_result_str");
        assertEquals(2, result.getList().size());
        // the picture edited in the preview goes back in its cropped form
        assertEquals(cropped.getStringExtra("path"), result.getList().get(0).getData());
        assertEquals(camera.getPath(), result.getList().get(1).getData());
        assertTrue(picker.isFinishing());
    }
    /** Job 9's avatar page: 从相册选择, the crop screen, and the cropped picture shows as the avatar. */
    @Test
    public void avatarPageShowsTheCroppedPicture() {
        // Logs the seed account in first, so the avatar page opens for a logged-in user.
        Backend.logIn();
        UploadIconActivity upload = Robolectric.buildActivity(UploadIconActivity.class, new Intent()).setup().get();
        upload.getBinding().uploadButton.performClick();
        ArrayList<android.view.View> fromAlbum = new ArrayList<>();
        ((popup.PopupHelper) upload.cropHandlerLazy.getValue()).binding.root.findViewsWithText(fromAlbum, "从相册选择", android.view.View.FIND_VIEWS_WITH_TEXT);
        fromAlbum.get(0).performClick();
        // Plays the album's answer: the camera photo's file URI with RESULT_OK, for the request
        // that the album entry started.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(camera)));
        Backend.idleUntil(() -> shadowOf(upload).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult cropRequest = shadowOf(upload).getNextStartedActivityForResult();
        ClipImageActivity crop = Robolectric.buildActivity(ClipImageActivity.class, cropRequest.intent).setup().get();
        Backend.idleUntil(() -> ((app.binding.ClipImageBinding) crop.bindingLazy.getValue()).cropImageView.getDrawable() != null);
        android.view.View screen = crop.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        ((app.binding.ClipImageBinding) crop.bindingLazy.getValue()).confirmButton.performClick();
        // Returns whatever code and intent the crop screen set to the avatar page, as the system
        // would.
        shadowOf(upload).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // the cropped red picture (JPEG, so nearly pure red) replaces the default avatar
        Backend.idleUntil(() -> upload.getBinding().avatarImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && (((android.graphics.drawable.BitmapDrawable) upload.getBinding().avatarImage.getDrawable()).getBitmap().getPixel(5, 5) & 0xfff0f0f0) == (Color.RED & 0xfff0f0f0));
    }

    @Test
    public void videoShowsItsLengthAndPlaysWhenTapped() throws IOException {
        File video = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/VID_20261216_120000.mp4");
        // Eight bytes are enough here: the test checks only the listed length and the path handed
        // to the player.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Same bucket values as the camera photo, so the video lists in the same album.
        ContentValues v = row(13, video, 1765900000, "-1739773001", "Camera");
        v.put("mime_type", "video/mp4");
        v.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        // 65000 ms is 65 s, which the grid is expected to show as 01:05.
        v.put("duration", 65000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, new Intent()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> grid.getChildCount() == 3);
        ImageItemHolder newest = (ImageItemHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals("01:05", newest.durationText.getText().toString());
        // Tapping the thumbnail, not the check mark, starts VideoPlayActivity for the video.
        newest.image.performClick();
        Intent play = shadowOf(picker).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player's video view must hold the file's path as its URI string.
        assertEquals(video.getPath(), shadowOf(player.videoView).getVideoURIString());
    }
}
