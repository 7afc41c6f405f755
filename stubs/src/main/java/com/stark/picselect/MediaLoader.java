// Stand-in for the maker's picture selector: loads the device's photos (type 1) or videos (any
// other type) from MediaStore, newest first.
package com.stark.picselect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    public static List<SelectMediaEntity> load(Context context, int type) {
        boolean photos = type == 1;
        Uri uri = photos ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = photos ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION};
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) list.add(new SelectMediaEntity(path, photos ? 0 : cursor.getLong(1)));
            }
        }
        return list;
    }
}
