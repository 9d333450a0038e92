package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Yes, Please" of the no-viewer dialog: opens the store page of a viewer app.
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
    private final Context context;

    DialogConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
        context.startActivity(marketIntent);
    }
}
