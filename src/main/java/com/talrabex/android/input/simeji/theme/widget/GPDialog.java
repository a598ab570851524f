/*
 * Shows a dialog that offers a sticker or theme from Google Play. The constructor inflates the
 * layout, routes both buttons to one click handler, picks the description by whether the package
 * name contains the sticker prefix, and logs a show event. Download logs a second event, opens
 * Google Play with the stored package and referrer, then dismisses.
 */
package com.talrabex.android.input.simeji.theme.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.theme.baby.R;
import com.talrabex.android.input.simeji.theme.common.DownloadUtil;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticUtil;

public class GPDialog extends Dialog implements View.OnClickListener {

    /**
     * Matched with contains, so the prefix may appear anywhere in the package name, not only at
     * its start.
     */
    public final static String STICKER_PACKAGE_PREFFIX = "com.talrabex.android.input.simeji.global.sticker.";

    private String mPackageName;
    private String mReferrer;
    private Context mContext;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download:
                StatisticUtil.onEvent(100014);
                DownloadUtil.jumpToGooglePlay(getContext(), mPackageName, mReferrer);
                // falls through: the dialog is dismissed after opening Google Play
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * packageName must be non-null, since the constructor calls contains on it.
     */
    public GPDialog(Context context, String packageName, String referrer) {
        super(context, R.style.NoTitleDialog);
        mContext = context;
        mPackageName = packageName;
        mReferrer = referrer;

        View dialog = View.inflate(context, R.layout.dialog_gp, null);
        dialog.findViewById(R.id.close).setOnClickListener(this);
        dialog.findViewById(R.id.download).setOnClickListener(this);

        ((TextView) dialog.findViewById(R.id.description)).setText(packageName.contains(STICKER_PACKAGE_PREFFIX)
                ? "Get this sticker for FREE on Google Play"
                : "Get this theme for FREE on Google Play");

        // Back key or an outside tap also closes the dialog, which skips onClick and logs no
        // event.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(dialog);
        StatisticUtil.onEvent(100013);
    }
}
