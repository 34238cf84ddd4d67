/*
 * Requests a persistable read-write grant to a folder on primary external storage through
 * ACTION_OPEN_DOCUMENT_TREE. start builds the folder's tree URI and returns early when a matching
 * writable persisted grant already exists. Otherwise it launches the picker, opened at that folder
 * where the platform allows it.
 */
package v2;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

/**
 * Asks the user, through the system folder picker, for lasting access to a folder of the primary
 * external storage. The answer comes back to the activity's onActivityResult as request 17326.
 */
public final class StorageHelper {
    /**
     * Opens the picker at target (a path such as "Android/data/com.mojang.minecraftpe"), unless a
     * writable grant for that folder is already held.
     */
    public static void start(Activity activity, String target) {
        // A null target becomes an empty path, which gives the tree URI for document id "primary:"
        // alone, the storage root.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:" + (target == null ? "" : target));
        // Only an exact URI match with write access counts; a grant on a parent folder still opens
        // the picker.
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isWritePermission() && permission.getUri().equals(tree)) {
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // EXTRA_INITIAL_URI is honoured only from API 26. An empty target leaves the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && target != null && !target.isEmpty()) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + target));
        }
        // The activity's onActivityResult must handle request code 17326. Persisting the returned
        // grant is left to that handler.
        activity.startActivityForResult(intent, 17326);
    }
}
