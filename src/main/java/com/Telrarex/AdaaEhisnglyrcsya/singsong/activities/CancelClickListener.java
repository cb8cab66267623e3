/*
 * Dialog button listener that just cancels the dialog it was clicked on; one static instance is
 * reused instead of making a new one per dialog.
 */
package com.Telrarex.AdaaEhisnglyrcsya.singsong.activities;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListener() {
    }

    static {
        instance = new CancelClickListener();
    }
}
