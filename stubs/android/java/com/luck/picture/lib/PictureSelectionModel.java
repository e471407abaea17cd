/*
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (see PictureSelector): starts Android's
 * camera or document picker and hands each chosen file back as a LocalMedia, copied into the app's
 * cache so it has a real path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode;
    private int maxSelectNum = 1;
    // Android's picker draws its own previews: the engine is kept, not used.
    private ImageEngine imageEngine;
    private ActivityResultLauncher<Intent> launcher;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** Starts the picker; the listener gets the picked files, or onCancel when there are none. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        int max = selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            if (chooseMode == PictureMimeType.ofAll()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
        }
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("PictureSelector",
                new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                    launcher.unregister();
                    List<LocalMedia> media = new ArrayList<>();
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            read(result.getData(), max, media);
                        }
                    } catch (IOException e) {
                        media.clear();
                    }
                    if (media.isEmpty()) {
                        listener.onCancel();
                    } else {
                        listener.onResult(media);
                    }
                });
        launcher.launch(intent);
    }

    private void read(Intent data, int max, List<LocalMedia> media) throws IOException {
        File dir = new File(activity.getCacheDir(), "picture_selector");
        dir.mkdirs();
        if (camera) {
            // Without an output file the camera app answers with the picture itself.
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap == null) return;
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // The bitmap in "data" is Android's small thumbnail, so the saved JPEG is much
                // smaller than a real photo, unlike PictureSelector, whose camera writes the
                // full-size picture to a file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            media.add(new LocalMedia(file.getPath(), "image/jpeg", file.getName()));
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        ContentResolver resolver = activity.getContentResolver();
        for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
            String name = null;
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) name = c.getString(0);
            }
            if (name == null) name = uri.getLastPathSegment();
            String type = resolver.getType(uri);
            if (type == null) type = URLConnection.guessContentTypeFromName(name);
            File file = new File(dir, name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            media.add(new LocalMedia(file.getPath(), type == null ? "application/octet-stream" : type, name));
        }
    }
}
