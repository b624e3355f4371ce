/*
 * Builds its whole layout in code in the constructor. The layout is a vertical column of an
 * optional title and message, a content area that takes the remaining height, and a row of
 * equal-width buttons. onStart then sizes the window to 90% of the screen width. An empty or null
 * string leaves out the matching title, message or button, and the button row is left out when all
 * three button labels are empty.
 */
package norsaria.companyuser.mobileapp.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import norsaria.companyuser.mobileapp.R;

/**
 * The app's message box: a title, a message and/or a content view (more views can be added
 * with addView after show), and up to three buttons (cancel, center, ok) whose label is given.
 * A button dismisses the dialog, then calls the listener.
 */
public class CustomDialog extends Dialog {

    /**
     * Holds caller-supplied views, so content always sits between the message and the buttons,
     * even for views added after show.
     */
    private final LinearLayout contentLayout;

    public CustomDialog(Context context, String title, String message, String cancelText, String centerText,
                        String okText, CustomDialogListener listener, View contentView, boolean isCopy) {
        super(context, R.style.DialogThemeNoMargin);
        // Must run before setContentView at the end of the constructor, since window features
        // cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is 8dp, against 16dp on the other three sides.
        root.setPadding(pad, pad, pad, dp(8));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, dp(8));
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            messageView.setPadding(0, dp(4), 0, dp(8));
            // 복사 가능한 메시지는 길게 눌러 선택할 수 있다.
            messageView.setTextIsSelectable(isCopy);
            root.addView(messageView);
        }

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 lets the content area take whatever height the title, message and
        // buttons leave.
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Goes through addView, so a view that already has a parent is detached first.
        if (null != contentView) addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Buttons are added left to right in the order cancel, center, ok; with a null listener a
        // button still dismisses the dialog.
        addButton(buttons, cancelText, () -> { if (null != listener) listener.onCancelClickListener(); });
        addButton(buttons, centerText, () -> { if (null != listener) listener.onCenterClickListener(); });
        addButton(buttons, okText, () -> { if (null != listener) listener.onOkClickListener(); });
        if (buttons.getChildCount() > 0) root.addView(buttons);

        setContentView(root);
    }

    private void addButton(LinearLayout buttons, String text, Runnable action) {
        if (TextUtils.isEmpty(text)) return;
        Button button = new Button(getContext());
        button.setText(text);
        // Dismiss runs before the listener, so anything the listener opens appears after this
        // dialog has closed.
        button.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        // Zero width with weight 1 gives each shown button an equal share of the row.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    // 내용 영역에 뷰를 추가한다.
    public void addView(View view) {
        // A view can have only one parent, and adding it while attached elsewhere throws, so it is
        // removed from its old parent first.
        if (null != view.getParent()) ((ViewGroup) view.getParent()).removeView(view);
        contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Width is set in onStart, once the window exists; for example, a screen 1080 pixels
            // wide gives a dialog 972 pixels wide, with the height following the content.
            window.setLayout((int) (dm.widthPixels * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates; for example, 16dp at
        // density 2.0 gives 32 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
