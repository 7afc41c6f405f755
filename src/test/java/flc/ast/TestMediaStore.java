/*
 * A ContentProvider registered under the MediaStore authority that wraps Robolectric's
 * FakeMediaProvider. install() builds the fake, attaches this wrapper to the application and
 * registers the wrapper under the same authority, so resolver calls for MediaStore reach this
 * class. Only insert alters anything: a wildcard MIME type is narrowed using the display name's
 * extension before the row is passed on. Every other call forwards unchanged to the fake, which
 * holds the rows and files.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.FileNotFoundException;

/**
 * Robolectric's MediaStore, which refuses the wildcard MIME type ("image/*") that utilcodex's
 * save2Album gives and a device's MediaProvider takes: here the type comes from the file name.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Set only by install(); a wrapper built any other way has no delegate, and every forwarded
     * call would fail.
     */
    private ContentProvider mMedia;

    public static void install() {
        TestMediaStore store = new TestMediaStore();
        // The fake is registered under the authority here too, and that mapping is replaced by the
        // registerProviderInternal call below.
        store.mMedia = Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the provider its application context and authority before it is
        // registered.
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (mime != null && mime.endsWith("/*") && name != null) {
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime.replace("*", ext.equals("jpg") ? "jpeg" : ext));
        }
        return mMedia.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return mMedia.query(uri, projection, selection, args, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return mMedia.getType(uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return mMedia.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return mMedia.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return mMedia.openFile(uri, mode);
    }
}
